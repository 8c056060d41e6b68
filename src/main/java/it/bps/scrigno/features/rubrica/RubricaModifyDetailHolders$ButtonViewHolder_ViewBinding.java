/*
 * Binds and releases the single button view of the button row holder.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.popso.SCRIGNOapp.R;

public class RubricaModifyDetailHolders$ButtonViewHolder_ViewBinding implements Unbinder {
  private RubricaModifyDetailHolders$ButtonViewHolder target;

  @UiThread
  public RubricaModifyDetailHolders$ButtonViewHolder_ViewBinding(RubricaModifyDetailHolders$ButtonViewHolder target,
      View source) {
    this.target = target;

    // This throws if add_detail is missing from source or is not a BPSTextButton, so a layout
    // without it fails when the holder is created.
    target.button = Utils.findRequiredViewAsType(source, R.id.add_detail, "field 'button'", BPSTextButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubricaModifyDetailHolders$ButtonViewHolder target = this.target;
    // Guards against a double unbind: target is nulled right after this, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
