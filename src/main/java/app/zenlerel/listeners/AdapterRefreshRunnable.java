/*
 * Rolls an OperazioniVeloci card back to its original items after a ValidationException, then
 * reports the exception's message in an error dialog shown with the item view's context.
 */
package app.zenlerel.listeners;

import it.bps.scrigno.features.zenlerel.OperazioniVelociRecyclerViewAdapter;

import app.core.beneficiario.detail.ValidationException;
import app.core.util.DialogUtils;

public final class AdapterRefreshRunnable implements Runnable {

    public final OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder;
    public final ValidationException result;

    public AdapterRefreshRunnable(OperazioniVelociRecyclerViewAdapter.ItemViewHolder holder, ValidationException result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        // Restores the original items, then shows the error message
        holder.dataset.clear();
        // The operation state is reset and the adapter is told about the empty list before the
        // original items are restored and announced with a second notify.
        holder.resetOperationState();
        holder.adapter.notifyDataSetChanged();
        holder.dataset.addAll(holder.originalDataset);
        holder.adapter.notifyDataSetChanged();

        DialogUtils.showErrorMessage(result.message,
                holder.itemView.getContext());
    }
}
