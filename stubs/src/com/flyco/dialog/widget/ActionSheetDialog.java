/* Stand-in for FlycoDialog's ActionSheetDialog (library not served): only the members this app calls. */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.internal.BaseMenuDialog;

import java.util.Arrays;

/** A list of choices at the bottom of the screen with a cancel button under it. */
public class ActionSheetDialog extends BaseMenuDialog<ActionSheetDialog> {

    /** animateView is the view the sheet would animate from; this stand-in does not use it. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context, Arrays.asList(items));
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateView() {
        // There is no title row, while FlycoDialog's ActionSheetDialog shows one above the items
        // by default.
        View root = super.onCreateView();
        int pad = dp2px(10);
        mLlContainer.setPadding(pad, pad, pad, pad);
        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        cancel.setTextColor(Color.parseColor("#44A2FF"));
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setBackground(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        mLlContainer.addView(cancel, lp);
        return root;
    }
}
