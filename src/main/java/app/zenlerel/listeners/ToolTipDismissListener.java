/*
 * When the tooltip layout reports a dismissal, the layout is set to GONE, so it no longer takes
 * space or receives touches in the item.
 */
package app.zenlerel.listeners;

import android.view.View;

import it.bps.scrigno.features.zenlerel.OperazioniVelociRecyclerViewAdapter;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;

public class ToolTipDismissListener
        implements ToolTipLayout.DismissListener {

    public final OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder;

    public ToolTipDismissListener(OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss() {
        holder.binding.tooltipLayout.setVisibility(View.GONE);
    }
}
