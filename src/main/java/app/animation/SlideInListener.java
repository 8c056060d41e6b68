/*
 * Wraps the clock hand rotation. On start, it marks that a stop should cancel the current animator
 * and reports the clock start. On end, it reveals the progress bar, slides the cash icon to the
 * bar's far end while widening the bar over clockDuration, and chains JumpAnimationListener.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import it.bps.scrigno.helpers.instantanimation.InstantAnimation;

public class SlideInListener implements Animator.AnimatorListener {

    public final InstantAnimation animation;

    public SlideInListener(InstantAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.animation.cancelAnimatorOnStop = true;
        if (this.animation.listener != null) {
            this.animation.listener.onClockStarted();
        }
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
        // A reversed clock keeps repeating, so its end is ignored unless the animation was
        // stopped.
        if (!this.animation.stopped && this.animation.clockReversed) {
            return;
        }

        this.animation.handler.postDelayed(new ShowViewRunnable(this.animation), 90);

        AnimatorSet animatorSet = new AnimatorSet();
        // Centers the icon on the container's right end; for example, start 20, width 300 and icon
        // 24 give 20 + 300 - 12 = 308.
        final float x = this.animation.progressStartX + this.animation.progressContainer.getMeasuredWidth() - this.animation.cashIco.getWidth() / 2;
        ObjectAnimator transX = ObjectAnimator.ofFloat(this.animation.cashIco, "translationX", x);

        ObjectAnimator progressRight = ObjectAnimator.ofInt(this.animation.progressForeground, "right", 0, this.animation.progressWidth);
        // The 90 ms delay matches the postDelayed above, so the bar grows as it becomes visible.
        progressRight.setStartDelay(90);

        animatorSet.playTogether(transX, progressRight);

        animatorSet.addListener(new JumpAnimationListener(this.animation));

        animatorSet.setDuration(this.animation.clockDuration);
        animatorSet.setInterpolator(new DecelerateInterpolator(1.6f));
        if (!this.animation.canceled) {
            animatorSet.start();
            this.animation.animator = animatorSet;
        }

        // Cleared once the slide set is built, whether or not it was started.
        this.animation.cancelAnimatorOnStop = false;
    }
}
