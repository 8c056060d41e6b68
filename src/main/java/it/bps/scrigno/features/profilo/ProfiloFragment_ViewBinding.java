/*
 * ButterKnife Unbinder for ProfiloFragment: the constructor looks up the required tab selector by
 * id and assigns it. unbind clears it, and a second unbind throws.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.tabprofilo.TabProfiloSelector;
import it.popso.SCRIGNOapp.R;

public class ProfiloFragment_ViewBinding implements Unbinder {
  private ProfiloFragment target;

  @UiThread
  public ProfiloFragment_ViewBinding(ProfiloFragment target, View source) {
    this.target = target;

    // Fails at once if the layout has no view with this id or it is not a TabProfiloSelector.
    target.selettoreFiltri = Utils.findRequiredViewAsType(source, R.id.tab_profilo_selector, "field 'selettoreFiltri'", TabProfiloSelector.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfiloFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selettoreFiltri = null;
  }
}
