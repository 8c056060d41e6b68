/*
 * Binds the fragment's view fields to six views found by id in the inflated layout, and releases
 * them again. The constructor fills every field, and unbind sets them all back to null, so the two
 * lists must stay in step when a field is added.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.menulevel2.Level2SelectorMassimali;
import it.popso.SCRIGNOapp.R;

public class ProfiloISCFragment_ViewBinding implements Unbinder {
  private ProfiloISCFragment target;

  @UiThread
  public ProfiloISCFragment_ViewBinding(ProfiloISCFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.testoISC = Utils.findRequiredViewAsType(source, R.id.testo_isc, "field 'testoISC'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBack'", ImageView.class);
    target.mSelectorLevel2 = Utils.findRequiredViewAsType(source, R.id.selector_level2, "field 'mSelectorLevel2'", Level2SelectorMassimali.class);
    target.mSelectorLevel2Container = Utils.findRequiredViewAsType(source, R.id.selector_level2_container, "field 'mSelectorLevel2Container'", LinearLayout.class);
    target.containerDefault = Utils.findRequiredViewAsType(source, R.id.container_default, "field 'containerDefault'", ViewGroup.class);
    target.containerKeyValueIsc = Utils.findRequiredViewAsType(source, R.id.container_kv_det_conto_isc, "field 'containerKeyValueIsc'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfiloISCFragment target = this.target;
    // A second unbind finds target already null and throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the binding no longer holds the fragment.
    this.target = null;

    target.testoISC = null;
    target.mBack = null;
    target.mSelectorLevel2 = null;
    target.mSelectorLevel2Container = null;
    target.containerDefault = null;
    target.containerKeyValueIsc = null;
  }
}
