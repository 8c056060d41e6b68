/*
 * Click handler for a Level2SelectorConti. It clears the selector's skipRotation flag and calls
 * animateContainer with whether a stored view, not the clicked one, is currently GONE. The
 * monitoring callback's enter and exit hooks wrap the work.
 */
package it.bps.scrigno.helpers.ui.menulevel2;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class ContiToggleClickListener implements View.OnClickListener {
    public final Level2SelectorConti selector;
    public final View view;

    public ContiToggleClickListener(Level2SelectorConti level2SelectorConti, View view) {
        this.selector = level2SelectorConti;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Level2SelectorConti level2SelectorConti = this.selector;
        Callback.onClick_ENTER(view);
        try {
            // Cleared before animateContainer runs, so the flag is already false during that call.
            level2SelectorConti.skipRotation = false;
            // 8 is View.GONE. An INVISIBLE view (4) therefore counts as not gone and passes false.
            level2SelectorConti.animateContainer(this.view.getVisibility() == 8);
        } finally {
            // Placed in finally so the exit hook always pairs with the enter hook, even if the
            // selector throws.
            Callback.onClick_EXIT();
        }
    }
}
