package com.welvano.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of five stars for giving a score. Tapping star n lights stars 1 to n and tells the
 * listener the score n, with this view as the sender. It starts with no star lit (score 0).
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private OnRatingListener onRatingListener;
    private int starCount;

    public interface OnRatingListener {
        void onRating(Object sender, int ratingCount);
    }

    public RatingBarView(Context context) {
        super(context);
        init(context);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // The score is 1-based: the first star gives 1 and the fifth gives 5.
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.btn_star_big_off);
            star.setOnClickListener(v -> {
                // Stars are lit before the listener runs, so getStarCount already returns the new
                // score inside onRating.
                setStar(count);
                if (onRatingListener != null) {
                    onRatingListener.onRating(RatingBarView.this, count);
                }
            });
            addView(star);
        }
    }

    private void setStar(int count) {
        starCount = count;
        // Child i is star i + 1, so count 3 lights children 0, 1 and 2. This relies on the view
        // holding only the star ImageViews added in init.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < count
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    /**
     * 0 until a star has been tapped.
     */
    public int getStarCount() {
        return starCount;
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }
}
