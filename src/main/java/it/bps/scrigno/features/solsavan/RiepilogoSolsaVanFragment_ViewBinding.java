/*
 * Binds the ricarica_ripeti_btn view to the fragment's ripetiAction method, on top of the bindings
 * made by RiepilogoDispositivaFragment_ViewBinding, and undoes both in unbind.
 */
package it.bps.scrigno.features.solsavan;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment_ViewBinding;
import it.popso.SCRIGNOapp.R;

public class RiepilogoSolsaVanFragment_ViewBinding extends RiepilogoDispositivaFragment_ViewBinding {
  private RiepilogoSolsaVanFragment target;

  private View viewRicaricaRipetiBtn;

  @UiThread
  public RiepilogoSolsaVanFragment_ViewBinding(final RiepilogoSolsaVanFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the string names the method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.ricarica_ripeti_btn, "method 'ripetiAction'");
    viewRicaricaRipetiBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ripetiAction();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; this class's listener is removed before super.unbind releases the
    // parent's bindings.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewRicaricaRipetiBtn.setOnClickListener(null);
    viewRicaricaRipetiBtn = null;

    super.unbind();
  }
}
