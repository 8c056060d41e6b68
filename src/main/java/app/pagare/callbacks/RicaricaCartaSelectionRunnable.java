package app.pagare.callbacks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Ricarica Carta selection Runnable - defers itemSelected execution.
 */
public final class RicaricaCartaSelectionRunnable implements Runnable {

    public final PagareFragment.CartaSubscriber subscriber;
    public final Object payload;

    public RicaricaCartaSelectionRunnable(PagareFragment.CartaSubscriber subscriber, Object payload) {
        this.subscriber = subscriber;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Wraps payload as a RICARICACARTA item titled with the ricarica_carta string.
        final SelectorLevel2Item selectorLevel2Item = new SelectorLevel2Item(
                SelectorLevel2ItemType.RICARICACARTA,
                subscriber.fragment.getString(it.popso.SCRIGNOapp.R.string.ricarica_carta),
                payload);
        // Of these selections, only this one passes true as the second argument of itemSelected.
        // Ripeti is then marked active and the page expanded.
        subscriber.fragment.itemSelected(selectorLevel2Item, true);
        ((LandingPageActivity) subscriber.fragment.getActivity()).isRipetiActive = true;
        subscriber.fragment.expandPageRipeti(true);
    }
}
