/*
 * Shows a choice dialog with one radio button per name given to setData. Pressing sure passes the
 * clicked button's name, and the type at the same index in the type list, to the OntypeListener
 * and then closes the dialog. Cancel only closes it, and sure with nothing chosen shows a toast
 * and leaves the dialog open.
 */
package com.welvano.View;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;

import java.util.ArrayList;
import java.util.List;

public class HongBaoDialog extends BaseDialog<HongBaoDialog> implements View.OnClickListener{
    private Button btnSure, btnCancel;
    private RadioGroup radioGroup;
    private String checkName;
    private String checkType;
    private OntypeListener listener;
    private List<String> nameList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    private Context context;

    public HongBaoDialog(Context context) {
        super(context);
        this.context = context;
    }


    public void setOnTyepListener(OntypeListener listener){
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        dismissAnim(new ZoomOutExit());
        View inflate = View.inflate(context, R.layout.dialog_hongbao, null);
        inflate.setBackground(context.getResources().getDrawable(R.color.white));
        initView(inflate);
        return inflate;
    }

    private void initView(View v) {
        btnSure = (Button) v.findViewById(R.id.btn_sure);
        btnCancel = (Button) v.findViewById(R.id.btn_cancel);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        radioGroup = (RadioGroup) v.findViewById(R.id.radio_group);

        // Buttons are built from nameList when the view is created, so setData must be called
        // before that; names set later do not appear.
        final int size = nameList.size();
        for (int i = 0; i < size; i++) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setText(nameList.get(i));
            radioButton.setButtonDrawable(null);
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.bg_hongbao), null);
            radioButton.setPadding(20, 30, 20, 0);
            radioGroup.addView(radioButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // On each check change the newly checked button gets a click listener that records its
        // text; findViewById works with i because RadioGroup gives an id to each child added
        // without one.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            RadioButton button = (RadioButton) findViewById(i);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkName = button.getText().toString();
                    // The type is found by name, pairing nameList and typeList by index; with
                    // duplicate names the last match wins, and no match keeps the earlier
                    // checkType.
                    for (int j = 0; j < size; j++) {

                        if (checkName.equals(nameList.get(j))) {
                            checkType = typeList.get(j);
                        }
                    }
                }
            });
        });

    }

    /**
     * Stores the lists as given; typeList is read at the indices of nameList.
     */
    public void setData(List<String> nameList, List<String> typeList) {
        this.nameList = nameList;
        this.typeList = typeList;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sure:
                // checkName stays empty until a button has been clicked.
                if (TextUtils.isEmpty(checkName)){
                    Toast.makeText(context, "请选择一项", Toast.LENGTH_SHORT).show();
                    return;
                }
                listener.getType(checkType, checkName);
                dismiss();
                break;

            case R.id.btn_cancel:
                dismiss();
                break;
        }

    }

    public interface OntypeListener{
        void getType(String s, String s_name);
    }
}
