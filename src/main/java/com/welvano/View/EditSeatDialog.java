/*
 * Asks the user to choose one of two seat states and reports it as the string "0" or "1".
 * onCreateView builds the view and wires all its listeners, so setUiBeforShow has nothing left to
 * do. The radio group updates the type field, and commit hands it to the listener set by
 * setEditSeatListener before dismissing.
 */
package com.welvano.View;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.flyco.animation.Attention.Swing;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;

public class EditSeatDialog extends BaseDialog<EditSeatDialog> {

    private OnEditSeatListener listener;
    private String seatNum;
    private Context context;
    private RadioGroup radioGroup;
    private Button btnCommit;
    private Button btnCancel;
    /**
     * Defaults to "0", so committing without touching the radio group reports the first state.
     */
    private String type="0";

    public EditSeatDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setEditSeatListener(OnEditSeatListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        dismissAnim(new ZoomOutExit());
        View inflate = View.inflate(context, R.layout.dialog_edit_seat, null);
        inflate.setBackground(context.getResources().getDrawable(R.color.white));
        initView(inflate);
        return inflate;

    }


    /**
     * Left empty because every click handler is attached in initView during onCreateView.
     */
    @Override
    public void setUiBeforShow() {
    }

    /**
     * 初始化控件
     */
    private void initView(View inflate) {

        btnCommit = (Button) inflate.findViewById(R.id.btn_commit);
        btnCancel = (Button) inflate.findViewById(R.id.btn_cancel);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(type)) {
                    Toast.makeText(context, "请选择座位状态", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener must be set before commit is tapped; it is not checked for null.
                listener.setEditSeat(type);
                EditSeatDialog.this.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditSeatDialog.this.dismiss();
            }
        });
        radioGroup = (RadioGroup) inflate.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps radioButton1 to "0" and radioButton2 to "1"; any other checked id leaves type
            // unchanged.
            switch (checkedId) {
                case R.id.radioButton1:
                    type = "0";
                    break;
                case R.id.radioButton2:
                    type = "1";
                    break;
            }

        });

    }

    /**
     * Receives the chosen state string once per successful commit.
     */
    public interface OnEditSeatListener {
        void setEditSeat(String typeStr);
    }
}
