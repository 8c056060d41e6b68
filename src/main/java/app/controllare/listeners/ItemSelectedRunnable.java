/*
 * Delivers a selection to ControllareFragment.itemSelected later, as ScrollTotaliRunnable does 50
 * ms after scrolling. The data is cast to SelectorLevel2Item only when the runnable runs.
 */
package app.controllare.listeners;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.features.controllare.ControllareFragment;

public final class ItemSelectedRunnable implements Runnable {
    public final ControllareFragment subscriber;
    public final Object data;

    public ItemSelectedRunnable(ControllareFragment subscriber, Object data) {
        super();
        this.subscriber = subscriber;
        this.data = data;
    }

    @Override
    public final void run() {
        subscriber.itemSelected((SelectorLevel2Item) this.data);
    }
}
