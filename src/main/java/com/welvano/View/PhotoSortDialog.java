/*
 * Collects a group name for a photo. setData stores a type and position and then shows the dialog.
 * When the confirm button is tapped, it passes the typed text with those two values to the
 * registered listener and closes the dialog.
 */
package com.welvano.View;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;

/**
 * 
 * @description :自定义照片分组dialog
 * 			
 */
public class PhotoSortDialog extends BaseDialog<PhotoSortDialog> {

	private OnSortDialogClickListener listener;
	private EditText editText;
	private Button btnSure;
	private Button btnCancle;
	/**
	 * The type and position are never read here; they are only handed back to the listener
	 * unchanged.
	 */
	private int type;
	private int position;
	private Context context;

	public PhotoSortDialog(Context context) {
		super(context);
		this.context = context;
	}



	/**
	 * desc :设置数据
	 */
	public void setData(int type,int position) {

		this.type = type;
		this.position = position;
		// The fields are set before show() so that the confirm handler reports this call's values.
		show();
	}




	@Override
	public View onCreateView() {
		widthScale(0.85f);
		dismissAnim(new ZoomOutExit());
		View inflate = View.inflate(context, R.layout.dialog_sort, null);
		editText = (EditText) inflate.findViewById(R.id.et_sort);
		btnSure = (Button) inflate.findViewById(R.id.btn_sure);
		btnCancle = (Button) inflate.findViewById(R.id.btn_cancel);
		// Gives the dialog a white background with corners rounded by 5dp.
		inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(
				Color.parseColor("#ffffff"), dp2px(5)));
		return inflate;
	}


	
	@Override
	public void setUiBeforShow() {
		btnSure.setOnClickListener(view -> {
            // The listener is called directly, so it must be registered through
            // setOnSrotClickListener before the user can confirm.
            listener.btnSureClickListener(editText.getText().toString(), type, position);
            dismiss();
        });
		btnCancle.setOnClickListener(view -> {
            // Cancel clears the field, but confirm does not, so after a confirm the typed text is
            // still there the next time the dialog is shown.
            editText.setText("");
            dismiss();
        });
	}

	public interface OnSortDialogClickListener {
		void btnSureClickListener(String name, int type, int position);
	}

	public void setOnSrotClickListener(OnSortDialogClickListener listener) {
		this.listener = listener;
	}

}
