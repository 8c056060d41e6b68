/*
 * Posted by SlideInListener with a 90 ms delay, this makes the progress foreground visible just as
 * the bar starts to grow.
 */
package app.animation;

import android.view.View;

import it.bps.scrigno.helpers.instantanimation.InstantAnimation;

public class ShowViewRunnable implements Runnable {

    public final InstantAnimation animation;

    public ShowViewRunnable(InstantAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void run() {
        this.animation.progressForeground.setVisibility(View.VISIBLE);
    }
}
