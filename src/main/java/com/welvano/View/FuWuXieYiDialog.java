package com.welvano.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;

/**
 * Service agreement dialog (服务协议) shown before shop certification; the caller wires the agree
 * (tv_tongyi) and disagree (tv_no_tongyi) buttons through getCustomView. The layout is inflated
 * in the constructor, so its views can be reached before show.
 */
public class FuWuXieYiDialog extends BaseDialog<FuWuXieYiDialog> {

    private View customView;

    public FuWuXieYiDialog(Context context) {
        super(context);
        // Inflated here rather than in onCreateView, so getCustomView returns the very views the
        // dialog later shows, even before show.
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_fuwu_xieyi, null);
    }

    @Override
    public View onCreateView() {
        // The dialog takes 85% of the screen width.
        widthScale(0.85f);
        dismissAnim(new ZoomOutExit());
        return customView;
    }

    @Override
    public void setUiBeforShow() {
    }

    public View getCustomView() {
        return customView;
    }
}
