/*
 * Changes a logged-in user's phone number in two stages. Tapping the code label runs a chain. A
 * captcha dialog result is checked by the server, then a token is fetched for the new number, then
 * an SMS code is sent with that token. Submitting sends the stored old number, the new number and
 * the typed code with the session headers. On success it saves the new number and shows a dialog
 * that cannot be dismissed any other way. Confirming it reports the user offline, blanks the
 * stored session, finishes all activities and opens login. Each network step overwrites the shared
 * mRequest field.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.NormalDialog;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Login.LoginActivity;
import com.welvano.Model.AllModel;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.ActivityContainer;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.Utils.TimerUtil;
import com.welvano.dialog.AliCodeDialog;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePhoneActivity extends BaseActivity {
    /**
     * Holds only the most recently built request; every network step replaces it.
     */
    private Request<String> mRequest;
    /**
     * Kept as a field so the server callback in getAliYzm can dismiss the same dialog it opened.
     */
    private AliCodeDialog dialog;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        changeTitle("修改手机号", true);
    }

    @OnClick({R.id.tv_yzm, R.id.btn_commit})
    public void onViewClicked(View view) {
        // The code label and the submit button share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_yzm:
                // The input is trimmed, so a value of only spaces counts as empty and stops before
                // any dialog opens.
                String phone = etNewPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入要修改的手机号");
                    return;
                }
                openAliCode(phone);
                break;
            case R.id.btn_commit:
                postData();
                break;
        }
    }

    /**
     * 打开阿里二次验证
     */
    private void openAliCode(final String phone) {
        dialog = new AliCodeDialog(this);
        // The phone is captured at click time, so editing the field while the dialog is open does
        // not change the number sent on.
        dialog.setCallback(captcha -> {
            //阿里人机验证成功后，将返回值传给后台进行二次验证
            getAliYzm(phone, captcha);
        });
        dialog.show();
    }

    /**
     * 获取阿里验证码
     */
    private void getAliYzm(final String phone, String captcha) {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getYzmHk, RequestMethod.POST);
        mRequest.add("captchaVerifyParam", captcha);
        mRequest.add("phone", phone);
        // doWork is left empty, so this step's outcome is judged only in onFinally from the raw
        // JSON.
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object o, String json) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jo, String resultCode, String message) {
                super.onFinally(jo, resultCode, message);
                // Only a JSON object whose "result" is true moves on. A null object, a missing
                // field or false all close the dialog with an error toast. For example,
                // {"result":true} calls getToken with the same phone, while {"result":false} stops
                // the chain.
                if (jo != null && jo.optBoolean("result")) {
                    dialog.dismiss();
                    getToken(phone);
                } else {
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
            public void doWork(Object o, String json) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jo, String resultCode, String message) {
                super.onFinally(jo, resultCode, message);
                // The SMS step runs only when resultCode is "000", resultObj exists and its token
                // is non-empty. Each of the three failures shows the same toast.
                if (resultCode.equals("000")) {
                    JSONObject tokenObj = jo.optJSONObject("resultObj");
                    if (tokenObj != null) {
                        if (!TextUtils.isEmpty(tokenObj.optString("token"))) {
                            String token = tokenObj.optString("token");
                            getYzm(phone, token);
                        } else {
                            showToast("验证码获取失败");
                        }
                    } else {
                        showToast("验证码获取失败");
                    }
                } else {
                    showToast("验证码获取失败");
                }
            }
        }, true);
    }

    /**
     * 短信验证码
     */
    private void getYzm(String phone, String token) {
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.getYzm, RequestMethod.POST);
        mRequest.add("phone", phone);
        mRequest.add("token", token);
        mRequest.add("type", "4");
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object obj, String json) {
                showToast("短信验证码已发送，请查收");
                // The label is handed to TimerUtil only after doWork runs for this send.
                new TimerUtil(tvYzm).timers();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jo, String resultCode, String message) {
                super.onFinally(jo, resultCode, message);
                // Only a "-1" code surfaces the server's message; other non-success codes show
                // nothing here.
                if (resultCode.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);
    }

    @Override
    public void postData() {
        super.postData();
        // Declared final because the success callback stores it as the new userPhone.
        final String phone = etNewPhone.getText().toString().trim();
        String yzm = etYzm.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入要修改的手机号");
            return;
        }
        // The code is only checked for being non-empty; its length and format are left to the
        // server.
        if (TextUtils.isEmpty(yzm)) {
            showToast("请输入验证码");
            return;
        }
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.modifyPhone, RequestMethod.POST);
        mRequest.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        mRequest.addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"));
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        // The previous number comes from preferences, not the screen; this same key is overwritten
        // with the new number on success.
        mRequest.add("historyPhone", PreferencesUtils.getString(this, "userPhone"));
        mRequest.add("phone", phone);
        mRequest.add("validateCode", yzm);
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, AllModel.class) {
            @Override
            public void doWork(Object obj, String json) {
                AllModel model = (AllModel) obj;
                // Only "000" counts as success; any other code leaves the user logged in on this
                // screen.
                if ("000".equals(model.getResultCode())) {
                    PreferencesUtils.putString(baseContent, "userPhone", phone);
                    showToast(model.getMessage());
                    BounceTopEnter bas_in = new BounceTopEnter();
                    final NormalDialog dialog = new NormalDialog(baseContent);
                    // With both cancel paths disabled, the button is the only way out, so every
                    // successful change ends in a forced logout.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.isTitleShow(false)//
                            .content("更换成功，点击确定退出，然后用新换手机号登录")//
                            .btnNum(1)
                            .btnText("确定退出")
                            .contentGravity(Gravity.CENTER)
                            .showAnim(bas_in)//
                            .show();
                    dialog.setOnBtnClickL(() -> {
                        dialog.dismiss();
                        // The headers for the offline report are built here, before the stored
                        // session values below are blanked.
                        uploadLinestate("0");
                        PreferencesUtils.putBoolean(baseContent, "isLogin", false);
                        PreferencesUtils.putString(baseContent, "loginId", "");
                        PreferencesUtils.putString(baseContent, "ticket", "");
                        PreferencesUtils.putString(baseContent, "userId", "");
                        PreferencesUtils.putString(baseContent, "userPhone", "");
                        // All activities are finished before login starts, so the login screen is
                        // left as the only one open.
                        ActivityContainer.getInstance().finishAllActivity();
                        Intent intent = new Intent(baseContent, LoginActivity.class);
                        intent.putExtra(Param.Login, "2");
                        startActivity(intent);
                    });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(JSONObject jo, String resultCode, String message) {
                super.onFinally(jo, resultCode, message);
                if (resultCode.equals("-1")) {
                    showToast(message);
                }
            }
        }, true);
    }

    /**
     * Reports the given online state and ignores the reply; errors are only logged. The
     * subscription joins the activity's composite subscription.
     */
    private void uploadLinestate(String onlinestate) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("onlinestate", onlinestate);
        // The request runs on the io scheduler and its callbacks arrive on the main thread.
        mCompositeSubscription.add(retrofitService.uploadLineState(CommonUtil.getHeardsMap(this), queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                    }
                }));
    }
}
