/*
 * Selects the first item of a ControllareFragment's level-2 selector. When the selector has items,
 * item 0 is wrapped in a Level2Item and its selector is used to update the description. The
 * selection callback, if one is set, then receives the selector's selectedItem.
 */
package app.landing.tasks;

import androidx.fragment.app.Fragment;

import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.helpers.ui.menulevel2.Level2Item;
import it.bps.scrigno.helpers.ui.menulevel2.Level2Selector;
import it.bps.scrigno.helpers.utils.Utils;
import app.core.util.ResultCallback;

public final class SelectFirstLevel2ItemTask implements Runnable {
    public final Fragment fragment;
    public SelectFirstLevel2ItemTask(Fragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
            final Level2Selector selector = ((ControllareFragment) fragment).getLevel2Selector();
            // With no items, nothing is updated and the callback is not invoked.
            if (Utils.isNotEmpty(selector.items)) {
                final Level2Item item = new Level2Item(selector.context, selector.items.get(0));
                selector.updateDescription(item.selector);
                ResultCallback onItemSelected = selector.selectionCallback;
                if (onItemSelected != null) {
                    // Passes selector.selectedItem, whatever the selector holds after
                    // updateDescription, not the Level2Item built above.
                    onItemSelected.onResult(selector.selectedItem);
                }
            }
    }
}
