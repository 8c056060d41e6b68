/*
 * First stage: reports the start, then fades in, grows and moves the cash icon to the progress
 * start, and afterwards fades in and grows the clock, chaining ClockHandListener. The set is
 * stored as the current animator whether it plays or, when stopped, is ended at once.
 */
package app.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import it.bps.scrigno.helpers.instantanimation.InstantAnimation;
import it.popso.SCRIGNOapp.R;

public class StartAnimationRunnable implements Runnable {

    public final InstantAnimation animation;

    public StartAnimationRunnable(InstantAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void run() {
        if (this.animation.listener != null) {
            this.animation.listener.onAnimationStarted();
        }

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator jumpAlpha = ObjectAnimator.ofFloat(this.animation.cashIco, "alpha", 1f);

        // Subtracting half the icon's full side centers it on progressStartX; for example, 200
        // minus half of 48 gives 176.
        float cashIcoStartX = this.animation.progressStartX - this.animation.getResources().getDimension(R.dimen.animation_cash_ico_side_full) / 2;

        ObjectAnimator jumpT = ObjectAnimator.ofFloat(this.animation.cashIco, "translationX", cashIcoStartX);

        ObjectAnimator jumpXZoom = ObjectAnimator.ofFloat(this.animation.cashIco, "scaleX", .2f, 1f);
        ObjectAnimator jumpYZoom = ObjectAnimator.ofFloat(this.animation.cashIco, "scaleY", .2f, 1f);

        ObjectAnimator clockAlpha = ObjectAnimator.ofFloat(this.animation.clockContainer, "alpha", 1f);

        ObjectAnimator clockXZoom = ObjectAnimator.ofFloat(this.animation.clockContainer, "scaleX", .2f, 1f);
        ObjectAnimator clockYZoom = ObjectAnimator.ofFloat(this.animation.clockContainer, "scaleY", .2f, 1f);

        animatorSet.play(jumpAlpha).with(jumpT).with(jumpXZoom).with(jumpYZoom);
        // after(jumpAlpha) places the clock group behind the icon group, so the two run one after
        // the other.
        animatorSet.play(clockAlpha).with(clockXZoom).with(clockYZoom).after(jumpAlpha);

        // The set's duration applies to each child, so the whole sequence takes about twice
        // jumpDuration.
        animatorSet.setDuration(this.animation.jumpDuration);

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        animatorSet.addListener(new ClockHandListener(this.animation));

        if (!this.animation.stopped) {
            animatorSet.start();
        } else {
            animatorSet.end();
        }
        this.animation.animator = animatorSet;
    }

}
