/*
 * Connects ElencoDisposizioniFragment's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up seven ids in the source view and writes each result into
 * its field, and unbind sets the same seven fields back to null.
 */
package it.bps.scrigno.features.controllare.elencodisposizioni;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.aosv.ObservableScrollView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

public class ElencoDisposizioniFragment_ViewBinding implements Unbinder {
  private ElencoDisposizioniFragment target;

  @UiThread
  public ElencoDisposizioniFragment_ViewBinding(ElencoDisposizioniFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or has
    // another type, so a layout mismatch shows up at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout_disposizione, "field 'scrollView'", ObservableScrollView.class);
    target.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container_elencodisposizioni, "field 'tooltipContainer'", ToolTipLayout.class);
    target.messaggio_iniziale_disposizioni = Utils.findRequiredViewAsType(source, R.id.messaggio_iniziale_disposizioni, "field 'messaggio_iniziale_disposizioni'", TextView.class);
    target.boxDisposizioni = Utils.findRequiredViewAsType(source, R.id.box_disposizioni_container, "field 'boxDisposizioni'", ViewGroup.class);
    target.noMovimentiMessageContainer = Utils.findRequiredViewAsType(source, R.id.layout_controllare_disposizioni_no_movimenti, "field 'noMovimentiMessageContainer'", ViewGroup.class);
    // The spacer and the divider are plain View fields, so they need no type check or cast.
    target.mUpperSpacer = Utils.findRequiredView(source, R.id.upper_spacer, "field 'mUpperSpacer'");
    target.mTopDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'mTopDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ElencoDisposizioniFragment target = this.target;
    // Each binding can be released only once; a second unbind finds the target already cleared and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the next unbind call detects a repeat.
    this.target = null;

    target.scrollView = null;
    target.tooltipContainer = null;
    target.messaggio_iniziale_disposizioni = null;
    target.boxDisposizioni = null;
    target.noMovimentiMessageContainer = null;
    target.mUpperSpacer = null;
    target.mTopDivider = null;
  }
}
