/*
 * Connects the fragment's two container views to its open methods. It finds each container in the
 * source view, attaches a debounced click listener that calls openMassimaliFragment or
 * openISCFragment, and keeps the views so unbind can detach them. Construction is marked for the
 * UI thread, and unbind can succeed only once.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class ProfiloServiziCondizioniContiItaliaFragment_ViewBinding implements Unbinder {
  private ProfiloServiziCondizioniContiItaliaFragment target;

  private View massimaliContainerView;

  private View iscContainerView;

  @UiThread
  public ProfiloServiziCondizioniContiItaliaFragment_ViewBinding(final ProfiloServiziCondizioniContiItaliaFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.profilo_massimali_container, "method 'openMassimaliFragment'");
    massimaliContainerView = view;
    // The debouncing listener drops taps that follow one another very quickly, so a double tap
    // does not add the sub-fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openMassimaliFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.profilo_isc_container, "method 'openISCFragment'");
    iscContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openISCFragment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared first, so any later call fails here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous handlers.
    massimaliContainerView.setOnClickListener(null);
    massimaliContainerView = null;
    iscContainerView.setOnClickListener(null);
    iscContainerView = null;
  }
}
