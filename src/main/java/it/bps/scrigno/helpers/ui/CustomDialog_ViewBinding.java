/*
 * Binds CustomDialog's two TextViews by id for ButterKnife and clears them again on unbind; the
 * single-argument constructor searches the dialog window's view tree.
 */
package it.bps.scrigno.helpers.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    // A missing view or a view of another type makes the lookup throw, naming the field in the
    // message.
    target.titoloSecondoLivello = Utils.findRequiredViewAsType(source, R.id.title_second_level, "field 'titoloSecondoLivello'", TextView.class);
    target.contenuto = Utils.findRequiredViewAsType(source, R.id.description, "field 'contenuto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titoloSecondoLivello = null;
    target.contenuto = null;
  }
}
