/*
 * Wraps a bonifico payload as a BONIFICO selector item and replays it on the PagareFragment. The
 * item goes to itemSelected first; only after that are the Ripeti and custom-flow flags set on the
 * hosting LandingPageActivity and the Ripeti page expanded.
 */
package app.pagare.callbacks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Bonifico default selection Runnable - wraps payload and dispatches to itemSelected.
 */
public final class BonificoDefaultSelectionRunnable implements Runnable {

    public final PagareFragment fragment;
    /**
     * Handed to the selector item as it is; no type is required of it here.
     */
    public final Object payload;

    public BonificoDefaultSelectionRunnable(PagareFragment fragment, Object payload) {
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final SelectorLevel2Item selectorLevel2Item = new SelectorLevel2Item(SelectorLevel2ItemType.BONIFICO,
                fragment.getResources().getString(
                        it.popso.SCRIGNOapp.R.string.bonifico),
                payload);
        // The fragment must be attached to a LandingPageActivity when this runs, because
        // getActivity() is cast on the next lines.
        fragment.itemSelected(selectorLevel2Item);
        ((LandingPageActivity) fragment.getActivity()).isRipetiActive = true;
        ((LandingPageActivity) fragment.getActivity()).hasCustomFlow = true;
        fragment.expandPageRipeti(true);
    }
}
