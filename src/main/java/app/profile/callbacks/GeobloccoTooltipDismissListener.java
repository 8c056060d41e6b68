package app.profile.callbacks;

import it.bps.scrigno.features.profilo.GeobloccoFragment;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;

/**
 * When the geo-blocking tooltip closes, the container stops catching taps and the overlay kept
 * over the confirm button is removed with it.
 */
public final class GeobloccoTooltipDismissListener implements ToolTipLayout.DismissListener {
    public final GeobloccoFragment fragment;

    public GeobloccoTooltipDismissListener(GeobloccoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.mTooltipContainer.setClickable(false);
        fragment.mTooltipContainer.removeAllViews();
    }
}
