/*
 * Shows InvestmentLabel entries as fixed-width item_investment cards, each two fifths as wide as
 * the RecyclerView. The list passed to the constructor is the one the adapter reads, and
 * setInvestmentLabelList clears and refills it, so the caller's list changes with it. Rows are
 * inflated with the context given to the constructor, not the parent's.
 */
package it.bps.scrigno.features.jalvelix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InvestmentLabelBinding;
import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

public class InvestmentsAdapter extends RecyclerView.Adapter<InvestmentsAdapter.InvestmentsViewHolder> {

    private final Context mContext;
    /**
     * Shared with the caller; getItemCount treats null as an empty list.
     */
    private final List<InvestmentLabel> mDataset;

    public InvestmentsAdapter(List<InvestmentLabel> mDataset, Context context) {
        this.mDataset = mDataset;
        this.mContext = context;
    }

    @NonNull
    @Override
    public InvestmentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InvestmentLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_investment, parent, false);

        // Uses integer math on the parent's current measured width. A 1000 px list gives 1000 * 2
        // / 5 = 400 px per card, and a parent not yet measured (width 0) gives 0.
        int elementWidth = parent.getMeasuredWidth() * 2 / 5;
        // Writes into the layout params the inflated root already carries, which come from passing
        // the parent to inflate with attachToRoot false.
        binding.getRoot().getLayoutParams().width = elementWidth;

        return new InvestmentsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InvestmentsViewHolder holder, int position) {
        InvestmentLabel label = mDataset.get(position);
        holder.binding.setInvestmentLabel(label);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    public void setInvestmentLabelList(List<InvestmentLabel> values) {
        int startingSize = mDataset.size();
        // The values are copied before clearing, so the call still works when values is the same
        // list as mDataset; clearing first would otherwise empty both.
        List<InvestmentLabel> newValues = new ArrayList<>(values);
        mDataset.clear();
        mDataset.addAll(newValues);
        notifyItemRangeRemoved(0, startingSize);
        notifyItemRangeInserted(0, newValues.size());
    }


    public static class InvestmentsViewHolder extends RecyclerView.ViewHolder {

        public InvestmentLabelBinding binding;

        public InvestmentsViewHolder(InvestmentLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
