/*
 * Signs up a new account in three server calls. The code button first posts the phone to getToken.
 * A "000" answer that carries a token then chains getYzm, and an accepted code starts the
 * countdown on tvYzm. The register button checks the fields locally and then posts them to
 * REGISTER. mRequest holds whichever request was built last, and each step overwrites it.
 */
package com.welvano.Login;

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
import com.welvano.Constans;
import com.welvano.Model.AllModel;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.TimerUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 注册: a new account from a phone number, its SMS code and a password (at least six characters,
 * typed twice), with an optional invite code. On success the screen closes back to the login
 * screen, where the user signs in.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Beside login and forget on the server; the app names no constant for it.
     */
    private static final String REGISTER = "business/user/register";

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.et_yqm)
    EditText etYqm;

    /**
     * Each of the three steps replaces this with its own request before handing it to CallServer.
     */
    private Request<String> mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        changeTitle("注册", true);
    }

    /**
     * One handler serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_yzm, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yzm:
                // Only the phone is checked before asking for a code. The code and password are
                // checked in postData.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                getToken(phone);
                break;
            case R.id.btn_register:
                postData();
                break;
        }
    }

    /**
     * The SMS code needs a one-time token for the phone first, as on the bind-phone screen.
     */
    private void getToken(final String phone) {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getToken, RequestMethod.POST);
        mRequest.add("phone", phone);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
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
                // jsonObject can be null when there is no parsed body, and optJSONObject gives
                // null when "resultObj" is absent, so both paths end in the else branch.
                JSONObject resultObj = jsonObject == null ? null : jsonObject.optJSONObject("resultObj");
                // The code is requested only with a non-empty token from a "000" answer. Every
                // other outcome shows the failure toast and sends nothing more.
                if ("000".equals(code) && resultObj != null && !TextUtils.isEmpty(resultObj.optString("token"))) {
                    getYzm(phone, resultObj.optString("token"));
                } else {
                    showToast("验证码获取失败");
                }
            }
        }, true);
    }

    private void getYzm(String phone, String token) {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getYzm, RequestMethod.POST);
        mRequest.add("phone", phone);
        mRequest.add("token", token);
        mRequest.add("type", "1");
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object o, String code) {
                showToast("验证码已发送");
                // The countdown starts here, after the server has accepted the request, not when
                // the button is pressed.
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
                // Only a "-1" code shows the server's message. Other non-success codes show
                // nothing from this listener.
                if ("-1".equals(code)) {
                    showToast(message);
                }
            }
        }, true);
    }

    @Override
    public void postData() {
        super.postData();
        // Every field is trimmed, so the length check counts what is left: "  abc123 " becomes
        // "abc123", which has six characters and passes.
        String phone = etPhone.getText().toString().trim();
        String yzm = etYzm.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String pwdAgain = etPwdAgain.getText().toString().trim();
        // The checks run in order, and the first one that fails shows its toast and stops. For
        // example, "12345" typed twice fails on length before the two entries are compared.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(yzm)) {
            showToast("请输入验证码");
            return;
        }
        if (pwd.length() < 6) {
            showToast("密码至少六位");
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            showToast("两次密码不一致");
            return;
        }
        mRequest = NoHttp.createStringRequest(Api.baseUrl + REGISTER, RequestMethod.POST);
        // loginid and ticket are sent empty, because no one is signed in yet.
        mRequest.addHeader("loginid", "").addHeader("ticket", "").addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("phone", phone);
        mRequest.add("password", pwd);
        mRequest.add("validateCode", yzm);
        // The invite code is optional, and an empty string is sent when the field is blank.
        mRequest.add("spreadcode", etYqm.getText().toString().trim());
        // The push registration id is read from preferences and is empty if it was never stored.
        mRequest.add("channelid", PreferencesUtils.getString(this, "getRegistrationID", ""));
        mRequest.add("distcode", Constans.distcode);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object o, String code) {
                showToast("注册成功，请登录");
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
                // Any code other than "000" shows the server's message, for example a wrong or
                // expired code.
                if (!"000".equals(code)) {
                    showToast(message);
                }
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped through a new TimerUtil on the same tvYzm as the screen goes
        // away.
        new TimerUtil(tvYzm).stop();
    }
}
