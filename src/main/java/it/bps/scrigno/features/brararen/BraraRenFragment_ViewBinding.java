/*
 * Connects BraraRenFragment's ButterKnife fields and its back-button click to the inflated layout.
 * The constructor looks up each view, and unbind later clears those fields and the click listener
 * so the fragment holds no views afterwards.
 */
package it.bps.scrigno.features.brararen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.R;

public class BraraRenFragment_ViewBinding implements Unbinder {
  private BraraRenFragment target;

  private View view7f0a007d;

  @UiThread
  public BraraRenFragment_ViewBinding(final BraraRenFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is absent from source, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lista_documenti, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredView(source, R.id.container_errore_no_doc, "field 'errorView'");
    target.sospensioneServizi = Utils.findRequiredViewAsType(source, R.id.sospensioneServizi, "field 'sospensioneServizi'", SospensioneServiziWidget.class);
    view = Utils.findRequiredView(source, R.id.archivio_toolbar_back_button, "method 'back'");
    view7f0a007d = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so back() runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BraraRenFragment target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
    target.sospensioneServizi = null;

    view7f0a007d.setOnClickListener(null);
    view7f0a007d = null;
  }
}
