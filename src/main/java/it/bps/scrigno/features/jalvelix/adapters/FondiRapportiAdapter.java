/*
 * Shows FondiRapportiSelectViewModel items where each item picks its own row layout.
 * getItemViewType returns the item's layout resource id, and onCreateViewHolder inflates that id
 * directly, so each distinct layout gets its own pool of view holders. setDataset also hands the
 * adapter to every item so the items can reach it, and unselectAll clears the selection flag on
 * every item.
 */
package it.bps.scrigno.features.jalvelix.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.entities.jalvelix.FondiRapportiSelectViewModel;

import java.util.ArrayList;
import java.util.List;

public class FondiRapportiAdapter extends RecyclerView.Adapter<FondiRapportiAdapter.FondiRapportiViewHolder> {

    /**
     * Unlike the other adapters here, setDataset replaces this reference with the caller's list
     * instead of copying into it, so the adapter and the caller share one list.
     */
    private List<FondiRapportiSelectViewModel> mDataset;

    public FondiRapportiAdapter(){
        mDataset = new ArrayList<>();
    }

    @NonNull
    @Override
    public FondiRapportiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType,
                parent, false);

        return new FondiRapportiViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FondiRapportiViewHolder holder, int position) {
        FondiRapportiSelectViewModel viewModel = mDataset.get(position);
        holder.binding.setVariable(119, viewModel);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, which is why onCreateViewHolder can pass
        // viewType straight to DataBindingUtil.inflate.
        return mDataset.get(position).getLayoutResourceId();
    }

    public void setDataset(List<FondiRapportiSelectViewModel> values){
        mDataset = values;
        for (FondiRapportiSelectViewModel item : mDataset){
            item.setAdapter(this);
        }
        notifyDataSetChanged();
    }

    /**
     * Only flips each item's flag; this method issues no adapter notification of its own.
     */
    public void unselectAll() {
        for (FondiRapportiSelectViewModel item : mDataset){
            item.setSelected(false);
        }
    }

    public static class FondiRapportiViewHolder extends RecyclerView.ViewHolder{

        /**
         * Typed as the generic ViewDataBinding because rows come from several layouts, so values
         * are set through setVariable rather than a typed setter.
         */
        public ViewDataBinding binding;

        public FondiRapportiViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
