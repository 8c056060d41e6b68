/*
 * Binds DisponibilitaContoFragment's views to its fields by resource id and wires the back button
 * to target.back(). The constructor needs the fragment's inflated layout as source, since it looks
 * every view up there. unbind() clears the same fields and the listener, and it may run only once
 * per binding.
 */
package it.bps.scrigno.features.dettaglio;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

public class DisponibilitaContoFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the fragment's fields. It is null after unbind, and that is also
   * how a second unbind is detected.
   */
  private DisponibilitaContoFragment target;

  /**
   * Kept only so unbind() can remove the click listener set in the constructor.
   */
  private View backButtonView;

  @UiThread
  public DisponibilitaContoFragment_ViewBinding(final DisponibilitaContoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // text names the field in that error.
    target.saldoContabile = Utils.findRequiredViewAsType(source, R.id.disp_saldo_contabile, "field 'saldoContabile'", BPSTextView.class);
    target.disponibilita = Utils.findRequiredViewAsType(source, R.id.disponibilita_value, "field 'disponibilita'", BPSTextView.class);
    target.containerKeyValue = Utils.findRequiredViewAsType(source, R.id.container_kv_disponibilita_conto, "field 'containerKeyValue'", ViewGroup.class);
    target.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.disponibilita_tooltip_container, "field 'tooltipContainer'", ToolTipLayout.class);
    target.containerDefault = Utils.findRequiredViewAsType(source, R.id.container_default, "field 'containerDefault'", ViewGroup.class);
    target.containerSaldoContabile = Utils.findRequiredViewAsType(source, R.id.container_saldo_contabile, "field 'containerSaldoContabile'", ViewGroup.class);
    target.containerDisponibilita = Utils.findRequiredViewAsType(source, R.id.container_disponibilita, "field 'containerDisponibilita'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "method 'back'");
    backButtonView = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first
    // one, so a double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisponibilitaContoFragment target = this.target;
    // The field is copied to a local and nulled first, so a second call fails here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saldoContabile = null;
    target.disponibilita = null;
    target.containerKeyValue = null;
    target.tooltipContainer = null;
    target.containerDefault = null;
    target.containerSaldoContabile = null;
    target.containerDisponibilita = null;

    // The anonymous listener holds the fragment, so detaching it drops that reference along with
    // the view's.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
