/*
 * Click handler that calls selectItem on a Level2SelectorMassimali with the Level2ItemMassimali it
 * was built with. The monitoring callback's enter and exit hooks wrap the call. The clicked view
 * itself is passed only to the enter hook.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class MassimaliItemClickListener implements View.OnClickListener {
    public final Level2ItemMassimali item;
    public final Level2SelectorMassimali selector;

    public MassimaliItemClickListener(Level2SelectorMassimali level2SelectorMassimali, Level2ItemMassimali level2ItemMassimali) {
        this.selector = level2SelectorMassimali;
        this.item = level2ItemMassimali;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Level2SelectorMassimali level2SelectorMassimali = this.selector;
        Level2ItemMassimali level2ItemMassimali = this.item;
        Callback.onClick_ENTER(view);
        try {
            // Exceptions from selectItem still reach the finally, so the exit hook always runs.
            level2SelectorMassimali.selectItem(level2ItemMassimali);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
