/*
 * Click handler that hides the layout's tooltips only when the layout has at least one child view;
 * an empty layout is left untouched.
 */
package app.auth.dialog;

import android.view.View;

import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;

public final class ToolTipDismissListener implements View.OnClickListener {
    public final ToolTipLayout tooltip;

    public ToolTipDismissListener(ToolTipLayout tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void onClick(View v) {
        if (this.tooltip.getChildCount() != 0) {
            this.tooltip.hideTooltips();
        }
    }
}
