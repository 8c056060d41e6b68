/*
 * Binds the phone holder's six view fields from the row by id and nulls them on unbind, which may
 * run only once per binding.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSRubricaEditText;
import it.bps.scrigno.helpers.ui.beneficiariofidato.BeneficiarioFidatoView;
import it.bps.scrigno.helpers.ui.rubrica.SelectorGestoreTelefonicoRubrica;
import it.popso.SCRIGNOapp.R;

public class RubricaModifyDetailHolders$PhoneViewHolder_ViewBinding implements Unbinder {
  private RubricaModifyDetailHolders$PhoneViewHolder target;

  @UiThread
  public RubricaModifyDetailHolders$PhoneViewHolder_ViewBinding(RubricaModifyDetailHolders$PhoneViewHolder target,
      View source) {
    // target is set before the lookups, so if one throws, the holder keeps whichever fields were
    // already assigned.
    this.target = target;

    target.phoneNameEdit = Utils.findRequiredViewAsType(source, R.id.contact_phone_name, "field 'phoneNameEdit'", BPSRubricaEditText.class);
    target.prefixEdit = Utils.findRequiredViewAsType(source, R.id.contact_phone_prefix, "field 'prefixEdit'", BPSRubricaEditText.class);
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.contact_phone_number, "field 'numberEdit'", BPSRubricaEditText.class);
    // contact_phone_provider_selector must be a SelectorGestoreTelefonicoRubrica. Any other view
    // class, or no view at all, makes the constructor throw with 'field selectorPhoneProvider' in
    // the message.
    target.selectorPhoneProvider = Utils.findRequiredViewAsType(source, R.id.contact_phone_provider_selector, "field 'selectorPhoneProvider'", SelectorGestoreTelefonicoRubrica.class);
    target.rubrica = Utils.findRequiredViewAsType(source, R.id.rubrica_image, "field 'rubrica'", ImageView.class);
    target.beneficiarioFidatoView = Utils.findRequiredViewAsType(source, R.id.beneficiario_fidato_view, "field 'beneficiarioFidatoView'", BeneficiarioFidatoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubricaModifyDetailHolders$PhoneViewHolder target = this.target;
    // A repeated unbind fails here, since the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the views, and the holder must not use them after this because
    // they are null.
    target.phoneNameEdit = null;
    target.prefixEdit = null;
    target.numberEdit = null;
    target.selectorPhoneProvider = null;
    target.rubrica = null;
    target.beneficiarioFidatoView = null;
  }
}
