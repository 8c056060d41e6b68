package app.pagare.callbacks;

import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Scroll to Disposizioni List Runnable - scrolls to the disposizioni list.
 */
public final class ScrollToDisposizioniListRunnable implements Runnable {

    public final PagareFragment fragment;

    public ScrollToDisposizioniListRunnable(PagareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Always scrolls with true.
        fragment.scrollToDisposizioniList(true);
    }
}
