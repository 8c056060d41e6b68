/*
 * Resets the operation list and scrolls back to it: it clears the dialog's items, enables
 * auto-scroll, selects operation 0 and posts the scroll.
 */
package app.pagare.callbacks;

import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;

/**
 * Reset scroll Runnable - clears list data then scrolls to operation list.
 */
public final class ResetScrollRunnable implements Runnable {

    public final PagareFragment fragment;
    public final BaseDialogFragment items;

    public ResetScrollRunnable(PagareFragment fragment, BaseDialogFragment items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        items.clear();
        fragment.mScrollVIew.autoScroll = true;
        fragment.setSelectedOperationIndex(0);
        // Posted rather than called, so the list scroll runs after this runnable returns, once the
        // reset above is in place.
        fragment.mHandler.post(new ScrollToDisposizioniListRunnable(fragment));
    }
}
