/*
 * Click listener for one BoxTabHome inside a TabHomeSelector. A click records the box's tab as the
 * selected tab, clears the selector's selection, marks the box selected and reports the value to
 * the optional selectionCallback, all between the Callback click hooks.
 */
package app.ui.tabhome;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.tabhome.BoxTabHome;
import it.bps.scrigno.helpers.ui.tabhome.TabHomeSelector;

import java.util.Objects;

/**
 * Listener for home tab clicks — selects the tab and notifies
 * the selection callback.
 */
public final class TabHomeClickListener implements View.OnClickListener {

    public final TabHomeSelector selector;
    public final BoxTabHome box;

    public TabHomeClickListener(TabHomeSelector selector, BoxTabHome box) {
        this.selector = selector;
        this.box = box;
    }

    @Override
    public final void onClick(View v) {
        TabHomeSelector parent = this.selector;
        BoxTabHome box = this.box;
        int i = TabHomeSelector.DEFAULT_INDEX;

        Callback.onClick_ENTER(v);
        try {
            // A null selector fails here, before any state changes.
            Objects.requireNonNull(parent);
            parent.selectedTab = box.tab;
            // applySelection comes after clearSelection, so clearing cannot undo the clicked box's
            // selection.
            parent.clearSelection();
            box.applySelection(true);

            if (parent.selectionCallback != null) {
                parent.selectionCallback.onResult(parent.selectedTab);
            }
        } finally {
            // The exit hook runs in finally, so it is paired with the enter hook even if a step
            // throws.
            Callback.onClick_EXIT();
        }
    }
}
