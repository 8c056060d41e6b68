/*
 * Holds the views for a phone row of the contact edit screen: name, prefix and number fields, a
 * SelectorGestoreTelefonicoRubrica, an image, and a BeneficiarioFidatoView that is hidden once
 * bound.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.helpers.ui.BPSRubricaEditText;
import it.bps.scrigno.helpers.ui.beneficiariofidato.BeneficiarioFidatoView;
import it.bps.scrigno.helpers.ui.rubrica.SelectorGestoreTelefonicoRubrica;
import it.popso.SCRIGNOapp.R;

import app.rubrica.contactdetail.ContactItemViewHolder;

public class RubricaModifyDetailHolders$PhoneViewHolder extends ContactItemViewHolder {

    @BindView(R.id.contact_phone_name)
    public BPSRubricaEditText phoneNameEdit;
    @BindView(R.id.contact_phone_prefix)
    public BPSRubricaEditText prefixEdit;
    @BindView(R.id.contact_phone_number)
    public BPSRubricaEditText numberEdit;
    @BindView(R.id.contact_phone_provider_selector)
    public SelectorGestoreTelefonicoRubrica selectorPhoneProvider;
    @BindView(R.id.rubrica_image)
    public ImageView rubrica;
    @BindView(R.id.beneficiario_fidato_view)
    public BeneficiarioFidatoView beneficiarioFidatoView;

    public RubricaModifyDetailHolders$PhoneViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // This must follow bind, which sets the field. Hiding the view does not stop setExpanded
        // from toggling it.
        beneficiarioFidatoView.setVisibility(View.GONE);
    }

    @Override
    public void setExpanded(boolean bool) {
        phoneNameEdit.setEnabled(bool);
        prefixEdit.setEnabled(bool);
        numberEdit.setEnabled(bool);
        // The selector is toggled through setAbilitato rather than setEnabled, so the same true or
        // false value reaches it as reaches the text fields.
        selectorPhoneProvider.setAbilitato(bool);
        beneficiarioFidatoView.setEnabled(bool);
    }
}
