/*
 * A Scroller whose explicit-duration scrolls last duration times scaleFactor.
 */
package app.cardblock;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScalingScroller extends Scroller {

    /**
     * The factor applied to the scroll duration.
     */
    public double scaleFactor = 1.0;

    public ScalingScroller(Context context, Interpolator interpolator) {

        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {

        double t = (double)duration;
        // Example: 250 with scaleFactor 1.5 gives 375; the int cast truncates, so 100 × 0.333
        // gives 33.
        super.startScroll(startX, startY, dx, dy, (int)(t * scaleFactor));
    }

}
