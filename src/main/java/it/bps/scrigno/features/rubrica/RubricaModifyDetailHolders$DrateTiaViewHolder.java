/*
 * Holds the views for a DrateTia row of the contact edit screen: a name field, a
 * SelectorTipoVeicolo, a plate field and a BeneficiarioFidatoView. ButterKnife binds them in the
 * constructor.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.helpers.ui.BPSRubricaEditText;
import it.bps.scrigno.helpers.ui.SelectorTipoVeicolo;
import it.bps.scrigno.helpers.ui.beneficiariofidato.BeneficiarioFidatoView;
import it.popso.SCRIGNOapp.R;

import app.rubrica.contactdetail.ContactItemViewHolder;

public class RubricaModifyDetailHolders$DrateTiaViewHolder extends ContactItemViewHolder {

    @BindView(R.id.contact_bollo_name)
    public BPSRubricaEditText dratetiaNameEdit;
    @BindView(R.id.contact_bollo_auto_tipo_veicolo)
    public SelectorTipoVeicolo selectorTipoVeicolo;
    @BindView(R.id.contact_targa_veicolo)
    public BPSRubricaEditText targaVeicoloEdit;
    @BindView(R.id.beneficiario_fidato_view)
    public BeneficiarioFidatoView beneficiarioFidatoView;

    public RubricaModifyDetailHolders$DrateTiaViewHolder(View itemView) {
        super(itemView);
        // After this call all four view fields are set, and a view missing from the layout makes
        // it throw instead.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setExpanded(boolean bool) {
        // Passing true enables the name field, the plate field and the BeneficiarioFidatoView
        // together, and false disables all three.
        dratetiaNameEdit.setEnabled(bool);
        targaVeicoloEdit.setEnabled(bool);
        beneficiarioFidatoView.setEnabled(bool);
    }
}
