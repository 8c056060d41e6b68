/*
 * Turns on the scroll view's auto-scroll, then posts scrollToDisposizione to the fragment's
 * handler so that it runs in a later message than the flag change.
 */
package app.pagare.callbacks;

import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Scroll to Disposizione Runnable - enables scroll then defers to
 * scrollToDisposizione.
 */
public final class ScrollToDisposizioneRunnable implements Runnable {

    public final PagareFragment fragment;

    public ScrollToDisposizioneRunnable(PagareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Set first so the flag is already on when the posted scroll runs.
        fragment.mScrollVIew.autoScroll = true;
        fragment.mHandler.post(new Runnable() {
            @Override
            public void run() {
                fragment.scrollToDisposizione();
            }
        });
    }
}
