/*
 * Last step of the chain: when the jump-and-fade set ends, it reports completion to the shared
 * animation's listener, if one is set. The other callbacks do nothing.
 */
package app.animation;

import android.animation.Animator;

import it.bps.scrigno.helpers.instantanimation.InstantAnimation;

public class AnimationEndListener implements Animator.AnimatorListener {

    public final InstantAnimation animation;

    public AnimationEndListener(InstantAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // NOP
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // NOP
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so completion is reported in that case
        // too.
        if (this.animation.listener != null) {
            this.animation.listener.onAnimationFinished();
        }
    }
}
