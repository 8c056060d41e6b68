package app.pagare.callbacks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Bonifico default selection Runnable - wraps payload and dispatches to itemSelected.
 */
public final class BonificoDefaultSelectionRunnable implements Runnable {

    public final PagareFragment.DefaultBonificoSubscriber subscriber;
    public final Object payload;

    public BonificoDefaultSelectionRunnable(PagareFragment.DefaultBonificoSubscriber subscriber, Object payload) {
        this.subscriber = subscriber;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // payload is passed unchanged; unlike the other bonifico selections, no tipo is set.
        final SelectorLevel2Item selectorLevel2Item = new SelectorLevel2Item(SelectorLevel2ItemType.BONIFICO,
                subscriber.fragment.getResources().getString(
                        it.popso.SCRIGNOapp.R.string.bonifico),
                payload);
        // Ripeti and the custom flow are flagged after selection, as in the other bonifico
        // runnables.
        subscriber.fragment.itemSelected(selectorLevel2Item);
        ((LandingPageActivity) subscriber.fragment.getActivity()).isRipetiActive = true;
        ((LandingPageActivity) subscriber.fragment.getActivity()).hasCustomFlow = true;
        subscriber.fragment.expandPageRipeti(true);
    }
}
