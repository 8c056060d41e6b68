/*
 * Click listener for one BoxTabProfilo inside a TabProfiloSelector. A click records the box's
 * categoria as selectedCategoria, deselects all boxes, marks the clicked box selected and reports
 * the value to the optional selectionListener, all between the Callback click hooks.
 */
package app.ui.tabprofile;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.tabprofilo.BoxTabProfilo;
import it.bps.scrigno.helpers.ui.tabprofilo.TabProfiloSelector;

import java.util.Objects;

/**
 * Listener for tab profile clicks — selects the tab and notifies
 * the selection listener.
 */
public final class TabProfiloClickListener implements View.OnClickListener {

    public final TabProfiloSelector selector;
    public final BoxTabProfilo box;

    public TabProfiloClickListener(TabProfiloSelector selector, BoxTabProfilo box) {
        this.selector = selector;
        this.box = box;
    }

    @Override
    public final void onClick(View v) {
        TabProfiloSelector parent = this.selector;
        BoxTabProfilo box = this.box;
        int i = TabProfiloSelector.DEFAULT_INDEX;

        Callback.onClick_ENTER(v);
        try {
            // A null selector fails here, before any state changes.
            Objects.requireNonNull(parent);
            parent.selectedCategoria = box.categoria;
            // applySelection comes after deselectAll, so deselecting cannot undo the clicked box's
            // selection.
            parent.deselectAll();
            box.applySelection(true);

            if (parent.selectionListener != null) {
                parent.selectionListener.onResult(parent.selectedCategoria);
            }
        } finally {
            // The exit hook runs in finally, so it is paired with the enter hook even if a step
            // throws.
            Callback.onClick_EXIT();
        }
    }
}
