/*
 * Asks for a seat number and one of two types and sends both to a listener. onCreateView inflates
 * the layout and calls initView, which binds the views and their handlers. The radio group keeps
 * the type field current. Commit checks that the text is not empty, reports both values and clears
 * the field while the dialog stays open; only cancel dismisses it.
 */
package com.welvano.View;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;

/**
 * @description :设置座位号Dialog
 */
public class SelectSeatDialog extends BaseDialog<SelectSeatDialog> {
    private Context context;
    private OnSelectSeatListener listener;
    private RadioGroup radioGroup;
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private EditText etSeatNum;
    private Button btnCommit;
    private Button btnCancel;
    /**
     * Starts as "1" and changes only when the radio group reports a new checked id, so the choice
     * carries over between commits.
     */
    private String type = "1";
    private String seatNum;

    public SelectSeatDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setSelectSeatListener(OnSelectSeatListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        dismissAnim(new ZoomOutExit());
        View inflate = View.inflate(context, R.layout.dialog_select_seat,
                null);
        // Uses a color resource as the background drawable, giving a plain white fill.
        inflate.setBackground(context.getResources().getDrawable(
                R.color.white));
        initView(inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    private void initView(View view) {
        radioButton1 = (RadioButton) view.findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton) view.findViewById(R.id.radioButton2);
        etSeatNum = (EditText) view.findViewById(R.id.et_seat_num);
        btnCommit = (Button) view.findViewById(R.id.btn_commit);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seatNum = etSeatNum.getText().toString();
                // Empty input shows a toast and returns before the listener is called, so the
                // listener never receives an empty seat number.
                if (TextUtils.isEmpty(seatNum)) {
                    Toast.makeText(context, "请输入座位号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener is called directly, so it must be set through setSelectSeatListener
                // before commit is tapped.
                listener.setSelectSeat(type, seatNum);
                // The field is cleared after each commit but the dialog is not dismissed, so
                // several entries can follow one another.
                etSeatNum.setText("");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            // A checked id of radioButton1 gives "1" and radioButton2 gives "2"; any other id,
            // such as -1 after the check is cleared, leaves type unchanged.
            switch (i) {
                case R.id.radioButton1:
                    type = "1";
                    break;
                case R.id.radioButton2:
                    type = "2";
                    break;
            }
        });
    }

    // 回调接口
    public interface OnSelectSeatListener {
        void setSelectSeat(String type, String seatNum);
    }
}
