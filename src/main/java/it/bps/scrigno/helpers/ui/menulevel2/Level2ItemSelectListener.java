/*
 * Does the same as Level2ItemClickListener: it calls selectItem on the stored selector with the
 * stored item, reading the fields directly inside the monitoring callback's enter and exit hooks.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class Level2ItemSelectListener implements View.OnClickListener {
    public final Level2Item item;
    public final Level2Selector selector;

    public Level2ItemSelectListener(Level2Selector level2Selector, Level2Item level2Item) {
        this.selector = level2Selector;
        this.item = level2Item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            this.selector.selectItem(this.item);
        } finally {
            // The finally keeps the hooks balanced if selectItem throws.
            Callback.onClick_EXIT();
        }
    }
}
