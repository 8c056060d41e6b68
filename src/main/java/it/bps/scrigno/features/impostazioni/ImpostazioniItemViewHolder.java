/*
 * Holds one settings list row. Its main and secondary text views are bound by id in the
 * constructor, and its position is written by ImpostazioniItemViewModelBase.bind.
 */
package it.bps.scrigno.features.impostazioni;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class ImpostazioniItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Written by the item view model on each bind; RecyclerView does not set it.
     */
    public int position;
    @BindView(R.id.main_text)
    public BPSTextView main;
    @BindView(R.id.secondary_text)
    public BPSTextView secondary;

    public ImpostazioniItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
