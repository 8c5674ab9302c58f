/*
 * Checks the server for a newer app version and, when the response allows it, shows a fade-in
 * dialog with the new version number and a message. The static check method sends the request; its
 * success handler creates the dialog, shows it and only then fills it, because the views are found
 * in initView, which runs from onCreateView when the dialog is first shown. The update button
 * opens the app's market page, and the close icon either dismisses or, for a required update,
 * keeps the dialog open with a toast.
 */
package com.welvano.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.Api;
import com.welvano.Model.CheckVersionM;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.MarketUtils;
import com.welvano.Utils.PackageUtils;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

public class VersionUpdateDialog extends BaseDialog<VersionUpdateDialog> {
    private Context context;
    private TextView hintText;
    private TextView versionText;
    /**
     * Set by initModel; it stays null if the dialog is shown without it, and then the close icon
     * always dismisses.
     */
    private CheckVersionM.VersionCheck versionModel;

    public VersionUpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        View root = View.inflate(context, R.layout.dialog_version_update, null);
        initView(root);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        // The dialog width becomes 0.85 of the screen width.
        widthScale(0.85f);
        showAnim(new FadeEnter());
        dismissAnim(new ZoomOutExit());
    }

    private void initModel(CheckVersionM.VersionCheck app) {
        versionModel = app;
        // Needs initView to have run first, otherwise versionText is still null.
        versionText.setText(String.format("发现最新版本：%s  请更新", app.getVersion()));
        hintText.setText(app.getMessage());
    }

    private void initView(View root) {
        hintText = root.findViewById(R.id.hint_text);
        versionText = root.findViewById(R.id.version_text);
        Button btnCommit = root.findViewById(R.id.btn_commit);
        ImageView ivClose = root.findViewById(R.id.iv_close);
        btnCommit.setOnClickListener(v -> MarketUtils.getTools().startMarket(context, "com.welvano"));
        ivClose.setOnClickListener(v -> {
            if (versionModel != null) {
                String isUpdate = versionModel.getIsUpdate();
                // "1" marks a required update: the close icon then only shows a toast and the
                // dialog stays up; any other value, including null, dismisses.
                if ("1".equals(isUpdate)) {
                    Toast.makeText(context, "请更新", Toast.LENGTH_SHORT).show();
                } else {
                    dismiss();
                }
            } else {
                dismiss();
            }
        });
    }

    /**
     * The context must be an Activity, because it is cast to one to read the version name; any
     * other context throws ClassCastException.
     */
    public static void check(Context context) {
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "/business/user/checkVersionNumber",
                RequestMethod.GET);
        request.addHeader("loginid", PreferencesUtils.getString(context, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(context, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(context, "loginId"))
                .add("version", PackageUtils.getVersionName((Activity) context)).add("platform", "2"); // 版本号

        CallServer.getRequestInstance().add(context, request, new CustomHttpListener(context, true, CheckVersionM.class) {
            @Override
            public void doWork(Object responseObject, String msg) {
                CheckVersionM baseModel = (CheckVersionM) responseObject;
                // The dialog appears only when the message code is "000", a result object is
                // present, isVersion() is true and isShow is "1"; any other combination does
                // nothing.
                if (msg.equals("000")) {
                    if (baseModel.getResultObj() != null) {
                        CheckVersionM.VersionCheck version = baseModel.getResultObj();
                        if (version.isVersion()) {
                            String isShow = version.getIsShow();
                            if ("1".equals(isShow)) {
                                VersionUpdateDialog dialog = new VersionUpdateDialog(context);
                                dialog.show();
                                // Called after show() so the text views created during show
                                // already exist.
                                dialog.initModel(version);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinally(JSONObject json, String stateCode, String errorMsg) {
                super.onFinally(json, stateCode, errorMsg);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
            }
        }, true);
    }
}
