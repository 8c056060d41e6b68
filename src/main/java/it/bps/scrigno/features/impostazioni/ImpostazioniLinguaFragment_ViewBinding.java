/*
 * Connects ImpostazioniLinguaFragment to its inflated layout. The constructor looks up the
 * recycler view and the back button and routes back-button clicks to onBackClick; unbind reverses
 * both steps and may run only once.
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

public class ImpostazioniLinguaFragment_ViewBinding implements Unbinder {
  private ImpostazioniLinguaFragment target;

  /**
   * Kept so unbind can remove the click listener set below.
   */
  private View view7f0a05e9;

  @UiThread
  public ImpostazioniLinguaFragment_ViewBinding(final ImpostazioniLinguaFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type, so a layout without R.id.recycler fails
    // here.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.salva_back_button, "method 'onBackClick'");
    view7f0a05e9 = view;
    // Drops clicks that arrive right after a previous one, so rapid taps call onBackClick once.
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
    ImpostazioniLinguaFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    view7f0a05e9.setOnClickListener(null);
    view7f0a05e9 = null;
  }
}
