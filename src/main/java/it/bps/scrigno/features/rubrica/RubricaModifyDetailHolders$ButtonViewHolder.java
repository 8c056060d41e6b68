/*
 * Wraps the add-detail text button of the contact edit list. ButterKnife.bind in the constructor
 * fills the button field from itemView through the matching _ViewBinding class.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.popso.SCRIGNOapp.R;

import app.rubrica.contactdetail.BaseViewHolder;

public class RubricaModifyDetailHolders$ButtonViewHolder extends BaseViewHolder {

    @BindView(R.id.add_detail)
    public BPSTextButton button;

    public RubricaModifyDetailHolders$ButtonViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
