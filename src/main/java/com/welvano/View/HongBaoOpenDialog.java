package com.welvano.View;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;

/**
 * customView is never assigned here, so onCreateView returns null and getCustomView returns null.
 */
public class HongBaoOpenDialog extends BaseDialog<HongBaoOpenDialog> {
    private View customView;
    private Context context;

    public HongBaoOpenDialog(Context context) {
        super(context);
        this.context = context;


    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);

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
