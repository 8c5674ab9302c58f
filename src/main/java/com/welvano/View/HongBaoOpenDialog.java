package com.welvano.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;

/**
 * Dialog around a fixed layout inflated in the constructor, so callers can fetch views via
 * getCustomView before show.
 */
public class HongBaoOpenDialog extends BaseDialog<HongBaoOpenDialog> {
    private View customView;
    private Context context;

    public HongBaoOpenDialog(Context context) {
        super(context);
        this.context = context;
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_hongbao_open, null);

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
