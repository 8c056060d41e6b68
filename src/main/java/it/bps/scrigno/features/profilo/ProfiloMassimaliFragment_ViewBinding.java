/*
 * Looks up four views by id in the inflated layout, casts each to its field type and assigns it to
 * the fragment's matching public field; unbind clears those fields and the stored target.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class ProfiloMassimaliFragment_ViewBinding implements Unbinder {
  private ProfiloMassimaliFragment target;

  @UiThread
  public ProfiloMassimaliFragment_ViewBinding(ProfiloMassimaliFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view is not of the requested type.
    target.llProfiloMassimali = Utils.findRequiredViewAsType(source, R.id.box_profilo_massimali, "field 'llProfiloMassimali'", LinearLayout.class);
    target.testoServiziProfilo = Utils.findRequiredViewAsType(source, R.id.testo_servizi_profilo, "field 'testoServiziProfilo'", BPSTextView.class);
    target.mServiziContainer = Utils.findRequiredViewAsType(source, R.id.profilo_servizi_condizioni_page, "field 'mServiziContainer'", ViewGroup.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfiloMassimaliFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llProfiloMassimali = null;
    target.testoServiziProfilo = null;
    target.mServiziContainer = null;
    target.mBack = null;
  }
}
