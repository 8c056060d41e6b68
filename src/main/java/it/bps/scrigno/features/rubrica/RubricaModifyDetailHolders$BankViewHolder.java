/*
 * Holds the views for a bank row with IBAN fields on the contact edit screen: a name field, an
 * IBAN field and a BeneficiarioFidatoView. ButterKnife fills them through the matching
 * _ViewBinding class, and setExpanded then switches their editability together.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.helpers.ui.BPSRubricaEditText;
import it.bps.scrigno.helpers.ui.beneficiariofidato.BeneficiarioFidatoView;
import it.popso.SCRIGNOapp.R;

import app.rubrica.contactdetail.ContactItemViewHolder;

public class RubricaModifyDetailHolders$BankViewHolder extends ContactItemViewHolder {

    @BindView(R.id.contact_iban_name)
    public BPSRubricaEditText ibanNameEdit;
    @BindView(R.id.contact_iban)
    public BPSRubricaEditText ibanEdit;
    @BindView(R.id.beneficiario_fidato_view)
    public BeneficiarioFidatoView beneficiarioFidatoView;

    public RubricaModifyDetailHolders$BankViewHolder(View itemView) {
        super(itemView);
        // This must run before any field is used, because until then the three view fields are
        // null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setExpanded(boolean bool) {
        // One flag drives all three views: true makes the row editable and false locks it.
        ibanNameEdit.setEnabled(bool);
        ibanEdit.setEnabled(bool);
        beneficiarioFidatoView.setEnabled(bool);
    }
}
