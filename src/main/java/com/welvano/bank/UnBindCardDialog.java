/*
 * setData and setCallback only store fields; onCreateView reads them when it builds the view, so
 * both must be called before the dialog is shown. The dialog makes no request of its own. It only
 * passes on the trimmed password.
 */
package com.welvano.bank;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;
import com.welvano.interfaces.CommonCallback;

/**
 * Asks for the trade password before a bank card is unbound. It shows the bank and the card's
 * last four digits; confirming closes it and hands the typed password (possibly empty) to the
 * callback, which does the unbinding.
 */
public class UnBindCardDialog extends BaseDialog<UnBindCardDialog> {

    private Context context;
    private CommonCallback<String> mCallback;
    private String bankName;
    private String cardNum;

    public UnBindCardDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setData(String bankName, String cardNum) {
        this.bankName = bankName;
        this.cardNum = cardNum;
    }

    public void setCallback(CommonCallback<String> callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView() {
        // The dialog spans the full screen width.
        widthScale(1f);
        dismissAnim(new ZoomOutExit());
        View view = View.inflate(context, R.layout.dialog_unbind_card, null);
        ((TextView) view.findViewById(R.id.tv_bank_name)).setText(bankName);
        // A number longer than four characters is cut to its last four, so "6222021234567890"
        // shows "7890". A number of four characters or fewer is shown whole after the mask.
        String tail = cardNum != null && cardNum.length() > 4 ? cardNum.substring(cardNum.length() - 4) : cardNum;
        ((TextView) view.findViewById(R.id.tv_card_num)).setText("**********" + tail);
        EditText etPwd = view.findViewById(R.id.et_pwd);
        Button btnCommit = view.findViewById(R.id.btn_commit);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        btnCommit.setOnClickListener(v -> {
            // The dialog closes before the callback runs, so the callback sees it already
            // dismissed.
            dismiss();
            if (mCallback != null) {
                // The text is trimmed, and an empty result is still passed on. Checking it is the
                // callback's job.
                mCallback.callback(etPwd.getText().toString().trim());
            }
        });
        ivClose.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }
}
