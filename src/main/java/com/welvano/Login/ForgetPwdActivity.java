/*
 * A password-reset screen that takes the user from a slider captcha to an SMS code to a new
 * password. Tapping the code button opens AliCodeDialog. A passed captcha requests a token, and
 * that token is sent with the phone to request the SMS code. Each step starts only from the
 * previous request's callback. The submit button checks the four fields locally before posting
 * phone, new password and code. All requests are built in the shared mRequest field, which each
 * step overwrites.
 */
package com.welvano.Login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.AllModel;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.TimerUtil;
import com.welvano.View.VerifyImageCodeDialog;
import com.welvano.dialog.AliCodeDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etPwd;
    private EditText etPwd2;
    private EditText etYzm;
    private TextView tvYzm;
    private Button btnSubmit;
    private AliCodeDialog dialog;
    /**
     * Gates the captcha step: the dialog opens on a code-button tap only while this is false, and
     * the flag is cleared whenever the button shows its idle text.
     */
    private boolean getTokenSuccess = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        initView();
        initEvent();
    }
    LinearLayout llDialogVerifycode;
    EditText etCode;
    ImageView ivImageCode;
    ImageView ivClose;
    @Override
    public void initView() {
        super.initView();
        changeTitle("忘记密码", true);
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        etPwd2 = findViewById(R.id.et_pwd_again);
        etYzm = findViewById(R.id.et_yzm);
        tvYzm = findViewById(R.id.tv_yzm);
        btnSubmit = findViewById(R.id.btn_register);

    }
    VerifyImageCodeDialog verifyImageCodeDialog;
    /**
     * Reused by every request method here; each call replaces the previous request object before
     * queuing it through CallServer.
     */
    private Request<String> mRequest;
    /**
     * Last step of the code chain, reached only from getToken after it gets a non-empty token.
     */
    private void initData(String phone,String token) { //获取验证码
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getYzm, RequestMethod.POST);
        mRequest.add("phone", phone);
        mRequest.add("token", token);
        mRequest.add("type", "2");
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object o, String code) {
                showToast("验证码已发送");
                // Starts a countdown on tvYzm, which changes its label away from "获取验证码" so
                // onClick no longer resets getTokenSuccess while it runs.
                new TimerUtil(tvYzm).timers();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, String strJson) {
                super.onFinally(jsonObject, code, strJson);
                // A "-1" code is handled here rather than in doWork, and the raw response string
                // is shown to the user as the message.
                if (code.equals("-1")) {
                    showToast(strJson);
                }
            }
        }, true);
    }
    /**
     * A new dialog is created on each call, and dialog always points at the latest one so the
     * response handler in getAliYzm dismisses the right instance.
     */
    private void openAliCode(String phone){
        dialog = new AliCodeDialog(this);
        // The captcha string from the dialog is sent as-is as captchaVerifyParam, along with the
        // phone captured when the button was tapped.
        dialog.setCallback(captcha -> {
            getAliYzm(phone,captcha);

        });
        dialog.show();
    }
    private void getAliYzm(String phone,String rotationTrack) {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getYzmHk, RequestMethod.POST);
        mRequest.add("captchaVerifyParam", rotationTrack);
        mRequest.add("phone", phone);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            // Empty because the outcome is decided in onFinally from the "result" field.
            @Override
            public void doWork(Object o, String code) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, String strJson) {
                super.onFinally(jsonObject, code, strJson);
                // The dialog is dismissed in all three branches; only a non-null body whose
                // "result" is true moves on to getToken, and both failure cases show the same
                // toast.
                if (jsonObject!=null){
                    if (jsonObject.optBoolean("result")){
                        dialog.dismiss();
                        getToken(phone);
                    }else{
                        showToast("验证失败，请重试");
                        dialog.dismiss();
                    }
                }else{
                    showToast("验证失败，请重试");
                    dialog.dismiss();
                }

            }
        }, true);
    }
    private void getToken(String phone) {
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
            public void onFinally(JSONObject jsonObject, String code, String strJson) {
                super.onFinally(jsonObject, code, strJson);
                // Only a "000" code is treated as success. Any other code, or a missing resultObj
                // or empty token, ends the chain with "验证码获取失败" and sends no SMS request.
                if (code.equals("000")){
                    JSONObject resultObj = jsonObject.optJSONObject("resultObj");
                    if (resultObj!=null && !TextUtils.isEmpty(resultObj.optString("token"))){
                        initData(phone,resultObj.optString("token"));
                    }else {
                        showToast("验证码获取失败");
                    }
                }else {
                    showToast("验证码获取失败");
                }

            }
        }, true);
    }

    /**
     * Must run after initView, because both views are looked up there and would be null before.
     */
    private void initEvent() {
        tvYzm.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TimerUtil timerUtil = new TimerUtil(tvYzm);
        timerUtil.stop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yzm:
                // The phone is trimmed, so input made only of spaces counts as empty and is
                // rejected below.
                String phone =etPhone.getText().toString().trim();
                String yzmText = tvYzm.getText().toString();
                // Compares the button's visible label, so the flag resets only when no countdown
                // is showing.
                if (yzmText.equals("获取验证码")){
                    getTokenSuccess=false;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(baseContent, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Skipping the dialog when the flag is true means a tap does nothing further while
                // a token is held.
                if (!getTokenSuccess){
                    openAliCode(phone);
                }

                break;
            case R.id.btn_register:
                String phoneStr = etPhone.getText().toString().trim();
                String yzmStr = etYzm.getText().toString().trim();
                String pwdStr = etPwd.getText().toString().trim();
                String pwd2Str = etPwd2.getText().toString().trim();
                // The checks run in a fixed order and stop at the first failure, so only one toast
                // is shown per tap.
                if (TextUtils.isEmpty(phoneStr)) {
                    Toast.makeText(baseContent, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(yzmStr)) {
                    Toast.makeText(baseContent, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pwdStr)) {
                    Toast.makeText(baseContent, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Length is checked after trimming; for example "  abc12 " trims to "abc12", which
                // has 5 characters and is rejected.
                if (pwdStr.length() < 6) {
                    Toast.makeText(baseContent, "密码至少六位", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pwd2Str)) {
                    Toast.makeText(baseContent, "请再次输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both entries are compared after trimming, so "abc123" and "abc123 " count as the
                // same password.
                if (!pwdStr.equals(pwd2Str)) {
                    Toast.makeText(baseContent, "两次密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                submit(phoneStr, pwdStr, yzmStr);
                break;

        }
    }

    /**
     * Called only after every onClick check passes, so all three arguments are non-empty and the
     * password has at least six characters.
     */
    private void submit(String phone, String pwd, String code) { //忘记密码
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.forget, RequestMethod.POST);
        // Sends empty login id and ticket headers, since the user is not logged in on this screen;
        // only loginTerminal carries a value.
        mRequest.addHeader("loginid", "").addHeader("ticket", "").addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("phone", phone);
        mRequest.add("newPassWord", pwd);
        mRequest.add("validateCode", code);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object o, String code) {
                showToast("忘记密码成功");
                // Closing the activity returns the user to the previous screen once the server
                // accepts the reset.
                baseContent.finish();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络不给力，请重试");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, String strJson) {
                super.onFinally(jsonObject, code, strJson);
                // As with the code request, a "-1" result shows the server's raw response text
                // instead of a fixed message.
                if (code.equals("-1")) {
                    showToast(strJson);
                }
            }
        }, true);
    }
}
