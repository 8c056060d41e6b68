/*
 * Binding counterpart of CustomDialog2Button under the ButterKnife Unbinder contract: the
 * view-taking constructor looks up the title_second_level view in source as a TextView, and unbind
 * refuses any call while no target is held, throwing IllegalStateException.
 */
package it.bps.scrigno.helpers.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class CustomDialog2Button_ViewBinding implements Unbinder {
  private CustomDialog2Button target;

  @UiThread
  public CustomDialog2Button_ViewBinding(CustomDialog2Button target) {
    throw null;
  }

  @UiThread
  public CustomDialog2Button_ViewBinding(CustomDialog2Button target, View source) {
    Utils.findRequiredViewAsType(source, R.id.title_second_level, "field 'titoloSecondoLivello'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
  }
}
