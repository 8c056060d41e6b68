/*
 * Replays a ricarica carta payload on the PagareFragment. It wraps the payload as a RICARICACARTA
 * item titled from the ricarica_carta string, selects it, marks the activity as in Ripeti mode and
 * expands the Ripeti page.
 */
package app.pagare.callbacks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Ricarica Carta selection Runnable - defers itemSelected execution.
 */
public final class RicaricaCartaSelectionRunnable implements Runnable {

    public final PagareFragment fragment;
    public final Object payload;

    public RicaricaCartaSelectionRunnable(PagareFragment fragment, Object payload) {
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final SelectorLevel2Item selectorLevel2Item = new SelectorLevel2Item(
                SelectorLevel2ItemType.RICARICACARTA,
                fragment.getString(it.popso.SCRIGNOapp.R.string.ricarica_carta),
                payload);
        // Uses the two-argument itemSelected with true, unlike the bonifico runnables.
        fragment.itemSelected(selectorLevel2Item, true);
        ((LandingPageActivity) fragment.getActivity()).isRipetiActive = true;
        // Only isRipetiActive is set on the activity here; hasCustomFlow is left as it was.
        fragment.expandPageRipeti(true);
    }
}
