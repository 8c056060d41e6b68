/*
 * Binds the DrateTia holder's four view fields from the row by id and clears them on unbind. The
 * constructor must run on the UI thread, and unbind works once per binding.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSRubricaEditText;
import it.bps.scrigno.helpers.ui.SelectorTipoVeicolo;
import it.bps.scrigno.helpers.ui.beneficiariofidato.BeneficiarioFidatoView;
import it.popso.SCRIGNOapp.R;

public class RubricaModifyDetailHolders$DrateTiaViewHolder_ViewBinding implements Unbinder {
  private RubricaModifyDetailHolders$DrateTiaViewHolder target;

  @UiThread
  public RubricaModifyDetailHolders$DrateTiaViewHolder_ViewBinding(RubricaModifyDetailHolders$DrateTiaViewHolder target,
      View source) {
    this.target = target;

    target.dratetiaNameEdit = Utils.findRequiredViewAsType(source, R.id.contact_bollo_name, "field 'dratetiaNameEdit'", BPSRubricaEditText.class);
    // The selector is looked up as SelectorTipoVeicolo, so a different view class under
    // contact_bollo_auto_tipo_veicolo makes construction throw.
    target.selectorTipoVeicolo = Utils.findRequiredViewAsType(source, R.id.contact_bollo_auto_tipo_veicolo, "field 'selectorTipoVeicolo'", SelectorTipoVeicolo.class);
    target.targaVeicoloEdit = Utils.findRequiredViewAsType(source, R.id.contact_targa_veicolo, "field 'targaVeicoloEdit'", BPSRubricaEditText.class);
    target.beneficiarioFidatoView = Utils.findRequiredViewAsType(source, R.id.beneficiario_fidato_view, "field 'beneficiarioFidatoView'", BeneficiarioFidatoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubricaModifyDetailHolders$DrateTiaViewHolder target = this.target;
    // A null target means unbind already ran, and the exception reports the repeated call rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each field lets the views be collected even if the holder outlives them.
    target.dratetiaNameEdit = null;
    target.selectorTipoVeicolo = null;
    target.targaVeicoloEdit = null;
    target.beneficiarioFidatoView = null;
  }
}
