/*
 * Third stage: reports that progress has started when the slide set begins. Once that set ends, it
 * plays the cash icon's final jump over handDuration: a move right, an up-and-down arc, a shrink
 * to nothing and a fade. It then hands off to AnimationEndListener, and the set becomes the shared
 * current animator only if the animation was not canceled.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;

import it.bps.scrigno.helpers.instantanimation.InstantAnimation;
import it.popso.SCRIGNOapp.R;

public class JumpAnimationListener implements Animator.AnimatorListener {

    public final InstantAnimation animation;

    public JumpAnimationListener(InstantAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.animation.listener != null) {
            this.animation.listener.onProgressStarted();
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

        AnimatorSet animatorSet = new AnimatorSet();

        // getX() already includes any translation, so the target is the current position plus one
        // width; for example, x 100 and width 40 give translationX 140.
        final float destX = this.animation.cashIco.getX() + this.animation.cashIco.getWidth();
        ObjectAnimator xAnimation = ObjectAnimator.ofFloat(this.animation.cashIco, "translationX", destX);

        float jump1 = this.animation.getResources().getDimension(R.dimen.animation_jump_step1);
        float jump2 = this.animation.getResources().getDimension(R.dimen.animation_jump_step2);
        float jump3 = this.animation.getResources().getDimension(R.dimen.animation_jump_step3);

        float r = this.animation.cashIcoY;

        // Seven keyframes spread evenly over the duration rise through jump1, jump2 and jump3,
        // then fall back symmetrically to the starting cashIcoY.
        ObjectAnimator yAnimation = ObjectAnimator.ofFloat(this.animation.cashIco, "translationY", r, r - jump1, r - jump2, r - jump3, r - jump2, r - jump1, r);

        ObjectAnimator xZoomAnimation  = ObjectAnimator.ofFloat(this.animation.cashIco, "scaleX", 1f, 0f);
        ObjectAnimator yZoomAnimation  = ObjectAnimator.ofFloat(this.animation.cashIco, "scaleY", 1f, 0f);
        ObjectAnimator alphaAnimation  = ObjectAnimator.ofFloat(this.animation.cashIco, "alpha", 0f);
        // The fade waits a seventh of the duration, so the icon stays visible as the jump begins;
        // for example, 700 ms gives a 100 ms delay.
        alphaAnimation.setStartDelay(this.animation.handDuration / 7L);

        animatorSet.playTogether(xAnimation, yAnimation, xZoomAnimation, yZoomAnimation, alphaAnimation);

        animatorSet.setDuration(this.animation.handDuration);
        animatorSet.setInterpolator(new AccelerateInterpolator(1.3f));

        animatorSet.addListener(new AnimationEndListener(this.animation));

        // When canceled, the set is built but neither started nor stored, so AnimationEndListener
        // never runs and no finish is reported.
        if (!this.animation.canceled) {
            animatorSet.start();
            this.animation.animator = animatorSet;
        }
    }
}
