/*
 * Shows a list of TaglioItemViewModel objects in a RecyclerView, inflating
 * item_taglio_ricarica_carta through data binding for each row and attaching that row's view
 * model. The constructor keeps the caller's list reference without copying it, so the caller's
 * changes appear after a notify call. setAltroTaglio is the only mutator here, and it changes only
 * the last row.
 */
package it.bps.scrigno.features.solsavan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TaglioItemBinding;
import it.bps.scrigno.entities.solsavan.DettaglioRapportoRicarica;
import it.popso.SCRIGNOapp.R;

import java.util.List;

public class TagliGridAdapter extends RecyclerView.Adapter<TagliGridAdapter.TaglioViewHolder> {

    private final List<TaglioItemViewModel> mDataset;
    private final Context mContext;

    public static class TaglioViewHolder extends RecyclerView.ViewHolder {

        public TaglioItemBinding binding;

        public TaglioViewHolder(TaglioItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public TagliGridAdapter(List<TaglioItemViewModel> myDataset, Context context) {
        mDataset = myDataset;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, but onBindViewHolder and setAltroTaglio do not check for
        // null, so they need a non-null list.
        return mDataset == null ? 0 : mDataset.size();
    }

    @Override
    public TaglioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaglioViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_taglio_ricarica_carta, parent, false));
    }

    @Override
    public void onBindViewHolder(TaglioViewHolder holder, int position) {
        TaglioItemViewModel viewModel = mDataset.get(position);

        holder.binding.setViewModel(viewModel);
        // Applies the new view model immediately rather than on the next frame, so a recycled row
        // never shows the previous item's values.
        holder.binding.executePendingBindings();
    }

    /**
     * Imposta sull'ultimo item ("altro") il taglio corrispondente all'importo
     * inserito e ne aggiorna la visualizzazione.
     *
     * @param altroTaglio l'altro importo
     */
    public void setAltroTaglio(DettaglioRapportoRicarica.Taglio altroTaglio) {
        // With five items the index is 4 and only that row is redrawn; with an empty list the
        // index is -1 and get throws IndexOutOfBoundsException.
        int lastItemIndex = mDataset.size() - 1;
        mDataset.get(lastItemIndex).setTaglio(altroTaglio);
        notifyItemChanged(lastItemIndex);
    }
}
