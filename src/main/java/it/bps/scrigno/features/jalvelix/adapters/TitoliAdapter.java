/*
 * Shows TitoloInvestimentoViewModel items in item_portafoglio_titolo rows, binding each model
 * through the row's viewModel variable and flushing the binding at once. setDataset keeps the
 * adapter's own list: it empties it and announces the removal, then appends the new items and
 * announces them as one inserted range.
 */
package it.bps.scrigno.features.jalvelix.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitoloInvestimentoBinding;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimentoViewModel;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

public class TitoliAdapter extends RecyclerView.Adapter<TitoliAdapter.TitoliViewHolder> {

    /**
     * Created once and only changed in place, so the adapter never holds the caller's list.
     */
    private List<TitoloInvestimentoViewModel> mDataset;

    public TitoliAdapter(){
        mDataset = new ArrayList<>();
    }

    @NonNull
    @Override
    public TitoliViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TitoloInvestimentoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_portafoglio_titolo, parent, false);

        return new TitoliViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TitoliViewHolder holder, int position) {
        TitoloInvestimentoViewModel item = mDataset.get(position);
        holder.binding.setViewModel(item);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    /**
     * The removal is reported between clear and addAll, while the list still matches it. For
     * example, 6 old and 2 new items give remove(0, 6) and then insert(0, 2).
     */
    public void setDataset(List<TitoloInvestimentoViewModel> value) {
        int count = mDataset.size();
        mDataset.clear();
        notifyItemRangeRemoved(0, count);
        mDataset.addAll(value);
        notifyItemRangeInserted(0, value.size());
    }

    public static class TitoliViewHolder extends RecyclerView.ViewHolder{

        public final TitoloInvestimentoBinding binding;

        public TitoliViewHolder(TitoloInvestimentoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
