/*
 * Shows the recurring top-up items in a RecyclerView, one item_ricorrenza row for each
 * RicorrenzaItemViewModel, with data binding filling each row. The adapter keeps the list
 * reference it was given and reads it on every count and bind.
 */
package it.bps.scrigno.features.ricarichericorrenti.lista;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.popso.SCRIGNOapp.R;

import java.util.List;

import app.databinding.RicorrenzaItemBaseBinding;

public class RicorrenzeAdapter extends RecyclerView.Adapter<RicorrenzeAdapter.RicorrenzeViewHolder> {

    public static class RicorrenzeViewHolder extends RecyclerView.ViewHolder {
        public final RicorrenzaItemBaseBinding binding;

        public RicorrenzeViewHolder(RicorrenzaItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final Context mContext;
    /**
     * A null list is allowed and counts as empty.
     */
    private final List<RicorrenzaItemViewModel> mDataset;

    public RicorrenzeAdapter(Context context, List<RicorrenzaItemViewModel> values) {
        mContext = context;
        mDataset = values;
    }

    @Override
    public int getItemCount() {
        return (mDataset == null ? 0 : mDataset.size());
    }

    @Override
    public RicorrenzeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        RicorrenzaItemBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_ricorrenza,
                parent,
                false
        );
        return new RicorrenzeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RicorrenzeViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        RicorrenzaItemViewModel item = mDataset.get(position);
        holder.binding.setItem(item);
        // Applies the new item now instead of on the next frame, so a recycled row does not
        // briefly show the previous item.
        holder.binding.executePendingBindings();
    }

}
