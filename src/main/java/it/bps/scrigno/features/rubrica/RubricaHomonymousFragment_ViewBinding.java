/*
 * Binds the three BindView fields of RubricaHomonymousFragment. The constructor looks each view up
 * by id in the inflated layout and assigns it, and unbind clears the fields again;
 * ButterKnife.bind in the fragment's onCreateView resolves to this class.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class RubricaHomonymousFragment_ViewBinding implements Unbinder {
  private RubricaHomonymousFragment target;

  @UiThread
  public RubricaHomonymousFragment_ViewBinding(RubricaHomonymousFragment target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is missing or, for the
    // typed lookups, when the view is of another class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.homonymous_title, "field 'mTitle'", TextView.class);
    target.mHomonymousRootContainer = Utils.findRequiredViewAsType(source, R.id.homonymous_root_container, "field 'mHomonymousRootContainer'", LinearLayout.class);
    target.mOverwriteButton = Utils.findRequiredView(source, R.id.homonymous_overwrite_button, "field 'mOverwriteButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RubricaHomonymousFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHomonymousRootContainer = null;
    target.mOverwriteButton = null;
  }
}
