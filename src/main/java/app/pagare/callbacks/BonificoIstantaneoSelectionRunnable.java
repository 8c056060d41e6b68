/*
 * Replays an instant bonifico on the PagareFragment. The payload must be a
 * DettaglioBonificoIstantaneoResponse, or the first cast throws before anything is selected. It
 * receives the disposizione's tipo, is wrapped and selected as a BONIFICO item, and then the
 * LandingPageActivity gets its Ripeti and custom-flow flags before the Ripeti page is expanded.
 */
package app.pagare.callbacks;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoIstantaneoResponse;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * BonificoIstantaneo selection Runnable - prepares and dispatches payload to
 * itemSelected.
 */
public final class BonificoIstantaneoSelectionRunnable implements Runnable {

    public final PagareFragment fragment;
    public final Object payload;
    /**
     * Read only for its tipo; no other field of it is used.
     */
    public final Disposizione disposizione;

    public BonificoIstantaneoSelectionRunnable(PagareFragment fragment,
            Object payload, Disposizione disposizione) {
        this.fragment = fragment;
        this.payload = payload;
        this.disposizione = disposizione;
    }

    @Override
    public final void run() {
        ((DettaglioBonificoIstantaneoResponse) payload)
                .setTipo(disposizione.getTipo());

        final SelectorLevel2Item selectorLevel2Item = new SelectorLevel2Item(
                SelectorLevel2ItemType.BONIFICO,
                fragment.getResources().getString(
                        it.popso.SCRIGNOapp.R.string.bonifico),
                payload);
        // The two cast styles below behave the same and throw ClassCastException if the host
        // activity is not a LandingPageActivity.
        fragment.itemSelected(selectorLevel2Item);

        ((LandingPageActivity) fragment.getActivity()).isRipetiActive = true;
        LandingPageActivity.class
                .cast(fragment.getActivity()).hasCustomFlow = true;
        fragment.expandPageRipeti(true);
    }
}
