package it.bps.scrigno.helpers.ui.menulevel2;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/**
 * Has the same effect as MassimaliItemClickListener: it calls selectItem on the stored
 * Level2SelectorMassimali with the stored item, between the monitoring callback's enter and exit
 * hooks.
 */
public final class MassimaliItemOpenListener implements View.OnClickListener {
    public final Level2ItemMassimali item;
    public final Level2SelectorMassimali selector;

    public MassimaliItemOpenListener(Level2SelectorMassimali level2SelectorMassimali, Level2ItemMassimali level2ItemMassimali) {
        this.selector = level2SelectorMassimali;
        this.item = level2ItemMassimali;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            // The fields are read inside the try, and the finally keeps the exit hook paired on
            // failure.
            this.selector.selectItem(this.item);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
