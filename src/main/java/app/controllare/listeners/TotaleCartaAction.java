/*
 * RxJava Action1 that ignores the emitted value and asks the fragment to fetch the card income and
 * expense totals for the item captured at construction.
 */
package app.controllare.listeners;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.features.controllare.ControllareFragment;

import rx.functions.Action1;

public final class TotaleCartaAction implements Action1 {
    public final ControllareFragment subscriber;
    public final SelectorLevel2Item item;

    public TotaleCartaAction(ControllareFragment subscriber, SelectorLevel2Item item) {
        this.subscriber = subscriber;
        this.item = item;
    }

    @Override
    public final void call(Object result) {
        subscriber.effettuaChiamataTotaleEntrateUsciteCarta(item);
    }
}
