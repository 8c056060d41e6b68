package app.pagare.callbacks;

import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Brings the pay tab back to its top, where a blank form opens.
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
        }
    }
}
