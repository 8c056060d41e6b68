/*
 * Calls the layout's hideTooltips when the view it is set on is clicked, wrapping that call
 * between the Callback click enter and exit hooks.
 */
package app.core.tooltip;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;

/**
 * Listener that hides the tooltips when the container
 * is tapped.
 */
public final class ToolTipDismissListener implements View.OnClickListener {

	public final ToolTipLayout tooltip;

	public ToolTipDismissListener(ToolTipLayout tooltip) {
		this.tooltip = tooltip;
	}

	@Override
	public final void onClick(View v) {
		ToolTipLayout tooltipLayout = this.tooltip;
		int idx = ToolTipLayout.DEFAULT_FLAGS;

		Callback.onClick_ENTER(v);
		try {
			tooltipLayout.hideTooltips();
		} finally {
			// The exit hook runs in finally, so each enter is paired with an exit even if hiding
			// throws.
			Callback.onClick_EXIT();
		}
	}
}
