/* Stand-in for FlycoAnimation's BounceTopEnter (library not served): only the members this app calls. */
package com.flyco.animation.BounceEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/** The view drops in from above and bounces a little before it settles. */
public class BounceTopEnter extends BaseAnimatorSet {
    @Override
    protected Animator createAnimator(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        return ObjectAnimator.ofFloat(view, "translationY",
                -250 * density, 30 * density, -10 * density, 0);
    }
}
