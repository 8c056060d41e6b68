/*
 * Binds one row of the default-account list: it hides the main text, shows the account label as
 * secondary text, and marks the row selected when the account is the preferred one.
 */
package it.bps.scrigno.features.impostazioni;

import android.view.View;

import it.bps.scrigno.entities.impostazioni.Rapporto;

public class DefaultRapportoItemViewModel extends ImpostazioniItemViewModelBase<Rapporto> {

    @Override
    public void bind(ImpostazioniItemViewHolder view, int position) {
        super.bind(view, position);
        view.main.setVisibility(View.GONE);
        view.secondary.setText(model.getLabel());

        view.itemView.setSelected(model.isPreferito());

    }

}
