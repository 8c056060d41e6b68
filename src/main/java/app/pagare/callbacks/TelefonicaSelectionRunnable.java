/*
 * Replays a telefonica payload on the PagareFragment: after the item is selected, the
 * LandingPageActivity is put in Ripeti mode and the Ripeti page is expanded.
 */
package app.pagare.callbacks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Telefonica selection Runnable - defers itemSelected execution.
 */
public final class TelefonicaSelectionRunnable implements Runnable {

    public final PagareFragment fragment;
    public final Object payload;

    public TelefonicaSelectionRunnable(PagareFragment fragment, Object payload) {
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Wraps payload as a TELSALIA item titled with the ricarica_telefonica string.
        final SelectorLevel2Item selectorLevel2Item = new SelectorLevel2Item(
                SelectorLevel2ItemType.TELSALIA,
                fragment.getResources().getString(
                        it.popso.SCRIGNOapp.R.string.ricarica_telefonica),
                payload);
        // Single-argument itemSelected, as for bonifico; the cast below requires the fragment to
        // be attached to a LandingPageActivity.
        fragment.itemSelected(selectorLevel2Item);
        ((LandingPageActivity) fragment.getActivity()).isRipetiActive = true;
        // hasCustomFlow is not touched here, unlike in the bonifico runnables.
        fragment.expandPageRipeti(true);
    }
}
