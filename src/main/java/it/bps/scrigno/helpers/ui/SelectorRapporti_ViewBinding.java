/*
 * Binds the views of a SelectorRapporti instance from a source view using ButterKnife helpers, and
 * hooks a click on the upper container to its dismissOnClick method. The constructor fills the
 * target's fields, and each lookup fails if its id is missing or the view has the wrong type.
 * unbind later clears those fields and the click listener.
 */
package it.bps.scrigno.helpers.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class SelectorRapporti_ViewBinding implements Unbinder {
  private SelectorRapporti target;

  private View upperContainer;

  @UiThread
  public SelectorRapporti_ViewBinding(final SelectorRapporti target, View source) {
    this.target = target;

    target.selectorRootContainer = Utils.findRequiredViewAsType(source, R.id.selector_rapporti_root_container, "field 'selectorRootContainer'", FrameLayout.class);
    target.listaRapporti = Utils.findRequiredViewAsType(source, R.id.lista_rapporti, "field 'listaRapporti'", ListView.class);
    target.selectedLbl = Utils.findRequiredViewAsType(source, R.id.selected_label, "field 'selectedLbl'", BPSTextView.class);
    target.view_bottom_trasparent = Utils.findRequiredView(source, R.id.view_bottom_trasparent, "field 'view_bottom_trasparent'");
    View view;
    view = Utils.findRequiredView(source, R.id.upper_container, "method 'dismissOnClick'");
    upperContainer = view;
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one, so a quick
    // double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dismissOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorRapporti target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectorRootContainer = null;
    target.listaRapporti = null;
    target.selectedLbl = null;
    target.view_bottom_trasparent = null;

    // The listener is removed so that the view no longer holds a reference to the target.
    upperContainer.setOnClickListener(null);
    upperContainer = null;
  }
}
