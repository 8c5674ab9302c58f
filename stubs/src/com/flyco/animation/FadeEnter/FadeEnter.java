/* Stand-in for FlycoAnimation's FadeEnter (library not served): only the members this app calls. */
package com.flyco.animation.FadeEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/** The view fades in. */
public class FadeEnter extends BaseAnimatorSet {
    @Override
    protected Animator createAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 0, 1);
    }
}
