/*
 * Runs a three-step flow through one shared request field, mRequest. Tapping tv_yzm checks the
 * stored phone and calls getToken; its onFinally takes the returned token and calls getYzm, which
 * asks for the SMS code. btn_commit calls postData, which checks the inputs and then posts the
 * code and the hashed password with the session headers. Each step overwrites mRequest, so it only
 * ever holds the most recently built request.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.AllModel;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.TimerUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 设置支付密码: sets (or resets a forgotten) six-digit pay password for the signed-in user after an
 * SMS code sent to the stored phone number. The password goes out MD5-encoded as "paypassword",
 * the form every payment request uses.
 */
public class SetPayPwdActivity extends BaseActivity {

    /**
     * The companion of checkPayPassword; the app names no constant for it.
     */
    private static final String SET_PAY_PASSWORD = "business/userAuth/setPayPassword";

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;

    /**
     * Shared by getToken, getYzm and postData; nothing reads it after the request is queued.
     */
    private Request<String> mRequest;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        ButterKnife.bind(this);
        changeTitle("设置支付密码", true);
        // Defaults to "", so the empty check in onViewClicked catches a missing number before any
        // request is sent.
        phone = PreferencesUtils.getString(this, "userPhone", "");
        tvPhone.setText(phone);
    }

    @OnClick({R.id.tv_yzm, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yzm:
                // Without a phone neither the token request nor the SMS request is sent.
                if (TextUtils.isEmpty(phone)) {
                    showToast("未获取到手机号，请重新登录");
                    return;
                }
                getToken();
                break;
            case R.id.btn_commit:
                postData();
                break;
        }
    }

    /**
     * The SMS code needs a one-time token for the phone first, as on the other code screens.
     */
    private void getToken() {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getToken, RequestMethod.POST);
        mRequest.add("phone", phone);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            // Left empty because the next step needs the token from the raw JSON, which only
            // onFinally receives.
            @Override
            public void doWork(Object o, String code) {
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, String message) {
                super.onFinally(jsonObject, code, message);
                JSONObject resultObj = jsonObject == null ? null : jsonObject.optJSONObject("resultObj");
                // Example: code "000" with resultObj {"token":"abc"} calls getYzm("abc"). A null
                // JSON, a missing resultObj, an empty token or any other code shows "验证码获取失败"
                // instead.
                if ("000".equals(code) && resultObj != null && !TextUtils.isEmpty(resultObj.optString("token"))) {
                    getYzm(resultObj.optString("token"));
                } else {
                    showToast("验证码获取失败");
                }
            }
        }, true);
    }

    private void getYzm(String token) {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getYzm, RequestMethod.POST);
        mRequest.add("phone", phone);
        mRequest.add("token", token);
        mRequest.add("type", "3");
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object o, String code) {
                showToast("验证码已发送");
                // tvYzm is handed to TimerUtil only after the send succeeded, so a failed request
                // leaves the button as it was.
                new TimerUtil(tvYzm).timers();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, String message) {
                super.onFinally(jsonObject, code, message);
                if ("-1".equals(code)) {
                    showToast(message);
                }
            }
        }, true);
    }

    @Override
    public void postData() {
        // The base postData runs before any check here.
        super.postData();
        // All three inputs are trimmed first, so "123456 " counts as six characters.
        String yzm = etYzm.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String pwdAgain = etPwdAgain.getText().toString().trim();
        if (TextUtils.isEmpty(yzm)) {
            showToast("请输入验证码");
            return;
        }
        // Only the length is checked: "12345" and "1234567" are rejected, any six characters pass.
        if (pwd.length() != 6) {
            showToast("请输入6位数字支付密码");
            return;
        }
        // Both entries are compared after trimming, so trailing spaces do not cause a mismatch.
        if (!pwd.equals(pwdAgain)) {
            showToast("两次密码不一致");
            return;
        }
        // The session comes from the stored loginId and ticket headers. The body carries the
        // phone, the SMS code and the MD5 of the password.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + SET_PAY_PASSWORD, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("phone", phone);
        mRequest.add("validateCode", yzm);
        mRequest.add("paypassword", Md5Util.md5Encode(pwd));
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object o, String code) {
                showToast("支付密码设置成功");
                // finish() runs only from doWork, so on failure the screen stays open with the
                // inputs kept.
                finish();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, String message) {
                super.onFinally(jsonObject, code, message);
                // Any code other than "000" shows the server's message, which is broader than the
                // "-1" check in getYzm.
                if (!"000".equals(code)) {
                    showToast(message);
                }
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        new TimerUtil(tvYzm).stop();
    }
}
