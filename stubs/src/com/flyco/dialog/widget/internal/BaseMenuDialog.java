/* Stand-in for FlycoDialog's list dialogs' common part (library not served): only the members this app calls. */
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.List;

/**
 * A title over a list of texts. Clicking an item calls the listener (which may be set after
 * show()); without a listener the click just closes the dialog.
 */
public abstract class BaseMenuDialog<T extends BaseMenuDialog<T>> extends BaseDialog<T> {
    protected ListView mLv;
    protected LinearLayout mLlContainer;
    private TextView mTvTitle;
    private final List<String> mItems;

    private boolean mIsTitleShow = true;
    private String mTitle = "提示";
    private int mTitleTextColor = Color.parseColor("#8F8F8F");
    private int mItemTextColor = Color.parseColor("#303030");
    private OnOperItemClickL mListener;

    public BaseMenuDialog(Context context, List<String> items) {
        super(context);
        mItems = items;
    }

    @Override
    public View onCreateView() {
        int pad = dp2px(12);
        mLlContainer = new LinearLayout(mContext);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);

        LinearLayout card = new LinearLayout(mContext);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvTitle.setPadding(pad, pad, pad, pad);
        card.addView(mTvTitle, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mLv = new ListView(mContext);
        mLv.setAdapter(new ArrayAdapter<String>(mContext, 0, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tv.setPadding(pad, pad, pad, pad);
                tv.setTextColor(mItemTextColor);
                tv.setText(getItem(position));
                return tv;
            }
        });
        mLv.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onOperItemClick(parent, view, position, id);
            } else {
                dismiss();
            }
        });
        card.addView(mLv, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLlContainer.addView(card, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextColor(mTitleTextColor);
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

    public T itemTextColor(int itemTextColor) {
        mItemTextColor = itemTextColor;
        return self();
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mListener = listener;
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }
}
