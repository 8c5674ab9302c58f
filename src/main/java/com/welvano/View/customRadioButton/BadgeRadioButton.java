package com.welvano.View.customRadioButton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button used as a bottom tab (the chat tab); it behaves as a plain radio button.
 */
public class BadgeRadioButton extends AppCompatRadioButton {

    /**
     * Adds no behaviour of its own. Both constructors only pass through to AppCompatRadioButton.
     */
    public BadgeRadioButton(Context context) {
        super(context);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
