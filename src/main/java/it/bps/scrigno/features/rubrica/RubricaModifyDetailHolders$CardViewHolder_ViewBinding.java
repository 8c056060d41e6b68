/*
 * Fills the card holder's three view fields from the row by id and nulls them on unbind, refusing
 * a second unbind.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSRubricaEditText;
import it.bps.scrigno.helpers.ui.beneficiariofidato.BeneficiarioFidatoView;
import it.popso.SCRIGNOapp.R;

public class RubricaModifyDetailHolders$CardViewHolder_ViewBinding implements Unbinder {
  private RubricaModifyDetailHolders$CardViewHolder target;

  @UiThread
  public RubricaModifyDetailHolders$CardViewHolder_ViewBinding(RubricaModifyDetailHolders$CardViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not the expected type,
    // and the quoted text names the field in that error.
    target.cardNameEdit = Utils.findRequiredViewAsType(source, R.id.contact_card_name, "field 'cardNameEdit'", BPSRubricaEditText.class);
    target.cardNumberEdit = Utils.findRequiredViewAsType(source, R.id.contact_card_number, "field 'cardNumberEdit'", BPSRubricaEditText.class);
    target.beneficiarioFidatoView = Utils.findRequiredViewAsType(source, R.id.beneficiario_fidato_view, "field 'beneficiarioFidatoView'", BeneficiarioFidatoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubricaModifyDetailHolders$CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind one-shot and drops this binding's link to the holder.
    this.target = null;

    target.cardNameEdit = null;
    target.cardNumberEdit = null;
    target.beneficiarioFidatoView = null;
  }
}
