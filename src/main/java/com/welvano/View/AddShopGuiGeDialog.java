/*
 * Dialog with two text fields whose commit button hands both values to the registered listener;
 * cancel only dismisses, and closing uses a zoom-out exit animation.
 */
package com.welvano.View;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;

public class AddShopGuiGeDialog extends BaseDialog<AddShopGuiGeDialog> {
    private Context context;
    private EditText etGuigeName;
    private EditText etGuigeVaule;
    private Button btnCommit;
    private Button btnCancel;
    private OnGetEtTextClickListener listener;

    public interface OnGetEtTextClickListener {
        public void getEtClickListener(String shopTitle, String shopCost);
    }
    public AddShopGuiGeDialog(Context context) {
        super(context);
        this.context = context;
    }
    public void setOnGetEtTextClickListener(OnGetEtTextClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        // Width is 0.85 of the screen width.
        widthScale(0.85f);
        dismissAnim(new ZoomOutExit());
        View inflate = View.inflate(context, R.layout.dialog_add_shops, null);
        inflate.setBackground(context.getResources().getDrawable(R.color.white));
        initView(inflate);
        return inflate;
    }

    /**
     * All wiring is done once in initView, so nothing needs refreshing before each show.
     */
    @Override
    public void setUiBeforShow() {

    }

    private void initView(View inflate) {
        etGuigeName = inflate.findViewById(R.id.et_guige_name);
        etGuigeVaule = inflate.findViewById(R.id.et_guige_vaule);
        btnCommit = inflate.findViewById(R.id.btn_commit);
        btnCancel = inflate.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(view -> {
            dismiss();
        });
        btnCommit.setOnClickListener(view -> {
            String shopTitle = etGuigeName.getText().toString();
            String shopCost = etGuigeVaule.getText().toString();
            // If either field is empty, the dialog stays open with a toast and the listener is not
            // called.
            if(TextUtils.isEmpty(shopTitle)||TextUtils.isEmpty(shopCost)){
                Toast.makeText(context, "请填写完整的信息", Toast.LENGTH_SHORT).show();
            }else{
                // listener is called without a null check, so setOnGetEtTextClickListener must be
                // called first.
                listener.getEtClickListener(shopTitle, shopCost);
                dismiss();
                // Fields are cleared after dismissing, so the same instance opens blank the next
                // time.
                etGuigeName.setText("");
                etGuigeVaule.setText("");
            }
        });
    }
}
