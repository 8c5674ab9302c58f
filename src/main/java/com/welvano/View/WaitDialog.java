package com.welvano.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small "loading" dialog shown while a request runs: a spinner over a short text, on a dark
 * rounded-free box. Built in code, so it needs no layout.
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 20 dp turned into pixels; at density 3 this is 60 px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        // Alpha 0xCC makes the black box about 80% opaque.
        box.setBackgroundColor(0xCC000000);

        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        box.addView(text);

        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(box);
        if (getWindow() != null) {
            // Clears the default window background so only the dark box shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A touch outside does not close it; cancelable is left as it was.
        setCanceledOnTouchOutside(false);
    }
}
