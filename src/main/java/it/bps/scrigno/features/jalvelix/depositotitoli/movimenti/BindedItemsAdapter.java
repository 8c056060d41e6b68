/*
 * Feeds a RecyclerView from an in-memory list, inflating every row from the one data-binding
 * layout given to the constructor. Each view holder keeps its binding, and onBindViewHolder sets
 * the item at the position as that binding's variable. setDataset replaces the whole list and
 * sends removal then insertion notifications; writes made straight to the public mDataset send
 * none.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.movimenti;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BindedItemsAdapter<T> extends RecyclerView.Adapter<BindedItemsAdapter.BindingViewHolder> {

    private int layoutResourceId;

    public List<T> mDataset;

    public BindedItemsAdapter(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
        mDataset = new ArrayList<>();
    }

    public List<T> getDataset() {
        return mDataset;
    }

    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BindingViewHolder(DataBindingUtil.inflate(inflater, layoutResourceId, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final T model = mDataset.get(position);
        // 119 is the generated binding id of the item layout's variable
        holder.binding.setVariable(119, model);
        // Applies the binding now, so a recycled row does not show its previous item until the
        // next frame.
        holder.binding.executePendingBindings();
    }

    public void setDataset(List<T> elementList) {
        if(elementList == null) elementList = Collections.emptyList();

        int oldSize = mDataset.size();
        mDataset.clear();
        // The old size is taken before clearing: 5 old and 3 new items notify removal of positions
        // 0 to 4, then insertion of positions 0 to 2.
        notifyItemRangeRemoved(0, oldSize);

        mDataset.addAll(elementList);
        notifyItemRangeInserted(0, elementList.size());
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder{
        public ViewDataBinding binding;

        public <V extends ViewDataBinding> BindingViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
