/*
 * Runs scrollToDisposizione on the PagareFragment with the stored flag as the middle argument and
 * false for the other two; DelayedScrollToDisposizioneAction posts it with its scrollFlag.
 */
package app.pagare.callbacks;

import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Scroll to Disposizione Flag Runnable - dispatches scrollToDisposizione with
 * the given flag.
 */
public final class ScrollToDisposizioneFlagRunnable implements Runnable {

    public final PagareFragment fragment;
    public final boolean animated;

    public ScrollToDisposizioneFlagRunnable(PagareFragment fragment, boolean animated) {
        this.fragment = fragment;
        this.animated = animated;
    }

    @Override
    public final void run() {
        fragment.scrollToDisposizione(false, animated, false);
    }
}
