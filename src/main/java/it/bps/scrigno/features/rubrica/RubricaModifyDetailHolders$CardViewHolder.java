/*
 * Holds the views for a card row of the contact edit screen: name and number fields, plus a
 * BeneficiarioFidatoView that this row keeps hidden.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.helpers.ui.BPSRubricaEditText;
import it.bps.scrigno.helpers.ui.beneficiariofidato.BeneficiarioFidatoView;
import it.popso.SCRIGNOapp.R;

import app.rubrica.contactdetail.ContactItemViewHolder;

public class RubricaModifyDetailHolders$CardViewHolder extends ContactItemViewHolder {

    @BindView(R.id.contact_card_name)
    public BPSRubricaEditText cardNameEdit;
    @BindView(R.id.contact_card_number)
    public BPSRubricaEditText cardNumberEdit;
    @BindView(R.id.beneficiario_fidato_view)
    public BeneficiarioFidatoView beneficiarioFidatoView;

    public RubricaModifyDetailHolders$CardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // This runs after bind because the field is null before it. The view is hidden, but
        // setExpanded still toggles its enabled state.
        beneficiarioFidatoView.setVisibility(View.GONE);
    }

    @Override
    public void setExpanded(boolean bool) {
        cardNameEdit.setEnabled(bool);
        cardNumberEdit.setEnabled(bool);
        beneficiarioFidatoView.setEnabled(bool);
    }
}
