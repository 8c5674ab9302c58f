package com.welvano.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.welvano.R;

/**
 * Referral rules dialog (推广规则); the caller closes it through the tv_tongyi button it finds with
 * getCustomView. The layout is inflated in the constructor, so its views can be reached before
 * show.
 */
public class SpreadRuleDialog extends BaseDialog<SpreadRuleDialog> {

    private View customView;

    public SpreadRuleDialog(Context context) {
        super(context);
        // Inflated here rather than in onCreateView, so the caller can find tv_tongyi through
        // getCustomView before show.
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_spread_rule, null);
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
