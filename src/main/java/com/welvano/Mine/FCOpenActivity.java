/*
 * Shows the "开通提示" (activation notice) screen. It loads HTML text from the fxagent endpoint into
 * tvContent, and the commit button posts to addBroke. On success, apiUserData fetches the user's
 * data, hands it to FenShopActivity and finishes this screen. Two icons, ivKefu and ivKf, both
 * open a customer-service chat through the IWXAPI client. The opening and user-data calls share
 * waitDialog from BaseActivity, showing it before each request and dismissing it when the request
 * completes.
 */
package com.welvano.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.welvano.Api;
import com.welvano.Base.BaseActivity;
import com.welvano.Model.BaseM;
import com.welvano.Model.UserMagM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.CommonUtil;
import com.welvano.Utils.PackageUtils;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.welvano.wxapi.WxApi;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

public class FCOpenActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_kefu)
    ImageView ivKefu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_kf)
    ImageView ivKf;
    /**
     * Looked up with findViewById in onCreate rather than bound, so it is not in the binding class
     * and unbind never clears it.
     */
    private TextView tvContent;
    Unbinder unbinder;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fc_open);
        unbinder = ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("开通提示");
        ivBack.setOnClickListener(v -> finish());
        ivKefu.setVisibility(View.VISIBLE);
        ivKefu.setOnClickListener(v -> {
            jumpKf();
        });
        // Must be assigned before apiContent runs, since that response writes into this view.
        tvContent = (TextView) findViewById(R.id.tv_content);

        Button btCommit = (Button) findViewById(R.id.btn_commit);
        btCommit.setOnClickListener(v -> {
            apiOpen();
        });
        ivKf.setOnClickListener(v -> {
            jumpKf();
        });

        apiContent();
    }

    /**
     * 跳转到微信客服第三方
     */
    private void jumpKf() {
        // Asks the installed app which API level it supports; below the threshold no request is
        // sent and the tap gives no feedback.
        IWXAPI wxapi = WxApi.get();
        int wxSdkVersion = wxapi.getWXAppSupportAPI();
        if (wxSdkVersion >= 0x2800073a) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            wxapi.sendReq(req);
        }
    }

    /**
     * Loads the prompt text once, on create. On "000" the server message is parsed as HTML, so its
     * tags render as styled text instead of raw markup. A "-1" result shows "加载失败" (load failed),
     * and a network failure shows its own toast.
     */
    private void apiContent() {
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/user/fxagent", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, BaseM.class) {
            @Override
            public void doWork(Object response, String what) {
                BaseM model = (BaseM) response;
                if (model.getResultCode().equals("000")) {
                    tvContent.setText(Html.fromHtml(model.getMessage()));
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String msg) {
                super.onFinally(jsonObject, resultCode, msg);
                if (resultCode.equals("-1")) {
                    ToastUtils.showShort("加载失败");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                ToastUtils.showShort("网络君去寻找诗和远方了");
            }
        }, true);
    }

    /**
     * The dialog shown here is dismissed in onFinally whatever the result code. On success doWork
     * also dismisses it, and then apiUserData shows it again.
     */
    private void apiOpen() {
        waitDialog.show();
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/user/addBroke", RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(baseContent, "loginId"));
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, BaseM.class) {
            @Override
            public void doWork(Object response, String what) {
                BaseM model = (BaseM) response;
                // Only "000" counts as success, and only then is the user data fetched and the
                // screen left.
                if (model.getResultCode().equals("000")) {
                    ToastUtils.showShort("开通成功");
                    waitDialog.dismiss();
                    apiUserData();
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String msg) {
                super.onFinally(jsonObject, resultCode, msg);
                waitDialog.dismiss();
                if (resultCode.equals("-1")) {
                    ToastUtils.showShort("加载失败");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                ToastUtils.showShort("网络君去寻找诗和远方了");
            }
        }, true);
    }

    /**
     * Shows the wait dialog, then returns at once when the stored isLogin flag is false or
     * missing. In that case no request is made and this screen stays open.
     */
    public void apiUserData() {
        waitDialog.show();
        if (!PreferencesUtils.getBoolean(baseContent, "isLogin", false)) {
            return;
        }
        // Uses Api.baseUrl plus Api.getGeneral rather than BaseUrl.BASEURL, and sends deviceName
        // and appVersion both as headers and as form fields.
        Request<String> request = NoHttp.createStringRequest(Api.baseUrl + Api.getGeneral, RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(baseContent, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(baseContent, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .addHeader("appVersion", PackageUtils.getVersionName(baseContent))
                .addHeader("deviceName", CommonUtil.getDeviceType())
                .add("deviceName", CommonUtil.getDeviceType())
                .add("appVersion", PackageUtils.getVersionName(FCOpenActivity.this));
        CallServer.getRequestInstance().add(baseContent, request, new CustomHttpListener(baseContent, true, UserMagM.class) {
            @Override
            public void doWork(Object response, String what) {
                // Proceeds only when what equals "000"; the response is cast to UserMagM only past
                // that check.
                if (what.equals("000")) {
                    UserMagM magM = (UserMagM) response;
                    UserMagM.ResultObjBean userData = magM.getResultObj();
                    Intent fc = new Intent(baseContent, FenShopActivity.class);
                    // The bean travels in the intent under "userData"; putExtra accepts it only as
                    // a Serializable or Parcelable.
                    fc.putExtra("userData", userData);
                    startActivity(fc);
                    // Finishing removes this notice from the back stack, so going back from the
                    // shop screen does not return here.
                    finish();
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String msg) {
                super.onFinally(jsonObject, resultCode, msg);
                // Dismissed whatever the result code, including the non-"000" case where doWork
                // does nothing.
                waitDialog.dismiss();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                showToast("网络君去寻找诗和远方了");
            }
        }, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the four bound views; tvContent is not among them.
        unbinder.unbind();
    }
}
