/*
 * Fetches display text from /business/user/fxagent as soon as the dialog's view is built and shows
 * it as HTML, then posts to /business/user/addBroke when btn_commit is pressed. Both requests
 * carry the same login headers read from PreferencesUtils and the same loginid form field, and
 * both are sent through CallServer with a CustomHttpListener that parses the reply into BaseM. The
 * dialog dismisses itself only when the open request's doWork sees result code "000". Other
 * outcomes show a toast or nothing and leave it open.
 */
package com.welvano.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.Api;
import com.welvano.Model.BaseM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.welvano.interfaces.CommonCallback;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

public class FCOpenDialog extends BaseDialog<FCOpenDialog> {

    private Context context;
    private TextView tvContent;
    private Button btnOpen;
    private CommonCallback<Boolean> mCallback;


    public void setCallback(CommonCallback<Boolean> mCallback) {
        this.mCallback = mCallback;
    }

    public FCOpenDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.activity_fc_open, null);
        initView(view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.85f);
        showAnim(new FadeEnter());
        dismissAnim(new ZoomOutExit());
    }

    private void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        btnOpen = view.findViewById(R.id.btn_commit);
        // Each press sends a new request; nothing blocks repeated presses while one is pending.
        btnOpen.setOnClickListener(v -> apiOpen());
        // The text request starts from initView, so it fires whenever onCreateView builds the
        // view.
        apiContent();
    }

    /**
     * 请求文案
     */
    private void apiContent() {
        // The endpoint is appended to BaseUrl.BASEURL, so it follows whichever server that
        // constant points to.
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/user/fxagent",
                RequestMethod.POST);
        request
                .addHeader("loginid", PreferencesUtils.getString(mContext, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(mContext, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(mContext, "loginId"));
        CallServer.getRequestInstance().add(mContext, request, new CustomHttpListener(
                mContext, true, BaseM.class) {
            @Override
            public void doWork(Object o, String message) {
                // The cast holds because BaseM.class is the type passed to the listener's
                // constructor.
                BaseM data = (BaseM) o;
                BaseM baseM = data;
                if (baseM.getResultCode().equals("000")) {
                    String txt = baseM.getMessage();
                    // The server's message is parsed as HTML, so tags in it are shown as formatted
                    // text rather than printed literally.
                    tvContent.setText(Html.fromHtml(txt));
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String message) {
                super.onFinally(jsonObject, resultCode, message);
                // Only resultCode "-1" adds this toast; any other code apart from "000" shows
                // nothing here beyond what the superclass does.
                if (resultCode.equals("-1")) {
                    ToastUtils.showShort("加载失败");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Runs when the request fails at the transport level, after the superclass's own
                // handling.
                ToastUtils.showShort("网络君去寻找诗和远方了");
            }
        }, true);

    }

    /**
     * 开通api
     */
    private void apiOpen() {
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/user/addBroke",
                RequestMethod.POST);
        request
                .addHeader("loginid", PreferencesUtils.getString(mContext, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(mContext, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(mContext, "loginId"));
        CallServer.getRequestInstance().add(mContext, request, new CustomHttpListener(
                mContext, true, BaseM.class) {
            @Override
            public void doWork(Object o, String message) {
                BaseM data = (BaseM) o;
                BaseM baseM = data;
                // The dialog stays open for any code other than "000", so the user can press the
                // button again.
                if (baseM.getResultCode().equals("000")) {
                    ToastUtils.showShort("开通成功");
                    // The outer class has to be named because a bare dismiss or this inside the
                    // anonymous listener would refer to the listener.
                    FCOpenDialog.this.dismiss();
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String message) {
                super.onFinally(jsonObject, resultCode, message);
                if (resultCode.equals("-1")) {
                    // Shows the same "-1" toast as the text request, so the user cannot tell from
                    // it which of the two requests failed.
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
}
