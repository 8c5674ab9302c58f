/*
 * Confirm dialog with an input field, whose layout is inflated once in the constructor. Callers
 * reach the field and buttons through getCustomView before or after showing it, and onCreateView
 * only sets the width and the exit animation before returning that same view.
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
 * @description :带输入框的确认Dialog
 */
public class ShuRuQueRenDialog extends BaseDialog<ShuRuQueRenDialog> {
	
	private View customView;
	private Context context;

	public ShuRuQueRenDialog(Context context) {
		super(context);
		this.context = context;
		customView = LayoutInflater.from(context).inflate(R.layout.dialog_que_ren_shu_ru, null);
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
	 * Returns the same view for the dialog's whole life, so handlers and text set on its children
	 * persist.
	 */
	public View getCustomView(){
		return customView;
	}

}
