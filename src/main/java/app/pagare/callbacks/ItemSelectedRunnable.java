/*
 * Defers itemSelected for a stored item; PagareSelectorListener hands one of these to its discard
 * dialog.
 */
package app.pagare.callbacks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.features.pagare.PagareFragment;

/**
 * Item selected Runnable - wraps the selected item and defers itemSelected.
 */
public final class ItemSelectedRunnable implements Runnable {

    public final PagareFragment fragment;
    public final Object item;

    public ItemSelectedRunnable(PagareFragment fragment, Object item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        // The cast happens only at run time, so an item that is not a SelectorLevel2Item fails
        // here rather than at construction.
        fragment.itemSelected((SelectorLevel2Item) item);
    }
}
