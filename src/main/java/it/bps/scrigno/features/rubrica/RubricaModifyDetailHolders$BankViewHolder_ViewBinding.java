/*
 * Looks up each view the holder annotates, by id, and stores it in the holder's field. On unbind
 * it clears those fields so the holder stops referencing the row's views.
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

public class RubricaModifyDetailHolders$BankViewHolder_ViewBinding implements Unbinder {
  private RubricaModifyDetailHolders$BankViewHolder target;

  @UiThread
  public RubricaModifyDetailHolders$BankViewHolder_ViewBinding(RubricaModifyDetailHolders$BankViewHolder target,
      View source) {
    // This is kept so unbind can find the holder, and a non-null value marks the binding as live.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and it uses the quoted field name in the message.
    target.ibanNameEdit = Utils.findRequiredViewAsType(source, R.id.contact_iban_name, "field 'ibanNameEdit'", BPSRubricaEditText.class);
    target.ibanEdit = Utils.findRequiredViewAsType(source, R.id.contact_iban, "field 'ibanEdit'", BPSRubricaEditText.class);
    target.beneficiarioFidatoView = Utils.findRequiredViewAsType(source, R.id.beneficiario_fidato_view, "field 'beneficiarioFidatoView'", BeneficiarioFidatoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubricaModifyDetailHolders$BankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a second unbind hits the null check above and throws.
    this.target = null;

    target.ibanNameEdit = null;
    target.ibanEdit = null;
    target.beneficiarioFidatoView = null;
  }
}
