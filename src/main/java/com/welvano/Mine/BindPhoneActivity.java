/*
 * Binds a phone number to a third-party account and then logs the user in. The social ids, sex,
 * avatar and name arrive as intent extras and are sent with the phone, verification code, optional
 * invite code and JPush registration id. Getting a code takes two requests: getToken(phone)
 * fetches a token, and only a "000" reply with a non-empty token leads getYzm to request the code
 * and start the countdown on tvYzm. After a successful bind the login data is saved to
 * preferences, the no-argument getToken fetches another token through the RxJava service, and
 * MainActivity is opened.
 */
package com.welvano.Mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.MainActivity;
import com.welvano.Model.AllModel;
import com.welvano.Model.LoginM;
import com.welvano.Model.RegisterYiYun;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.TimerUtil;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.et_yqm)
    EditText etYqm;
    @BindView(R.id.btn_register)
    Button btnRegister;
    private Request<String> mRequest;
    /**
     * Filled from intent extras in onCreate. Any extra not supplied stays null and is passed to
     * the bind request as it is.
     */
    String wxid, qqid, sinaid, sex, img, name;
    /**
     * JPush registration id. A copy cached in preferences is used first, and only a non-empty id
     * fetched from JPush is written to the cache.
     */
    private String channelid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        baseContent = this;
        channelid = PreferencesUtils.getString(this, "getRegistrationID", "");
        // The cached value defaults to "" when absent. In that case the id is fetched from JPush;
        // if JPush also returns an empty id, nothing is saved and the next launch asks again.
        if (channelid.equals("")) {
            channelid = JPushInterface.getRegistrationID(this);
            if(!CommonUtil.isEmpty(channelid)){
                PreferencesUtils.putString(this, "getRegistrationID", channelid);
            }
        }

        changeTitle("绑定手机号",true);
        wxid = getIntent().getStringExtra("wxid");
        qqid = getIntent().getStringExtra("qqid");
        sinaid = getIntent().getStringExtra("sinaid");
        sex = getIntent().getStringExtra("sex");
        img = getIntent().getStringExtra("img");
        name = getIntent().getStringExtra("name");
    }

    @OnClick({R.id.tv_yzm, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yzm:
                // Only emptiness is checked before requesting a code; the phone format is not
                // validated here.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(baseContent, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                getToken(phone);
                break;
            case R.id.btn_register:
                bindPhone();
                break;
        }
    }

    /**
     * The invite code yqm is optional and is sent even when empty. Only the phone and the
     * verification code block the request when missing.
     */
    private void bindPhone() {
        String phone = etPhone.getText().toString().trim();
        String yzm = etYzm.getText().toString().trim();
        String yqm = etYqm.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(yzm)) {
            showToast("请输入验证码");
            return;
        }

        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.bindPhone, RequestMethod.POST);
        mRequest.addHeader("loginTerminal", Api.loginTerminal)
                .addHeader("loginid", "").addHeader("ticket", "")
                .add("phone", phone).add("name", name).add("sex", sex).add("img", img).add("validateCode", yzm)
                .add("wxid", wxid).add("qqid", qqid).add("sinaid", sinaid).add("channelid", channelid)
                .add("distcode", Constans.distcode).add("spreadcode", yqm);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, LoginM.class) {

            @Override
            public void doWork(Object data, String s) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String message) {
                super.onFinally(jsonObject, resultCode, message);
                // The full response is parsed again with Gson here rather than using doWork's
                // data, so the result object is available for both success codes.
                LoginM loginM = new Gson().fromJson(jsonObject.toString(), LoginM.class);
                // Both "000" and "114" take the same path of saving the login data and continuing.
                // Any other code shows the message parsed from the response.
                if (resultCode.equals("000") || resultCode.equals("114")) {
                    showToast("登录成功");
                    LoginM.ResultObjBean resultObj = loginM.getResultObj();
                    PreferencesUtils.putBoolean(baseContent, "isLogin", true);
                    PreferencesUtils.putString(baseContent, "loginId", resultObj.getId());
                    PreferencesUtils.putString(baseContent, "ticket", resultObj.getTicket());
                    PreferencesUtils.putString(baseContent, "userId", resultObj.getUserid());
                    PreferencesUtils.putString(baseContent, "userPhone", resultObj.getPhone());
                    // This is the no-argument getToken, which completes sign-in, not the phone
                    // overload used to obtain verification codes.
                    getToken();
                } else {
                    showToast(loginM.getMessage());
                }
            }

        }, true);
    }

    /**
     * 获取所需token
     */
    private void getToken(String phone) {
        // First step of getting a code. It sends only the phone, and its reply supplies the token
        // that getYzm needs.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getToken, RequestMethod.POST);
        mRequest.add("phone", phone);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object data, String s) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String message) {
                super.onFinally(jsonObject, resultCode, message);
                if (resultCode.equals("000")) {
                    JSONObject resultObj = jsonObject.optJSONObject("resultObj");
                    // The token must be non-empty. optString returns "" for a missing key, so a
                    // missing token and a blank one both end in the failure toast.
                    if (resultObj != null && !TextUtils.isEmpty(resultObj.optString("token"))) {
                        getYzm(phone, resultObj.optString("token"));
                    } else {
                        showToast("验证码获取失败");
                    }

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
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object data, String s) {
                // The confirmation toast and the countdown on tvYzm both run in doWork.
                showToast("验证码已发送");
                new TimerUtil(tvYzm).timers();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String message) {
                super.onFinally(jsonObject, resultCode, message);
                // A "-1" code shows the server's message instead.
                if (resultCode.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);

    }

    /**
     * 获取登录后所需token
     */
    private void getToken() {
        // The headers are built only after the bind response has saved loginId and ticket above.
        heardsMap = CommonUtil.getHeardsMap(this);
        // The subscription is tracked in mCompositeSubscription. The call runs on the io scheduler
        // and its results arrive on the main thread, where preferences are written and the next
        // activity is started.
        mCompositeSubscription.add(retrofitService.creatYiYunToktn(heardsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. The user stays on this screen, with the login
                        // data already saved.
                        Logger.d(e.toString());

                    }

                    @Override
                    public void onNext(ResponseBody baseIdModels) {
                        try {
                            String string = baseIdModels.string();
                            Gson gson = new Gson();
                            RegisterYiYun registerYiYun = gson.fromJson(string, RegisterYiYun.class);
                            // Only saving the token depends on "000". Opening MainActivity and
                            // finishing this screen happen for any result code.
                            if (registerYiYun.getResultCode().equals("000")) {
                                PreferencesUtils.putString(baseContent, "token", registerYiYun.getResultObj().getToken());
                            }
                            goToActivity(MainActivity.class);
                            baseContent.finish();
                        } catch (Exception e) {
                            // If reading or parsing the body throws, the trace is printed and the
                            // navigation above is skipped.
                            e.printStackTrace();
                        }
                    }
                })
        );
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        new TimerUtil(tvYzm).stop();
    }
}
