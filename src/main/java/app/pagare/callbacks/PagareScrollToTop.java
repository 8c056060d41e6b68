package app.pagare.callbacks;

import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Brings the pay tab back to its top, then (posted after OpenSolsaVanRunnable, which opens the
 * blank form) scrolls the page at once to the form, right under the header. Not a smooth scroll:
 * that one waits for a frame, and the scroll view may meanwhile report the jump to the top as a
 * downward stop, on which onStopScrolling takes the page back to the list.
 */
public final class PagareScrollToTop implements Runnable {

    public final PagareFragment fragment;

    public PagareScrollToTop(PagareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.mScrollVIew != null) {
            fragment.mScrollVIew.scrollTo(0, 0);
            fragment.mHandler.post(new ScrollToDisposizioneFlagRunnable(fragment, false));
        }
    }
}
