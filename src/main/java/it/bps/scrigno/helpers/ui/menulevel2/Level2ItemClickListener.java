/*
 * Click handler that asks a Level2Selector to select the one Level2Item it was built with, inside
 * the monitoring callback's enter and exit hooks. The clicked view is passed only to the enter
 * hook.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class Level2ItemClickListener implements View.OnClickListener {
    public final Level2Item item;
    public final Level2Selector selector;

    public Level2ItemClickListener(Level2Selector level2Selector, Level2Item level2Item) {
        this.selector = level2Selector;
        this.item = level2Item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Level2Selector level2Selector = this.selector;
        Level2Item level2Item = this.item;
        Callback.onClick_ENTER(view);
        try {
            level2Selector.selectItem(level2Item);
        } finally {
            // The exit hook runs in finally, so it follows even a failing selectItem.
            Callback.onClick_EXIT();
        }
    }
}
