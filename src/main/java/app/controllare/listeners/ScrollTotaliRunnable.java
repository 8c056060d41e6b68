/*
 * Scrolls the fragment to its totals at once and resets the LandingPageActivity selector position.
 * It then posts ItemSelectedRunnable with the same data on the fragment's handler 50 ms later, so
 * the selection is handled after the scroll.
 */
package app.controllare.listeners;

import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;

public final class ScrollTotaliRunnable implements Runnable {
    public final ControllareFragment subscriber;
    public final Object data;

    public ScrollTotaliRunnable(ControllareFragment subscriber, Object data) {
        this.subscriber = subscriber;
        this.data = data;
    }

    @Override
    public final void run() {
        subscriber.scrollToTotaliImmediate();
        LandingPageActivity.class.cast(subscriber.getActivity()).resetSelettoreY();
        subscriber.mHandler.postDelayed(new ItemSelectedRunnable(this.subscriber, this.data), 50L);
    }
}
