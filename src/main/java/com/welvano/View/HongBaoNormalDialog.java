/*
 * Wraps a fixed layout in a dialog at 85% of screen width that zooms out on dismiss. The layout is
 * inflated in the constructor, so callers can reach its views through getCustomView before show,
 * and onCreateView returns that same view.
 */
package com.welvano.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;

public class HongBaoNormalDialog extends BaseDialog<HongBaoNormalDialog> {
    private Context context;
    private View customView;

    public HongBaoNormalDialog(Context context) {
        super(context);
        this.context = context;
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_hongbao_normal, null);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        dismissAnim(new ZoomOutExit());
        return customView;
    }

    /**
     * 获取 findViewById
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * 获取inflate
     */
    public View getCustomView() {
        return customView;
    }

    @Override
    public void setUiBeforShow() {

    }
}
