/*
 * Shows a dialog, 85% of the screen width, that asks for a real name and an ID card number and
 * submits them to business/userAuth/submitName with the stored login id and ticket. Empty fields
 * are reported by toasts before any request is made. A "-1" result prints the server message in
 * the dialog's hint text and keeps the dialog open. A "000" result clears that hint, toasts the
 * server message, dismisses the dialog and reports true to the callback. The callback is never
 * called with false, so a failed or abandoned verification is signalled only by no call at all.
 */
package com.welvano.bank;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.Api;
import com.welvano.Appliaction.App;
import com.welvano.Model.AllModel;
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

public class RealNameDialog extends BaseDialog<RealNameDialog> {

    private EditText etName;
    private EditText etNumber;
    private TextView hintText;
    private Button btnCommit;
    private ImageView ivClose;
    /**
     * Used only to inflate the layout; requests and preference reads use the inherited mContext.
     */
    private Context context;
    /**
     * Must be set through setCallback before a successful submit, since it is called without a
     * null check.
     */
    private CommonCallback<Boolean> mCallback;

    public RealNameDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setCallback(CommonCallback<Boolean> callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_real_name, null);
        initView(view);
        return view;
    }

    /**
     * Sets the dialog to 85% of the screen width, fading in on show and zooming out on dismiss.
     */
    @Override
    public void setUiBeforShow() {
        widthScale(0.85f);
        showAnim(new FadeEnter());
        dismissAnim(new ZoomOutExit());
    }

    /**
     * Name is checked first, so with both fields empty only the name prompt appears; toasts use
     * the application context App.mApp rather than the dialog's context.
     */
    private void submit(){
        String name=etName.getText().toString().trim();
        String number=etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            Toast.makeText(App.mApp, "请输入真实姓名", Toast.LENGTH_LONG).show();
            return;
        }
        if(TextUtils.isEmpty(number)){
            Toast.makeText(App.mApp,"请输入真实身份证号",Toast.LENGTH_LONG).show();
            return;
        }
        Request request= NoHttp.createStringRequest(BaseUrl.BASEURL+"/business/userAuth/submitName",RequestMethod.POST);
        request.addHeader("loginid", PreferencesUtils.getString(mContext, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(mContext, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("loginid", PreferencesUtils.getString(mContext, "loginId"))
                .add("name",name)
                .add("idcard",number);
        // Results are handled in onFinally from the raw result code; doWork is left empty.
        CallServer.getRequestInstance().add(mContext, request, new CustomHttpListener(mContext, true, AllModel.class) {


            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                Toast.makeText(App.mApp, "网络君去寻找诗和远方了", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                super.onFinally(jsonObject, resultCode, resultMsg);
                // Showing the message inside the dialog lets the user correct the fields without
                // reopening it.
                if (resultCode.equals("-1")) {
                    hintText.setText(resultMsg);
                }
                if (resultCode.equals("000")){
                    hintText.setText("");
                    Toast.makeText(App.mApp, resultMsg, Toast.LENGTH_LONG).show();
                    // The dialog is dismissed before the callback runs, so the caller finds it
                    // already closed when told that verification succeeded.
                    dismiss();
                    mCallback.callback(true);
                }
            }

            @Override
            public void doWork(Object object, String hintInfo) {

            }
        }, true);
    }

    /**
     * Called from onCreateView; wires the commit button to submit and the close button to a plain
     * dismiss that never calls the callback.
     */
    private void initView(View view) {
        etName = view.findViewById(R.id.et_name);
        etNumber = view.findViewById(R.id.et_number);
        hintText = view.findViewById(R.id.hint_text);
        btnCommit = view.findViewById(R.id.btn_commit);
        ivClose = view.findViewById(R.id.iv_close);
        btnCommit.setOnClickListener((view1)-> submit());
        ivClose.setOnClickListener(v -> dismiss());
    }

}
