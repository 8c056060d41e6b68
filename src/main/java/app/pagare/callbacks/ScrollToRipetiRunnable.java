/*
 * Scrolls the PagareFragment to the Ripeti disposizione with both flags true; DelayedScrollAction
 * posts it 300 ms after each emission.
 */
package app.pagare.callbacks;

import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Scroll to Ripeti Runnable - dispatches scrollToDisposizioneRipeti(true, true).
 */
public final class ScrollToRipetiRunnable implements Runnable {

    public final PagareFragment fragment;

    public ScrollToRipetiRunnable(PagareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.scrollToDisposizioneRipeti(true, true);
    }
}
