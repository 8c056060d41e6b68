/*
 * Click listener that hides the tooltips of a ToolTipLayout, inside the Callback enter and exit
 * hooks.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.RiepilogoDispositivaItemAdaptiveRow;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;

public final class TooltipClickListener implements View.OnClickListener {
    public final ToolTipLayout tooltip;


    @Override
    public final void onClick(View view) {
        int rowType = RiepilogoDispositivaItemAdaptiveRow.ROW_TYPE_NONE;
        Callback.onClick_ENTER(view);
        try {
            // hideTooltips is skipped when the layout has no child views.
            if (tooltip.getChildCount() != 0) {
                tooltip.hideTooltips();
            }
        }
        finally {
            // Runs even if hiding throws, so the exit hook always follows the enter hook.
            Callback.onClick_EXIT();
        }
    }


    public TooltipClickListener(ToolTipLayout owner) {
        super();
        this.tooltip = owner;
    }

}
