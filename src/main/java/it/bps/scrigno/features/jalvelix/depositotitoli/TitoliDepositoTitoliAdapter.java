/*
 * Binds each TitoloDepositoViewModel to the item card layout in a RecyclerView and colors the card
 * outline from the row's hex color. Every bind starts from a fresh copy of the layout's original
 * background, so a stroke set for one row never carries over to a recycled card.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitoloDepositoBaseBinding;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;

public class TitoliDepositoTitoliAdapter extends RecyclerView.Adapter<TitoliDepositoTitoliAdapter.ViewHolder> {

        private List<TitoloDepositoViewModel> mDataset = new ArrayList<>();

        public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TitoloDepositoBaseBinding binding;
        /**
         * Captured once from the inflated layout, before any stroke is applied, so each bind can
         * start from the untouched background.
         */
        private final Drawable.ConstantState baseBackground;

        public ViewHolder(TitoloDepositoBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.baseBackground = binding.itemContainer.getBackground().getConstantState();
        }
        }

    @Override
    public TitoliDepositoTitoliAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        // create a new view
        TitoloDepositoBaseBinding binding =
                (TitoloDepositoBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_titolo_deposito_titoli, parent,false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TitoliDepositoTitoliAdapter.ViewHolder holder, final int position) {
        final TitoloDepositoViewModel viewModel = mDataset.get(position);
        holder.binding.setViewModel(viewModel);
        holder.binding.executePendingBindings();
        // Assumes the item background is a StateListDrawable whose first state is a
        // GradientDrawable. The stroke is 5 px. When the color is empty the card keeps the
        // outline defined by the layout.
        holder.binding.itemContainer.setBackground(holder.baseBackground.newDrawable().mutate());
        // Reads back the copy just installed. Because it was mutated, changing its stroke leaves
        // other cards sharing the same constant state unaffected.
        StateListDrawable sd = (StateListDrawable) holder.binding.itemContainer.getBackground();
        DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) sd.getConstantState();
        Drawable[] drawableItems = dcs.getChildren();
        GradientDrawable gradientDrawableChecked = (GradientDrawable) drawableItems[0];
        if (viewModel.getHexColor() != null && !viewModel.getHexColor().isEmpty()) {
            // Color.parseColor throws IllegalArgumentException if the string is not a valid color.
            gradientDrawableChecked.setStroke(5, Color.parseColor(viewModel.getHexColor()));
        }
    }

    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    /**
     * Copies the elements into the adapter's own list. It reports removal of the old count, then
     * insertion of the new count; for example, 3 old and 5 new rows give remove(0, 3) then
     * insert(0, 5). The dataset must be non-null, because the list is cleared before addAll runs.
     */
    public void setDataset(List<TitoloDepositoViewModel> dataset) {
        int lastSize = mDataset.size();
        mDataset.clear();
        notifyItemRangeRemoved(0, lastSize);
        mDataset.addAll(dataset);
        notifyItemRangeInserted(0, dataset.size());
    }

}
