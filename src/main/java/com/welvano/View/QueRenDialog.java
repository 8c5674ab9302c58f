/*
 * Confirm dialog whose layout is inflated once, in the constructor. Callers can reach its children
 * through getCustomView and attach handlers before showing it, and onCreateView only sets the
 * width and the exit animation before returning that same view.
 */
package com.welvano.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;

/**
 * 
 * @description :带确认取消按钮的Dialog
 * 			
 */
public class QueRenDialog extends BaseDialog<QueRenDialog> {
	
	private View customView;
	private Context context;

	public QueRenDialog(Context context) {
		super(context);
		this.context = context;
		customView = LayoutInflater.from(context).inflate(R.layout.dialog_que_ren, null);
	}
	
	@Override
	public View onCreateView() {
		widthScale(0.85f);
		dismissAnim(new ZoomOutExit());
		return customView;
	}
	
	@Override
	public void setUiBeforShow() {
	}
	
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}
	
	/**
	 * The same instance is used for the dialog's whole life, so handlers set on its children
	 * persist.
	 */
	public View getCustomView(){
		return customView;
	}

}
