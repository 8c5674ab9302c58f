/* Stand-in for FlycoAnimation's BaseAnimatorSet (library not served): only the members this app calls. */
package com.flyco.animation;

import android.animation.Animator;
import android.view.View;

/**
 * An effect that can be played once on a view. Subclasses say which animators make it up.
 */
public abstract class BaseAnimatorSet {
    private static final long DURATION = 500;

    /** The animators of this effect for the given view, still to be started. */
    protected abstract Animator createAnimator(View view);

    /** Plays the effect on the view. */
    public void playOn(View view) {
        // Unlike FlycoAnimation, the view's alpha, scale, rotation and translation are not reset
        // before the effect starts.
        Animator animator = createAnimator(view);
        animator.setDuration(DURATION);
        animator.start();
    }
}
