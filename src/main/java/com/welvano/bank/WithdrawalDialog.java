/*
 * Typed password flows from the commit button to submit, which posts the withdrawal with NoHttp
 * through CallServer, then reports its state to the callback and shows a toast. setData must come
 * before the dialog is shown, because onCreateView reads the fields. The shown "real" amount is
 * worked out on the screen only, and the request sends the full money.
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

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.Api;
import com.welvano.Appliaction.App;
import com.welvano.Nohttp.CallServer;
import com.welvano.Nohttp.CustomHttpListener;
import com.welvano.R;
import com.welvano.Utils.Md5Util;
import com.welvano.Utils.PreferencesUtils;
import com.welvano.api.BaseUrl;
import com.welvano.interfaces.CommonCallback;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Withdrawal confirmation: shows the amount, the fee, what arrives and the bank card, asks for
 * the pay password and sends the withdrawal. The callback hears "loading" when the request
 * starts, "dis_loading" when it ends and "success" when the server accepted it (the dialog then
 * closes).
 */
public class WithdrawalDialog extends BaseDialog<WithdrawalDialog> {

    private Context context;
    private CommonCallback<String> mCallback;
    private float money;
    /**
     * The fee is a whole number while money is a float, so the labels differ in form: money 100
     * and fee 2 show "¥100.0", "¥2" and "¥98.0".
     */
    private int fee;
    private String cardId;
    private String cardName;

    public WithdrawalDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setCallback(CommonCallback<String> callback) {
        mCallback = callback;
    }

    public void setData(float money, int fee, String cardId, String cardName) {
        this.money = money;
        this.fee = fee;
        this.cardId = cardId;
        this.cardName = cardName;
    }

    @Override
    public View onCreateView() {
        widthScale(1f);
        dismissAnim(new ZoomOutExit());
        View view = View.inflate(context, R.layout.dialog_withdrawal, null);
        ((TextView) view.findViewById(R.id.tv_money)).setText("¥" + money);
        ((TextView) view.findViewById(R.id.tv_fee)).setText("¥" + fee);
        ((TextView) view.findViewById(R.id.tv_real_money)).setText("¥" + (money - fee));
        ((TextView) view.findViewById(R.id.tv_bank_name)).setText(cardName);
        // The commit button reads the password only when tapped, so the text at that moment is
        // what gets sent.
        EditText etPwd = view.findViewById(R.id.et_pwd);
        Button btnCommit = view.findViewById(R.id.btn_commit);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        btnCommit.setOnClickListener(v -> submit(etPwd.getText().toString().trim()));
        ivClose.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    private void submit(String pwd) {
        // An empty or all-space password stops here with a toast, before any loading state is
        // reported.
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(App.mApp, "请输入支付密码", Toast.LENGTH_LONG).show();
            return;
        }
        // "loading" goes out before the request is queued. Each path below then sends
        // "dis_loading".
        notifyCaller("loading");
        Request<String> request = NoHttp.createStringRequest(BaseUrl.BASEURL + "business/money/AppDepositeMoney",
                RequestMethod.POST);
        // Login headers come from the stored "loginId" and "ticket". The amount goes as
        // String.valueOf(money), so 100f becomes "100.0". The password is sent as its MD5 digest,
        // not as typed.
        request.addHeader("loginid", PreferencesUtils.getString(context, "loginId"))
                .addHeader("ticket", PreferencesUtils.getString(context, "ticket"))
                .addHeader("loginTerminal", Api.loginTerminal)
                .add("cardid", cardId)
                .add("depositmoney", String.valueOf(money))
                .add("paypassword", Md5Util.md5Encode(pwd));
        CallServer.getRequestInstance().add(context, request, new CustomHttpListener(context, false, String.class) {
            @Override
            public void doWork(Object obj, String resultCode) {
            }

            @Override
            public void onFinally(JSONObject jsonObject, String resultCode, String resultMsg) {
                // The base class handling runs first, then the caller's loader is cleared whatever
                // the result.
                super.onFinally(jsonObject, resultCode, resultMsg);
                notifyCaller("dis_loading");
                // Only "000" counts as accepted. The callback then hears "success" before the
                // dialog closes.
                if ("000".equals(resultCode)) {
                    Toast.makeText(App.mApp, "提现成功", Toast.LENGTH_LONG).show();
                    notifyCaller("success");
                    dismiss();
                } else {
                    // Any other code shows the server's message and leaves the dialog open, so the
                    // user can retry with a corrected password.
                    Toast.makeText(App.mApp, resultMsg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // A network failure also clears the loader and keeps the dialog open.
                notifyCaller("dis_loading");
                Toast.makeText(App.mApp, "网络君去寻找诗和远方了", Toast.LENGTH_LONG).show();
            }
        }, false);
    }

    /**
     * With no callback set, the state updates are dropped.
     */
    private void notifyCaller(String state) {
        if (mCallback != null) {
            mCallback.callback(state);
        }
    }
}
