package app.pagare.callbacks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Telefonica selection Runnable - defers itemSelected execution.
 */
public final class TelefonicaSelectionRunnable implements Runnable {

    public final PagareFragment.TelefonicaSubscriber subscriber;
    public final Object payload;

    public TelefonicaSelectionRunnable(PagareFragment.TelefonicaSubscriber subscriber, Object payload) {
        this.subscriber = subscriber;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Wraps payload as a TELSALIA item titled with the ricarica_telefonica string.
        final SelectorLevel2Item selectorLevel2Item = new SelectorLevel2Item(
                SelectorLevel2ItemType.TELSALIA,
                subscriber.fragment.getResources().getString(
                        it.popso.SCRIGNOapp.R.string.ricarica_telefonica),
                payload);
        // The item is selected first, then ripeti is marked active and the page expanded. The
        // activity must be a LandingPageActivity.
        subscriber.fragment.itemSelected(selectorLevel2Item);
        ((LandingPageActivity) subscriber.fragment.getActivity()).isRipetiActive = true;
        subscriber.fragment.expandPageRipeti(true);
    }
}
