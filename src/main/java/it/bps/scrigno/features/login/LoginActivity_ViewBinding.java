/*
 * Binds the sub-fragment container of LoginActivity and clears it on unbind.
 * findRequiredViewAsType throws, naming the field, if the id is missing or has the wrong type.
 */
package it.bps.scrigno.features.login;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.containerSubFragmentDettagli = Utils.findRequiredViewAsType(source, R.id.container_sub_fragment_dettagli, "field 'containerSubFragmentDettagli'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerSubFragmentDettagli = null;
  }
}
