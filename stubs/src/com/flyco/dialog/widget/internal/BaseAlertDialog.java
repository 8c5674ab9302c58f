/* Stand-in for FlycoDialog's alert dialog base (library not served): only the members this app calls. */
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * A title, a message and one to three buttons in a row. Button i shows text i and calls listener
 * i; a button without a listener just closes the dialog. Listeners may be set after show().
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    /**
     * Builds the title, message and a row of three buttons once, then setUiBeforShow copies the
     * chained settings into them on every show and hides the buttons past mBtnNum.
     */
    protected TextView mTvTitle;
    protected LinearLayout mLlContainer;
    private TextView mTvContent;
    private final TextView[] mBtns = new TextView[3];

    private boolean mIsTitleShow = true;
    private String mTitle = "温馨提示";
    private int mTitleTextColor = Color.parseColor("#333333");
    private String mContent = "";
    private int mContentGravity = Gravity.CENTER_VERTICAL;
    private int mBtnNum = 2;
    private String[] mBtnTexts;
    private int[] mBtnTextColors;
    private OnBtnClickL[] mListeners = new OnBtnClickL[0];

    public BaseAlertDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    @Override
    public View onCreateView() {
        int pad = dp2px(15);
        mLlContainer = new LinearLayout(mContext);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        mLlContainer.setBackground(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));

        mTvTitle = new TextView(mContext);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setPadding(pad, pad, pad, 0);
        mLlContainer.addView(mTvTitle);

        mTvContent = new TextView(mContext);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvContent.setTextColor(Color.parseColor("#666666"));
        mTvContent.setPadding(pad, pad, pad, pad);
        mLlContainer.addView(mTvContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout llBtns = new LinearLayout(mContext);
        for (int i = 0; i < mBtns.length; i++) {
            final int index = i;
            TextView btn = new TextView(mContext);
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btn.setPadding(0, pad, 0, pad);
            btn.setOnClickListener(v -> {
                if (index < mListeners.length && mListeners[index] != null) {
                    mListeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            llBtns.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            mBtns[i] = btn;
        }
        mLlContainer.addView(llBtns, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvContent.setText(mContent);
        mTvContent.setGravity(mContentGravity);
        String[] texts = mBtnTexts != null ? mBtnTexts
                : mBtnNum == 1 ? new String[]{"确定"} : new String[]{"取消", "确定", "继续"};
        for (int i = 0; i < mBtns.length; i++) {
            mBtns[i].setVisibility(i < mBtnNum ? View.VISIBLE : View.GONE);
            mBtns[i].setText(i < texts.length ? texts[i] : "");
            boolean colored = mBtnTextColors != null && i < mBtnTextColors.length;
            mBtns[i].setTextColor(colored ? mBtnTextColors[i] : Color.parseColor("#333333"));
        }
    }

    public T isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return self();
    }

    public T title(String title) {
        mTitle = title;
        return self();
    }

    public T titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return self();
    }

    public T content(String content) {
        mContent = content;
        return self();
    }

    public T contentGravity(int contentGravity) {
        mContentGravity = contentGravity;
        return self();
    }

    /** How many buttons show, 1 to 3. */
    public T btnNum(int btnNum) {
        // Out-of-range counts are clamped here, so 5 gives 3 and 0 gives 1, where the library
        // throws an IllegalStateException instead.
        mBtnNum = Math.max(1, Math.min(3, btnNum));
        return self();
    }

    public T btnText(String... btnTexts) {
        mBtnTexts = btnTexts;
        return self();
    }

    public T btnTextColor(int... btnTextColors) {
        mBtnTextColors = btnTextColors;
        return self();
    }

    /** One listener per button, in button order. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }
}
