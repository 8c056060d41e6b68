/*
 * Second stage: when the intro set ends, this rotates the clock hand to clockSweep degrees over
 * totalDuration at a linear rate, restarting forever when clockReversed is set, and chains
 * SlideInListener.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import it.bps.scrigno.helpers.instantanimation.InstantAnimation;
import it.popso.SCRIGNOapp.R;

public class ClockHandListener implements Animator.AnimatorListener {

    public final InstantAnimation animation;

    public ClockHandListener(InstantAnimation animation) {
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
        // Puts the pivot at the hand's horizontal middle and, below, one hand length down from its
        // top, so the hand turns about that point.
        this.animation.clockHand.setPivotX(this.animation.clockHand.getWidth() / 2);
        float lenght = this.animation.getResources().getDimension(R.dimen.animation_clock_hand_lenght);
        this.animation.clockHand.setPivotY(lenght);

        ObjectAnimator rotation = ObjectAnimator.ofFloat(this.animation.clockHand, "rotation", this.animation.clockSweep);
        // An infinitely repeating rotation ends only when it is ended or canceled from outside.
        if (this.animation.clockReversed) {
            rotation.setRepeatCount(ValueAnimator.INFINITE);
            rotation.setRepeatMode(ValueAnimator.RESTART);
        }
        rotation.addListener(new SlideInListener(this.animation));
        rotation.setDuration(this.animation.totalDuration);
        rotation.setInterpolator(new LinearInterpolator());

        // When stopped, the hand is set to its final angle and end() finishes the unstarted
        // animator at once, which still fires SlideInListener so the chain moves on.
        if (!this.animation.stopped) {
            rotation.start();
        } else {
            this.animation.clockHand.setRotation(this.animation.clockSweep);
            rotation.end();
        }
        this.animation.animator = rotation;
    }
}
