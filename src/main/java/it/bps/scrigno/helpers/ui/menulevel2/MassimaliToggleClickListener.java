/*
 * Click handler for a Level2SelectorMassimali. It clears skipRotation, then calls animateContainer
 * with whether a stored view is GONE, inside the monitoring callback's enter and exit hooks. It
 * works the same way as ContiToggleClickListener.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class MassimaliToggleClickListener implements View.OnClickListener {
    public final Level2SelectorMassimali selector;
    public final View view;

    public MassimaliToggleClickListener(Level2SelectorMassimali level2SelectorMassimali, View view) {
        this.selector = level2SelectorMassimali;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Level2SelectorMassimali level2SelectorMassimali = this.selector;
        Callback.onClick_ENTER(view);
        try {
            // Reset first, so the flag is false while animateContainer runs.
            level2SelectorMassimali.skipRotation = false;
            // 8 is View.GONE, so only a GONE view passes true; INVISIBLE passes false.
            level2SelectorMassimali.animateContainer(this.view.getVisibility() == 8);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
