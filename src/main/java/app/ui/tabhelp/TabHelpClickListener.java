/*
 * Click listener for one BoxTabHelp inside a TabHelpSelector. A click records the box's categoria
 * as the selected tab, clears the selector's selection, marks the box selected and reports the
 * value to the optional selectionCallback, all between the Callback click hooks.
 */
package app.ui.tabhelp;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.tabhelp.BoxTabHelp;
import it.bps.scrigno.helpers.ui.tabhelp.TabHelpSelector;

import java.util.Objects;

/**
 * Listener for tab help clicks — selects the tab and notifies
 * the selection callback.
 */
public final class TabHelpClickListener implements View.OnClickListener {

    public final TabHelpSelector selector;
    public final BoxTabHelp box;

    public TabHelpClickListener(TabHelpSelector selector, BoxTabHelp box) {
        this.selector = selector;
        this.box = box;
    }

    @Override
    public final void onClick(View v) {
        TabHelpSelector parent = this.selector;
        BoxTabHelp tab = this.box;
        int i = TabHelpSelector.DEFAULT_INDEX;

        Callback.onClick_ENTER(v);
        try {
            // A null selector fails here, before any state changes.
            Objects.requireNonNull(parent);
            parent.selectedTab = tab.categoria;
            // applySelection comes after clearSelection, so clearing cannot undo the clicked tab's
            // selection.
            parent.clearSelection();
            tab.applySelection(true);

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
