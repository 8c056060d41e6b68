/*
 * One language row that holds the language string as its model and shows it as the main text, with
 * the secondary text hidden.
 */
package it.bps.scrigno.features.impostazioni;

import android.view.View;

public class LinguaItemViewModel extends ImpostazioniItemViewModelBase<String> {

    /**
     * Set by LinguaAdapter.selectItem; true only for the chosen row.
     */
    private boolean preferito;

    @Override public void bind(ImpostazioniItemViewHolder holder, int position) {

        super.bind(holder, position);
        holder.main.setText(model);
        holder.secondary.setVisibility(View.GONE);
    }

    public boolean isPreferito() {

        return preferito;
    }

    public void setPreferito(boolean preferito) {

        this.preferito = preferito;
    }
}
