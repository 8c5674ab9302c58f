/* Stand-in for FlycoDialog's NormalDialog (library not served): only the members this app calls. */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

/**
 * An alert dialog with a line under its title. STYLE_ONE puts the title on the left, STYLE_TWO
 * centres it.
 */
public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    private int mStyle = STYLE_ONE;
    private int mTitleLineColor = Color.parseColor("#61AEDC");
    private View mTitleLine;

    public NormalDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View root = super.onCreateView();
        mTitleLine = new View(mContext);
        mLlContainer.addView(mTitleLine, 1, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp2px(1)));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        mTvTitle.setGravity(mStyle == STYLE_TWO ? Gravity.CENTER : Gravity.START);
        mTitleLine.setVisibility(mTvTitle.getVisibility());
        mTitleLine.setBackgroundColor(mTitleLineColor);
    }

    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    public NormalDialog titleLineColor(int titleLineColor) {
        mTitleLineColor = titleLineColor;
        return this;
    }
}
