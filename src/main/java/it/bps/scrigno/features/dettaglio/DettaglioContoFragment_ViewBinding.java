/*
 * Connects DettaglioContoFragment's layout to its fields and wires the back button to back();
 * unbind undoes all of it. The constructor looks up each id in the inflated view and throws with a
 * message naming the field if a view is missing or has the wrong type. unbind clears the fields
 * and the listener and can run only once.
 */
package it.bps.scrigno.features.dettaglio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class DettaglioContoFragment_ViewBinding implements Unbinder {
  private DettaglioContoFragment target;

  private View backButton;

  @UiThread
  public DettaglioContoFragment_ViewBinding(final DettaglioContoFragment target, View source) {
    this.target = target;

    View view;
    target.containerKeyValue = Utils.findRequiredViewAsType(source, R.id.container_kv_det_conto, "field 'containerKeyValue'", ViewGroup.class);
    target.nomeConto = Utils.findRequiredViewAsType(source, R.id.nome_conto, "field 'nomeConto'", BPSTextView.class);
    // A single lookup serves both the riepilogoBackButton field and the click binding, which is
    // why the message names both.
    view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "field 'riepilogoBackButton' and method 'back'");
    target.riepilogoBackButton = Utils.castView(view, R.id.dettaglio_back_button, "field 'riepilogoBackButton'", ImageView.class);
    // Kept so unbind can remove the click listener and release the view.
    backButton = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so back() is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DettaglioContoFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerKeyValue = null;
    target.nomeConto = null;
    target.riepilogoBackButton = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
