/*
 * Connects ObteMexFragmentNew to its layout. The constructor looks up the key/value container and
 * the back button by id and stores them in the fragment's fields. unbind clears both fields and
 * the stored target.
 */
package it.bps.scrigno.features.controllare.obtemex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class ObteMexFragmentNew_ViewBinding implements Unbinder {
  private ObteMexFragmentNew target;

  @UiThread
  public ObteMexFragmentNew_ViewBinding(ObteMexFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.containerKeyValue = Utils.findRequiredViewAsType(source, R.id.key_values_container, "field 'containerKeyValue'", LinearLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dettaglio_disposizione_back_button, "field 'backButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObteMexFragmentNew target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerKeyValue = null;
    target.backButton = null;
  }
}
