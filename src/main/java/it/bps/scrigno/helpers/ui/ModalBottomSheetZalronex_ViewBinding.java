/*
 * Looks up three views of a ModalBottomSheetZalronex inside a source view and stores them in its
 * fields, attaching a debounced click listener to the switch; unbind later nulls those fields and
 * detaches that listener. The constructor must run before unbind, and unbind may run only once.
 */
package it.bps.scrigno.helpers.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;


/**
 * Binds the views of ModalBottomSheetZalronex from source; unbind releases them. The two must be
 * paired on the UI thread.
 */
public class ModalBottomSheetZalronex_ViewBinding implements Unbinder {
  private ModalBottomSheetZalronex target;

  /**
   * Holds the switch view after binding so unbind can remove its click listener.
   */
  private View view7f0a067a;

  @UiThread
  public ModalBottomSheetZalronex_ViewBinding(final ModalBottomSheetZalronex target, View source) {
    this.target = target;

    target.apertiOraContainer = Utils.findRequiredViewAsType(source, R.id.box_mostra_aperti, "field 'apertiOraContainer'", LinearLayout.class);
    View view;
    // findRequiredView fails when the id is absent from source; castView then checks that the view
    // is a CheckBoxImageInterrutoreView.
    view = Utils.findRequiredView(source, R.id.switch_now, "field 'switchNow' and method 'setNow'");
    target.switchNow = Utils.castView(view, R.id.switch_now,"field 'switchNow'",CheckBoxImageInterrutoreView.class);
    view7f0a067a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.squared_radio_group, "field 'mRadioGroup'", BPSRadioSquares.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModalBottomSheetZalronex target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of touching fields
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apertiOraContainer = null;
    target.switchNow = null;
    target.mRadioGroup = null;

    view7f0a067a.setOnClickListener(null);
    view7f0a067a = null;
  }
}
