/*
 * Click handler for a Level2Selector. It sets the selector's rotationEnabled flag to false, then
 * calls animateExpansion with whether a stored view is currently GONE. Both steps sit inside the
 * monitoring callback's enter and exit hooks.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class LevelSelectorToggleListener implements View.OnClickListener {
    public final Level2Selector selector;
    public final View view;

    public LevelSelectorToggleListener(Level2Selector selector, View view) {
        this.selector = selector;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Level2Selector level2Selector = this.selector;
        Callback.onClick_ENTER(view);
        try {
            // Set before animateExpansion so that call already sees the flag as false.
            level2Selector.rotationEnabled = false;
            // Compares with 8, View.GONE; a view that is VISIBLE or INVISIBLE passes false.
            level2Selector.animateExpansion(this.view.getVisibility() == 8);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
