/*
 * Shows InvestmentLabel entries as item_portafoglio cards, binding each label together with the
 * shared DepositoTitoliViewModel so the row layout can reach screen-level state. After binding,
 * the row's background, a StateListDrawable, is mutated, and the stroke of its first state's
 * GradientDrawable is set to the label's hex color. The list given to the constructor is cleared
 * and refilled in place by setPortafoglioList, so the caller's list and the adapter stay one
 * object.
 */
package it.bps.scrigno.features.jalvelix.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemPortafoglioBinding;
import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel;
import it.popso.SCRIGNOapp.R;

import java.util.List;

public class PortafoglioDepositoTitoliAdapter extends RecyclerView.Adapter<PortafoglioDepositoTitoliAdapter.PortafoglioDepositoTitoliViewHolder> {

    private final Context mContext;
    private final List<InvestmentLabel> mDataset;
    /**
     * The same instance is given to every row and is read back through getViewModel.
     */
    private final DepositoTitoliViewModel viewModel;

    public PortafoglioDepositoTitoliAdapter(List<InvestmentLabel> mDataset, Context context, DepositoTitoliViewModel viewModel) {
        this.mDataset = mDataset;
        this.mContext = context;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public PortafoglioDepositoTitoliViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPortafoglioBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_portafoglio, parent, false);

        return new PortafoglioDepositoTitoliViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PortafoglioDepositoTitoliViewHolder holder, int position) {
        InvestmentLabel investmentLabel = mDataset.get(position);
        holder.binding.setInvestmentLabel(investmentLabel);
        holder.binding.setViewModel(getViewModel());
        holder.binding.executePendingBindings();

        // tint the border of the first background state with the label color
        StateListDrawable background = (StateListDrawable) holder.binding.containerLayout.getBackground().mutate();
        // The children come from the drawable's constant state in the order the states are
        // declared. Index 0 is the first state, which the cast below requires to be a
        // GradientDrawable.
        DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) background.getConstantState();
        Drawable[] drawableItems = dcs.getChildren();
        GradientDrawable gd = (GradientDrawable) drawableItems[0];
        String color = investmentLabel.getColorHex();

        // An empty hex string skips the tint and keeps whatever stroke the drawable already has. A
        // non-empty value must be a form Color.parseColor accepts, such as #RRGGBB, or it throws
        // IllegalArgumentException. The width 5 is in pixels, so it does not scale with screen
        // density.
        if (!color.isEmpty()) {
            gd.setStroke(5, Color.parseColor(color));
        }
    }

    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    /**
     * The old size is read before clearing so the removal covers every previous row. For example,
     * 5 old and 2 new rows give remove(0, 5) and then insert(0, 2).
     */
    public void setPortafoglioList(List<InvestmentLabel> values) {
        int startingSize = mDataset.size();
        mDataset.clear();
        mDataset.addAll(values);
        notifyItemRangeRemoved(0, startingSize);
        notifyItemRangeInserted(0, values.size());
    }

    public DepositoTitoliViewModel getViewModel() { return viewModel; }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class PortafoglioDepositoTitoliViewHolder extends RecyclerView.ViewHolder {

        public ItemPortafoglioBinding binding;

        public PortafoglioDepositoTitoliViewHolder(ItemPortafoglioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
