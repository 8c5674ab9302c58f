/*
 * Runs the login screen, which supports phone-and-password login, third-party login through the
 * Umeng share SDK, and a one-key login screen that returns its result here. On creation it caches
 * the JPush registration ID as `channelid`. It then skips straight to `MainActivity` if a login is
 * already stored; otherwise it opens `OneKeyLoginActivity` for a result. Every successful path
 * stores the session in `PreferencesUtils`, posts a `GpsRefreshEvent`, and then either returns to
 * the caller or opens `MainActivity`, depending on `loginFlag`. Third-party login is a chain:
 * platform authorization fills the profile fields, `thirdLogin` posts them, and the server reply
 * picks success, an error toast, or the phone-binding screen.
 */
package com.welvano.Login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Constans;
import com.welvano.MainActivity;
import com.welvano.Mine.BindPhoneActivity;
import com.welvano.Model.GpsRefreshEvent;
import com.welvano.Model.LoginM;
import com.welvano.Model.MessageEvent;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Shop.FuWuActivity;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.DateUtil;
import com.welvano.Utils.EventType;
import com.welvano.Utils.PackageUtils;
import com.welvano.Utils.Param;
import com.welvano.Utils.PreferencesUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Views are injected by ButterKnife in `onCreate`, so no bound field may be touched before
 * `ButterKnife.bind(this)` runs.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_weixin)
    TextView ivWeixin;
    @BindView(R.id.iv_qq)
    TextView ivQq;
    @BindView(R.id.iv_sina)
    TextView ivSina;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.login_text_radio)
    CheckBox ysRb;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Umeng API handle used to fetch platform user info; it is the same singleton that
     * `UMShareAPI.get(this)` returns elsewhere in this activity.
     */
    private UMShareAPI mShareAPI;

    /**
     * Value of the `Param.Login` intent extra, read in `initView`. After login, "1" posts
     * `Login_Update_UI` and just finishes, and any other value opens `MainActivity`. On back
     * press, "1" and "2" get their own handling.
     */
    private String loginFlag;

    @BindView(R.id.root)
    LinearLayout llRoot;

    /**
     * Holds the most recent login request; each of the two login paths replaces it with a new
     * request before sending.
     */
    private Request<String> mRequest;
    /**
     * `name`, `gender` and `iconurl` are filled by `umAuthListener.onComplete`. They are then sent
     * by `thirdLogin`, stored by `onLoginSuccess` and passed on to `BindPhoneActivity`. On a
     * one-key login they stay "" unless an earlier platform authorization set them.
     */
    String name = "";
    String gender = "";
    String iconurl = "";

    /**
     * Push registration ID sent with both login requests so the server can target this device.
     */
    private String channelid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        baseContent = this;
        // The preference cache is checked first. A non-empty ID is written back only once JPush
        // returns one, so an empty ID is retried on the next creation instead of being cached.
        channelid = PreferencesUtils.getString(baseContent, "getRegistrationID", "");
        if (channelid.equals("")) {
            channelid = JPushInterface.getRegistrationID(baseContent);
            if (!CommonUtil.isEmpty(channelid)) {
                PreferencesUtils.putString(baseContent, "getRegistrationID", channelid);
            }
        }
        Log.i("login_channelid", "onCreate: " + channelid);

        // Umeng is configured to authorize on each user-info request, and this config is applied
        // before the handle is taken.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        mShareAPI = UMShareAPI.get(this);
        ButterKnife.bind(this);
        initView();
        // `initView` may already have finished the activity for a stored login; the check stops
        // the one-key screen from opening on top of that.
        if (!isFinishing()) {
            jumpOneKeyLogin();
        }
    }

    @Override
    public void postData() {
        Log.i("postData", "postData: 123456");
        super.postData();
        String phone = etPhone.getText().toString().trim();
        String password = etPwd.getText().toString().trim();
        // Checks run in order: phone, password, then the agreement checkbox. Only the first
        // failure is shown, and nothing is sent.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (!ysRb.isChecked()) {
            showToast("请仔细阅读《用户协议》与《隐私协议》并同意");
            return;
        }

        // The button is re-enabled after 100 ms whatever the request does, so this only blocks a
        // burst of rapid taps, not a second login while one is in flight.
        btnLogin.setEnabled(false);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                btnLogin.setEnabled(true);
            }
        }, 100);
        // Terminal, device name and app version go both as headers and as form fields.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.login, RequestMethod.POST);
        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.addHeader("deviceName", CommonUtil.getDeviceType());
        mRequest.addHeader("appVersion", PackageUtils.getVersionName(baseContent));

        mRequest.add("loginTerminal", Api.loginTerminal);
        mRequest.add("phone", phone);
        mRequest.add("password", password);
        // Third-party IDs are sent empty so the server treats this as a phone login.
        mRequest.add("wxid", "");
        mRequest.add("qqid", "");
        mRequest.add("sinaid", "");
        mRequest.add("channelid", channelid);
        // Location fields come from the static values in `Constans`, so they are whatever was last
        // stored there, possibly defaults if no location was set yet.
        mRequest.add("lastposition", Constans.addressdetail);
        mRequest.add("distcode", Constans.distcode);
        mRequest.add("provincecode", Constans.provincecode);
        mRequest.add("citycode", Constans.citycodes);
        mRequest.add("districtcode", Constans.districtcode);
        mRequest.add("address", Constans.addressdetail);
        mRequest.add("lastminute", DateUtil.getCurrentTime());
        mRequest.add("deviceName", CommonUtil.getDeviceType());
        mRequest.add("appVersion", PackageUtils.getVersionName(baseContent));

        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, LoginM.class) {
            @Override
            public void doWork(Object o, String resultO) {
                LoginM loginM = (LoginM) o;
                Log.i("loginactivitys", loginM.toString() + "--" + resultO);

                // On this path an empty server message means success. Any message is shown as a
                // toast and nothing is stored or navigated.
                if (TextUtils.isEmpty(loginM.getMessage())) {
                    // The session is copied into `Constans` for in-memory use as well as into
                    // preferences below.
                    Constans.loginid = loginM.getResultObj().getId();
                    Constans.ticket = loginM.getResultObj().getTicket();
                    Constans.loginTerminal = loginM.getResultObj().getLoginTerminal();
                    showToast("登录成功");
                } else {
                    showToast(loginM.getMessage());
                    return;
                }

                LoginM.ResultObjBean resultObj = loginM.getResultObj();
                Logger.d(resultObj.getId());
                // `isThirdLogin` is false here, and `initView` reads `isLogin` to skip this screen
                // on later launches.
                PreferencesUtils.putBoolean(baseContent, "isLogin", true);
                PreferencesUtils.putBoolean(baseContent, "isThirdLogin", false);
                PreferencesUtils.putString(baseContent, "loginId", resultObj.getId());
                PreferencesUtils.putString(baseContent, "ticket", resultObj.getTicket());
                PreferencesUtils.putString(baseContent, "userId", resultObj.getUserid());
                PreferencesUtils.putString(baseContent, "userType", resultObj.getUsertpye());
                PreferencesUtils.putString(baseContent, "userPhone", resultObj.getPhone());
                PreferencesUtils.putString(baseContent, "token", resultObj.getTokenid());

                // Sent before navigating or finishing, so listeners refresh location-dependent
                // data for the new user.
                EventBus.getDefault().post(new GpsRefreshEvent(0));

                if (loginFlag.equals("1")) {
                    EventBus.getDefault().post(new MessageEvent(EventType.Login_Update_UI));
                    baseContent.finish();
                } else {
                    goToActivity(MainActivity.class);
                    baseContent.finish();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(@Nullable JSONObject obj, String codeType, String codeMessage) {
                super.onFinally(obj, codeType, codeMessage);
                // A `codeType` of "-1" shows the server's `codeMessage` as a toast.
                if (codeType.equals("-1")) {
                    showToast(codeMessage);
                }
            }
        }, true);
    }

    @Override
    public void initView() {
        super.initView();
        // If the extra is absent, `loginFlag` is null.
        loginFlag = getIntent().getStringExtra(Param.Login);
        // A stored login means this screen is only passed through: it goes to `MainActivity` and
        // finishes.
        if (PreferencesUtils.getBoolean(baseContent, "isLogin")) {
            goToActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * `on_login` and `tv_agreementtwo` have no bound fields, but their clicks are still routed
     * here by ID.
     */
    @OnClick({R.id.iv_weixin, R.id.iv_qq, R.id.iv_sina, R.id.btn_login, R.id.tv_register, R.id.tv_forget_pwd, R.id.tv_agreement, R.id.tv_agreementtwo, R.id.on_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.on_login:
                jumpOneKeyLogin();
                break;
            case R.id.iv_weixin:
                // The WEIXIN path requires the client package to be installed; with no client it
                // stops with a toast.
                if (!isWeiXinClientAvailable(baseContent)) {
                    Toast.makeText(baseContent, "未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                // On API 23 and later the login continues only after the permission dialog returns
                // to `onRequestPermissionsResult` with code 123.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(baseContent, mPermissionList, 123);
                } else {
                // Below API 23 there is no runtime permission step, so authorization starts at
                // once.
                umengDeleteOauth(SHARE_MEDIA.WEIXIN);
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                }
                break;
            case R.id.iv_qq:
                if (!isQQClientAvailable(baseContent)) {
                    Toast.makeText(baseContent, "未安装QQ", Toast.LENGTH_SHORT).show();
                    return;
                }
                umengDeleteOauth(SHARE_MEDIA.QQ);
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.iv_sina:
                // SINA has no installed-client check, unlike QQ and WEIXIN.
                umengDeleteOauth(SHARE_MEDIA.SINA);
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, umAuthListener);
                break;
            case R.id.btn_login:
                postData();
                break;
            case R.id.tv_register:
                goToActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_pwd:
                goToActivity(ForgetPwdActivity.class);
                break;

            case R.id.tv_agreement:
                // Both agreement links open `FuWuActivity`; only the type argument differs, "3"
                // versus "4".
                FuWuActivity.start(baseContent, "3", true);
                break;
            case R.id.tv_agreementtwo:
                FuWuActivity.start(baseContent, "4", true);
                break;
        }
    }

    /**
     * Clears Umeng's stored authorization for the platform so the next `getPlatformInfo`
     * authorizes again. Its callbacks are empty, and callers do not wait for it before requesting
     * platform info.
     */
    private void umengDeleteOauth(SHARE_MEDIA platform) {
        UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }


    /**
     * 判断微信客户端是否存在客户端
     */
    public boolean isWeiXinClientAvailable(final Context context) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // Does a linear scan of all installed packages and returns true at the first exact
        // package-name match. A null list or no match gives false.
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                final String pName = packageInfos.get(i).packageName;
                if (pName.equals("com.tencent.mm")) {

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as `isWeiXinClientAvailable`, but matching the QQ client package name.
     */
    public boolean isQQClientAvailable(final Context context) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                final String pName = packageInfos.get(i).packageName;
                if (pName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One listener is shared by all three platforms. `onComplete` tells them apart by the
     * `platform` argument.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
            Log.i("TAG", "onStart=" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The profile fields are saved for every platform, but only QQ, WEIXIN and SINA lead
            // to `thirdLogin`. Any other platform stops after saving them.
            String uid = "";
            name = data.get("name");
            gender = data.get("gender");
            iconurl = data.get("iconurl");
            // QQ and SINA take the user ID from "uid", and WEIXIN from "openid". The type codes
            // passed on are "1", "2" and "3" in that order.
            if (platform == SHARE_MEDIA.QQ) {
                uid = data.get("uid");
                thirdLogin(uid, "1");
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                uid = data.get("openid");
                thirdLogin(uid, "2");
            } else if (platform == SHARE_MEDIA.SINA) {
                uid = data.get("uid");
                thirdLogin(uid, "3");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //授权失败的回调
            Log.i("TAG", "onError=" + action);
            Toast.makeText(LoginActivity.this, "onError", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消的回调
            Log.i("TAG", "onCancel=");
            Toast.makeText(LoginActivity.this, "用户取消登录", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sends a third-party login. The type code chooses which form field carries the platform ID.
     * For example, type "2" with uid "x" sends `wxid=x` and leaves `qqid` and `sinaid` out of the
     * request.
     */
    private void thirdLogin(String uid, final String type) {
        String qqid = "";
        String wxid = "";
        String sinaid = "";
        String bindType = "";
        // An unrecognised type leaves `bindType` as "", so the ID is sent under an empty field
        // name.
        if (type.equals("1")) {
            qqid = uid;
            bindType = "qqid";
        } else if (type.equals("2")) {
            wxid = uid;
            bindType = "wxid";
        } else if (type.equals("3")) {
            sinaid = uid;
            bindType = "sinaid";
        }

        btnLogin.setEnabled(false);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                btnLogin.setEnabled(true);
            }
        }, 100);
        // Sends fewer fields than `postData`: there are no location, device or version fields, and
        // only the `loginTerminal` header is set.
        mRequest = NoHttp.createStringRequest(Api.baseUrl + Api.login, RequestMethod.POST);

        mRequest.addHeader("loginTerminal", Api.loginTerminal);
        mRequest.add("phone", "");
        mRequest.add("password", "");
        mRequest.add(bindType, uid);
        mRequest.add("channelid", channelid);
        mRequest.add("name", name);
        mRequest.add("sex", gender);
        mRequest.add("img", iconurl);
        // Effectively final copies let the anonymous listener forward the IDs to
        // `BindPhoneActivity`.
        String finalQqid = qqid;
        String finalWxid = wxid;
        String finalSinaid = sinaid;
        CallServer.getRequestInstance().add(baseContent, mRequest, new CustomHttpListener(baseContent, true, LoginM.class) {
            @Override
            public void doWork(Object o, String resultO) {
                LoginM loginM = (LoginM) o;

                // Here success is `resultO` equal to "000", not an empty message as in `postData`.
                if (resultO.equals("000")) {
                    onLoginSuccess(loginM);
                } else {
                    showToast(loginM.getMessage());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }

            @Override
            public void onFinally(@Nullable JSONObject obj, String codeType, String codeMessage) {
                super.onFinally(obj, codeType, codeMessage);
                // "-1" shows the server message. "110" opens the phone-binding screen with the
                // platform IDs and profile, and this activity finishes.
                if (codeType.equals("-1")) {
                    showToast(codeMessage);
                } else if (codeType.equals("110")) {
                    // account not bound to a phone yet
                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                    intent.putExtra("qqid", finalQqid);
                    intent.putExtra("wxid", finalWxid);
                    intent.putExtra("sinaid", finalSinaid);
                    // Gender equal to "男" maps to sex "0". Anything else, including an empty or
                    // null gender, maps to "1".
                    if ("男".equals(gender)){
                        intent.putExtra("sex", "0");
                    }else {
                        intent.putExtra("sex", "1");
                    }
                    intent.putExtra("name", LoginActivity.this.name);
                    intent.putExtra("img", LoginActivity.this.iconurl);
                    startActivity(intent);
                    baseContent.finish();
                }
            }
        }, true);
    }

    /**
     * Shared by the third-party and one-key paths. Both mark `isThirdLogin` true and store the
     * profile fields from the authorization listener, which are "" after a one-key login with no
     * earlier authorization.
     */
    private void onLoginSuccess(LoginM loginM) {
        showToast("登录成功");

        LoginM.ResultObjBean resultObj = loginM.getResultObj();
        PreferencesUtils.putBoolean(baseContent, "isLogin", true);
        PreferencesUtils.putBoolean(baseContent, "isThirdLogin", true);
        PreferencesUtils.putString(baseContent, "userName", name);
        PreferencesUtils.putString(baseContent, "userSex", gender);
        PreferencesUtils.putString(baseContent, "userPhoto", iconurl);
        PreferencesUtils.putString(baseContent, "loginId", resultObj.getId());
        PreferencesUtils.putString(baseContent, "ticket", resultObj.getTicket());
        PreferencesUtils.putString(baseContent, "userId", resultObj.getUserid());
        PreferencesUtils.putString(baseContent, "userPhone", resultObj.getPhone());
        PreferencesUtils.putString(baseContent, "token", resultObj.getTokenid());
        PreferencesUtils.putString(baseContent, "userType", resultObj.getUsertpye());

        EventBus.getDefault().post(new GpsRefreshEvent(0));


        if (loginFlag.equals("1")) {
            EventBus.getDefault().post(new MessageEvent(EventType.Login_Update_UI));
            baseContent.finish();
        } else {
            goToActivity(MainActivity.class);
            baseContent.finish();
        }
    }

    /**
     * QQ、友盟分享、微信分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must be forwarded so Umeng can deliver authorization results to `umAuthListener`.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // 200 is the request code used by `jumpOneKeyLogin`. A "login" reply with a "data" extra
        // stores the session through `onLoginSuccess`. A "reg" reply only refreshes and navigates,
        // without writing preferences here.
        if (requestCode == 200 && data != null) {
            if ("login".equals(data.getStringExtra("type")) && data.hasExtra("data")) {
                onLoginSuccess((LoginM) data.getSerializableExtra("data"));
            } else if ("reg".equals(data.getStringExtra("type"))) {
                EventBus.getDefault().post(new GpsRefreshEvent(0));


                if (loginFlag.equals("1")) {
                    EventBus.getDefault().post(new MessageEvent(EventType.Login_Update_UI));
                    baseContent.finish();
                } else {
                    goToActivity(MainActivity.class);
                    baseContent.finish();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Authorization continues whatever `grantResults` holds, so a denied permission does not
        // stop it.
        if (requestCode == 123) {
            umengDeleteOauth(SHARE_MEDIA.WEIXIN);
            mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
    }

    /**
     * 跳转到一键登录界面
     */
    private void jumpOneKeyLogin() {
        // Result code 200 ties the reply to the branch in `onActivityResult`.
        Intent intent = new Intent(this, OneKeyLoginActivity.class);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity first. Then "2" opens `MainActivity`, "1"
        // posts `Login_Update_UI`, and any other value adds nothing.
        super.onBackPressed();

        if (loginFlag.equals("2")) {
            goToActivity(MainActivity.class);
            baseContent.finish();
        } else if (loginFlag.equals("1")) {
            EventBus.getDefault().post(new MessageEvent(EventType.Login_Update_UI));
            baseContent.finish();
        }
    }
}
