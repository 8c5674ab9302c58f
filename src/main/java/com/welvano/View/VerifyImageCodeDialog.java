/*
 * Wraps the dialog_verifycode layout in a flyco BaseDialog at a 0.85 width scale. The layout is
 * inflated once in the constructor and onCreateView returns that same instance, so views found
 * through getCustomView, even before show, are the ones displayed.
 */
package com.welvano.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;

public class VerifyImageCodeDialog extends BaseDialog<VerifyImageCodeDialog> {

    private Context context;

    private View customView;

    public VerifyImageCodeDialog(Context context) {
        super(context);
        this.context = context;
        customView=LayoutInflater.from(context).inflate(R.layout.dialog_verifycode,null);
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        return customView;
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public View getCustomView() {
        return customView;
    }
}
