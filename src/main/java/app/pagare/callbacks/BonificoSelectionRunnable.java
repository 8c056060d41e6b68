/*
 * Replays a standard bonifico on the PagareFragment in the same order of steps as
 * BonificoIstantaneoSelectionRunnable, but with a DettaglioBonificoResponse payload. The
 * disposizione's tipo is written onto the payload first. Then the payload is selected as a
 * BONIFICO item, the Ripeti and custom-flow flags are set on the LandingPageActivity, and the
 * Ripeti page is expanded.
 */
package app.pagare.callbacks;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoResponse;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Bonifico selection Runnable - prepares and dispatches payload to itemSelected.
 */
public final class BonificoSelectionRunnable implements Runnable {

    public final PagareFragment fragment;
    public final Object payload;
    public final Disposizione disposizione;

    public BonificoSelectionRunnable(PagareFragment fragment, Object payload, Disposizione disposizione) {
        this.fragment = fragment;
        this.payload = payload;
        this.disposizione = disposizione;
    }

    @Override
    public final void run() {
        ((DettaglioBonificoResponse) payload).setTipo(disposizione.getTipo());
        // By this point the payload must be a DettaglioBonificoResponse; any other type fails in
        // the cast above, before itemSelected is reached.
        final SelectorLevel2Item selectorLevel2Item = new SelectorLevel2Item(SelectorLevel2ItemType.BONIFICO,
                fragment.getResources().getString(
                        it.popso.SCRIGNOapp.R.string.bonifico),
                payload);
        fragment.itemSelected(selectorLevel2Item);
        ((LandingPageActivity) fragment.getActivity()).isRipetiActive = true;
        LandingPageActivity.class.cast(fragment.getActivity()).hasCustomFlow = true;
        fragment.expandPageRipeti(true);
    }
}
