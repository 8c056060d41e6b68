/*
 * Click handler that lets an item choose the rapporto of a Level2Selector. It first calls
 * animateExpansion(false). If the item's rapporto is not the object already selected, it stores
 * it, calls clearSelection and animateExpansion(false), sets the item's title to the secondary
 * typeface and reports the rapporto to selectionCallback when one is set.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;
import it.bps.scrigno.entities.impostazioni.Rapporto;

public final class RapportoSelectClickListener implements View.OnClickListener {
    public final Level2Item item;
    public final Level2Selector selector;

    public RapportoSelectClickListener(Level2Selector level2Selector, Level2Item level2Item) {
        this.selector = level2Selector;
        this.item = level2Item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Level2Selector level2Selector = this.selector;
        Level2Item level2Item = this.item;
        Callback.onClick_ENTER(view);
        try {
            level2Selector.animateExpansion(false);
            Rapporto rapporto = level2Item.rapporto;
            // Reference comparison: re-clicking the current item stops after the first
            // animateExpansion and fires no callback.
            if (rapporto != level2Selector.selectedRapporto) {
                level2Selector.selectedRapporto = rapporto;
                level2Selector.clearSelection();
                level2Selector.animateExpansion(false);
                // Comes after clearSelection so this item is marked after the selector's reset.
                level2Item.setTitleTypefaceSecondary(true);
                ResultCallback selectionCallback = level2Selector.selectionCallback;
                // A null callback is allowed; the selection is still stored and shown.
                if (selectionCallback != null) {
                    selectionCallback.onResult(level2Selector.selectedRapporto);
                }
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
