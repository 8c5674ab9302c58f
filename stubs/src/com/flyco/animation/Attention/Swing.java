/* Stand-in for FlycoAnimation's Swing (library not served): only the members this app calls. */
package com.flyco.animation.Attention;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/** The view swings left and right around its centre, each swing smaller than the last. */
public class Swing extends BaseAnimatorSet {
    @Override
    protected Animator createAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "rotation", 0, 10, -10, 6, -6, 3, -3, 0);
    }
}
