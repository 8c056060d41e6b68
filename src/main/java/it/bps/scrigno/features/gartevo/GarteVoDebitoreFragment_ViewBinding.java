/*
 * Generated ButterKnife binding that assigns the form views of GarteVoDebitoreFragment by id and
 * clears them again. The constructor runs when ButterKnife.bind is called with the inflated
 * layout; unbind undoes every assignment and may be called once.
 */
package it.bps.scrigno.features.gartevo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSSelectorView;
import it.popso.SCRIGNOapp.R;

public class GarteVoDebitoreFragment_ViewBinding implements Unbinder {
  private GarteVoDebitoreFragment target;

  @UiThread
  public GarteVoDebitoreFragment_ViewBinding(GarteVoDebitoreFragment target, View source) {
    this.target = target;

    target.debitoreText = Utils.findRequiredViewAsType(source, R.id.gartevo_debitore_debitore_text, "field 'debitoreText'", TextView.class);
    target.cfText = Utils.findRequiredViewAsType(source, R.id.gartevo_debitore_cf_text, "field 'cfText'", TextView.class);
    target.indirizzoText = Utils.findRequiredViewAsType(source, R.id.gartevo_debitore_indirizzo_text, "field 'indirizzoText'", TextView.class);
    target.numeroCivicoText = Utils.findRequiredViewAsType(source, R.id.gartevo_debitore_numero_civico_text, "field 'numeroCivicoText'", TextView.class);
    target.localitaText = Utils.findRequiredViewAsType(source, R.id.gartevo_debitore_localita_text, "field 'localitaText'", TextView.class);
    target.comuneText = Utils.findRequiredViewAsType(source, R.id.gartevo_debitore_comune_text, "field 'comuneText'", TextView.class);
    target.provinciaText = Utils.findRequiredViewAsType(source, R.id.gartevo_debitore_provincia_text, "field 'provinciaText'", TextView.class);
    target.capText = Utils.findRequiredViewAsType(source, R.id.gartevo_debitore_cap_text, "field 'capText'", TextView.class);
    target.nazioneSelector = Utils.findRequiredViewAsType(source, R.id.gartevo_debitore_nazione_selector, "field 'nazioneSelector'", BPSSelectorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarteVoDebitoreFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the unbound views.
    target.debitoreText = null;
    target.cfText = null;
    target.indirizzoText = null;
    target.numeroCivicoText = null;
    target.localitaText = null;
    target.comuneText = null;
    target.provinciaText = null;
    target.capText = null;
    target.nazioneSelector = null;
  }
}
