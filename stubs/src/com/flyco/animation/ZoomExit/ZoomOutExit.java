/* Stand-in for FlycoAnimation's ZoomOutExit (library not served): only the members this app calls. */
package com.flyco.animation.ZoomExit;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/** The view shrinks to nothing while it fades out. */
public class ZoomOutExit extends BaseAnimatorSet {
    @Override
    protected Animator createAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1, 0),
                ObjectAnimator.ofFloat(view, "scaleY", 1, 0),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
        return set;
    }
}
