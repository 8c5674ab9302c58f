package com.welvano.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager as tall as its tallest page, for use inside a scrolling parent. When maxHeight is
 * above 0 the height is capped at it; -1 means no cap. Callers change maxHeight and then call
 * requestLayout.
 */
public class WrapContentHeightViewPager extends ViewPager {

    public int maxHeight = -1;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height lets each page report its full natural height. Only pages
            // already added as children count toward the height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // A maxHeight of 0 or below means no cap.
        if (maxHeight > 0 && height > maxHeight) {
            height = maxHeight;
        }
        // EXACTLY fixes the pager at the tallest page; this is 0 while there are no pages yet.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
