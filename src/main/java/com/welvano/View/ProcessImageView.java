package com.welvano.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for an uploaded picture; callers load images into it like any ImageView.
 */
public class ProcessImageView extends AppCompatImageView {

    /**
     * Adds no behaviour of its own. Both constructors only pass through to AppCompatImageView.
     */
    public ProcessImageView(Context context) {
        super(context);
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
