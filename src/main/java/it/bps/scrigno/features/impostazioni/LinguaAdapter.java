/*
 * Feeds LinguaItemViewModel rows to a RecyclerView and turns a tap into a saved language. Each
 * holder's click listener converts the row's service code to a locale code and asks the shared
 * LinguaViewModel to save it. When the save reports success, selectItem moves the highlight from
 * the last selected row to the tapped one. The selected position lives in the LinguaViewModel, not
 * in this adapter.
 */
package it.bps.scrigno.features.impostazioni;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LinguaAdapter extends RecyclerView.Adapter<ImpostazioniItemViewHolder> {

    List<LinguaItemViewModel> mData = new ArrayList<>();
    final LinguaViewModel mModel;

    public LinguaAdapter(LinguaViewModel model) {

        mModel = model;
    }

    public void setData(List<LinguaItemViewModel> items) {

        // Null becomes an empty list, so getItemCount and onBindViewHolder never see null.
        mData = items != null? items: new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override public ImpostazioniItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default_account, parent, false);
        final ImpostazioniItemViewHolder holder = new ImpostazioniItemViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Tapping the row that is already selected does nothing.
                if (mModel.getLastItemSelectedPosition() != holder.position) {
                    ImpostazioniItemViewModelBase base = mData.get(holder.position);
                    // The row changes only through onSelectionPerformed.
                    // The row holds the service code ("ENG"); the locale code it maps from is stored.
                    String code = (String)base.getModel();
                    for (Map.Entry<String, String> entry : LinguaViewModel.mLangMap.entrySet()) {
                        // Example: "ENG" matches the entry "en" and becomes "en"; if no entry
                        // matches, the service code itself is saved.
                        if (entry.getValue().equals(code)) {
                            code = entry.getKey();
                        }
                    }
                    // save calls onSelectionPerformed before updateUI, so the highlight changes
                    // before the activity is recreated; a failed commit leaves the highlight
                    // unchanged.
                    mModel.save(code, new LinguaViewModel.OnSelectionListener() {
                        @Override public void onSelectionPerformed() {
                            selectItem(holder.position);
                        }

                        @Override public void onSelectionError() {

                        }
                    });
                }
            }
        });
        return holder;
    }

    @Override public void onBindViewHolder(ImpostazioniItemViewHolder holder, int position) {

        ImpostazioniItemViewModelBase base = mData.get(position);
        base.bind(holder, position);
    }

    @Override public int getItemCount() {

        return mData.size();
    }

    final void selectItem(int position) {

        LinguaItemViewModel model = mData.get(position);
        // Marks the new row first; the old row is cleared afterwards, using the position still
        // stored in the model.
        model.setPreferito(true);
        notifyItemChanged(position);

        // -1 (no row selected yet, e.g. no language stored) has no old row to clear
        LinguaItemViewModel oldModel = mModel.getLastItemSelectedPosition() > -1 ? mData.get(mModel.getLastItemSelectedPosition()) : null;
        if (oldModel != null) {
            oldModel.setPreferito(false);
            notifyItemChanged(mModel.getLastItemSelectedPosition());
        }
        // Updated last because the lines above read the previous position.
        mModel.setLastItemSelectedPosition(position);
    }
}
