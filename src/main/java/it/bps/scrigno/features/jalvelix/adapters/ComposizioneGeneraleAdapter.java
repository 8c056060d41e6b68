/*
 * Lists ComposizioneGeneraleViewModel items in a RecyclerView, binding each one to an
 * item_composizione_generale row through its viewModel variable. setComposizionGenerale swaps the
 * whole content and reports it as one removed range followed by one inserted range, so
 * RecyclerView can animate the change. Each binding is flushed right away in onBindViewHolder.
 */
package it.bps.scrigno.features.jalvelix.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ComposizioneGeneraleBinding;
import it.bps.scrigno.entities.jalvelix.ComposizioneGeneraleViewModel;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

public class ComposizioneGeneraleAdapter extends RecyclerView.Adapter<ComposizioneGeneraleAdapter.ComposizioneGeneraleViewHolder> {

    private List<ComposizioneGeneraleViewModel> mDataset;

    public ComposizioneGeneraleAdapter() {
        mDataset = new ArrayList<>();
    }

    @NonNull
    @Override
    public ComposizioneGeneraleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ComposizioneGeneraleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_composizione_generale,
                parent, false);

        return new ComposizioneGeneraleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ComposizioneGeneraleViewHolder holder, int position) {
        ComposizioneGeneraleViewModel item = mDataset.get(position);
        holder.binding.setViewModel(item);
        // Runs the binding now rather than on the next frame, so the row already shows the new
        // item when RecyclerView measures and draws it.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    public void setComposizionGenerale(List<ComposizioneGeneraleViewModel> values){
        // The old size must be read before clearing, because notifyItemRangeRemoved needs the
        // count of rows that were there. For example, 4 old and 3 new items give remove(0, 4) and
        // then insert(0, 3).
        int lenght = mDataset.size();
        mDataset.clear();
        notifyItemRangeRemoved(0, lenght);
        mDataset.addAll(values);
        notifyItemRangeInserted(0, values.size());
    }

    public static class ComposizioneGeneraleViewHolder extends RecyclerView.ViewHolder{

        public final ComposizioneGeneraleBinding binding;

        public ComposizioneGeneraleViewHolder(ComposizioneGeneraleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
