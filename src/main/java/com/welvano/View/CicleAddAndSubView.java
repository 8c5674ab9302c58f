package com.welvano.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper: a minus button, the count and a plus button in a row. A tap on minus lowers
 * the count by one (not below 0), a tap on plus raises it by one, and the listener then hears
 * the kind of change (TYPE_SUB = 1, TYPE_ADD = 2, the same codes as the cart's operType) and the
 * new count. setNum only shows a count and does not call the listener.
 */
public class CicleAddAndSubView extends LinearLayout {

    public static final int TYPE_SUB = 1;
    public static final int TYPE_ADD = 2;

    private TextView btnSub;
    private TextView tvNum;
    private TextView btnAdd;
    private int num;
    private OnNumChangeListener onNumChangeListener;

    public interface OnNumChangeListener {
        void onNumChange(View view, int operType, int num);
    }

    public CicleAddAndSubView(Context context) {
        super(context);
        init(context);
    }

    public CicleAddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is 24 dp in pixels; at density 2 it gives a minimum of 48 px per cell.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        btnSub = makeText(context, "－", size);
        tvNum = makeText(context, "0", size);
        btnAdd = makeText(context, "＋", size);
        addView(btnSub);
        addView(tvNum);
        addView(btnAdd);
        btnSub.setOnClickListener(v -> {
            // At 0, a tap changes nothing and the listener is not called.
            if (num <= 0) {
                return;
            }
            // The count is set before the listener runs, so the listener and getNum() see the new
            // value.
            setNum(num - 1);
            if (onNumChangeListener != null) {
                // The view itself is passed, so one listener can serve several steppers.
                onNumChangeListener.onNumChange(this, TYPE_SUB, num);
            }
        });
        btnAdd.setOnClickListener(v -> {
            // There is no upper limit.
            setNum(num + 1);
            if (onNumChangeListener != null) {
                onNumChangeListener.onNumChange(this, TYPE_ADD, num);
            }
        });
    }

    private TextView makeText(Context context, String text, int size) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(size);
        textView.setMinHeight(size);
        return textView;
    }

    /**
     * Any value is accepted, including a negative one, and the listener is not told.
     */
    public void setNum(int num) {
        this.num = num;
        tvNum.setText(String.valueOf(num));
    }

    public int getNum() {
        return num;
    }

    /**
     * GONE also frees the button's space, so the row gets shorter.
     */
    public void setBtnSubShow(boolean show) {
        btnSub.setVisibility(show ? VISIBLE : GONE);
    }

    public void setBtnAddShow(boolean show) {
        btnAdd.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }
}
