/*
 * Click listener for an OperazioniVeloci item that hides the tooltips in the holder's tooltip
 * layout.
 */
package app.zenlerel.listeners;

import android.view.View;

import it.bps.scrigno.features.zenlerel.OperazioniVelociRecyclerViewAdapter;

/**
 * Hides the shown tooltips on click.
 */
public final class ToolTipClickListener implements View.OnClickListener {

    public final OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder;

    public ToolTipClickListener(OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View param) {
        // Called only when the layout has at least one child, so a click with no tooltip shown
        // does nothing.
        if(holder.binding.tooltipLayout.getChildCount() != 0) {
            holder.binding.tooltipLayout.hideTooltips();
        }
    }
}
