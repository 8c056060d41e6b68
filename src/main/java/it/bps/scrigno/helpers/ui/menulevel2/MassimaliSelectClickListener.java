/*
 * Click handler that lets an item choose the rapporto of a Level2SelectorMassimali. It always
 * calls animateContainer(false) first. Only when the item's rapporto is a different object from
 * the current selection does it store the new value, clear the selector's selection, call
 * animateContainer(false) again, set the item's title to the secondary typeface and pass the new
 * rapporto to the selector's callback if one is set.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;
import it.bps.scrigno.entities.impostazioni.Rapporto;

public final class MassimaliSelectClickListener implements View.OnClickListener {
    public final Level2ItemMassimali item;
    public final Level2SelectorMassimali selector;

    public MassimaliSelectClickListener(Level2SelectorMassimali level2SelectorMassimali, Level2ItemMassimali level2Item) {
        this.selector = level2SelectorMassimali;
        this.item = level2Item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Level2SelectorMassimali level2SelectorMassimali = this.selector;
        // Level2ItemMassimali is used here as a plain Level2Item, since only rapporto and
        // setTitleTypefaceSecondary are needed.
        Level2Item level2Item = this.item;
        Callback.onClick_ENTER(view);
        try {
            level2SelectorMassimali.animateContainer(false);
            Rapporto rapporto = level2Item.rapporto;
            // Compares references, not equals: clicking the item that is already selected does
            // nothing after the first animateContainer, while an equal but distinct Rapporto
            // counts as a change.
            if (rapporto != level2SelectorMassimali.selectedRapporto) {
                level2SelectorMassimali.selectedRapporto = rapporto;
                // clearSelection runs before this item's title is changed, so whatever it resets
                // is done before the new item is marked.
                level2SelectorMassimali.clearSelection();
                level2SelectorMassimali.animateContainer(false);
                level2Item.setTitleTypefaceSecondary(true);
                ResultCallback callback = level2SelectorMassimali.callback;
                if (callback != null) {
                    // Receives the value just stored, which is the item's rapporto.
                    callback.onResult(level2SelectorMassimali.selectedRapporto);
                }
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
