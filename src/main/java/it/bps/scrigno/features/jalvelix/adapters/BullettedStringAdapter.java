/*
 * Shows a list of plain strings in a RecyclerView, one item_bulletted_string row per string.
 * setDataset copies the caller's strings into the adapter's own list and redraws everything.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder sets the string at that position
 * as the row's title.
 */
package it.bps.scrigno.features.jalvelix.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBullettedStringBinding;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

public class BullettedStringAdapter extends RecyclerView.Adapter<BullettedStringAdapter.BulletedStringViewHolder> {

    /**
     * Owned by the adapter: it is created empty in the constructor and only refilled in place, so
     * later changes to the caller's list do not show up here.
     */
    private List<String> mSourceDataset;

    public BullettedStringAdapter() {
        this.mSourceDataset = new ArrayList<>();
    }

    @NonNull
    @Override
    public BulletedStringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBullettedStringBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_bulletted_string,parent, false);
        return new BulletedStringViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BulletedStringViewHolder holder, int position) {
        String item = mSourceDataset.get(position);
        holder.binding.setTitle(item);
    }

    @Override
    public int getItemCount() {
        return mSourceDataset == null ? 0 : mSourceDataset.size();
    }

    /**
     * Replaces all rows: the old entries are dropped, the new ones are appended in order, and the
     * whole list is rebound. A null argument makes addAll throw after the list has already been
     * cleared.
     */
    public void setDataset(List<String> values) {
        mSourceDataset.clear();
        mSourceDataset.addAll(values);
        notifyDataSetChanged();
    }

    public static class BulletedStringViewHolder extends RecyclerView.ViewHolder {

        public final ItemBullettedStringBinding binding;

        public BulletedStringViewHolder(ItemBullettedStringBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
