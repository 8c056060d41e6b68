/*
 * Connects the fragment's recycler view and back button to the inflated root and undoes this in
 * unbind. The constructor looks up required views, failing if an id is absent, and sends
 * back-button clicks through a debouncing listener to onBackClick. unbind clears the recycler
 * field and the listener, and calling it a second time throws.
 */
package it.bps.scrigno.features.impostazioni;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class ImpostazioniDefaultAccountFragment_ViewBinding implements Unbinder {
  private ImpostazioniDefaultAccountFragment target;

  private View salvaBackButton;

  @UiThread
  public ImpostazioniDefaultAccountFragment_ViewBinding(
      final ImpostazioniDefaultAccountFragment target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming mRecycler if the layout has no recycler id or the view is not a
    // RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.salva_back_button, "method 'onBackClick'");
    salvaBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpostazioniDefaultAccountFragment target = this.target;
    // Clearing target marks the binding as spent, so a repeated unbind fails here instead of
    // touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    salvaBackButton.setOnClickListener(null);
    salvaBackButton = null;
  }
}
