/*
 * Connects PrivacyFragment to its layout. The constructor finds the WebView and the back button in
 * the inflated view, stores them in the fragment's public fields and routes clicks on the button
 * to back(). unbind reverses this and may run only once.
 */
package it.bps.scrigno.features.help;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
  private PrivacyFragment target;

  /**
   * Kept so that unbind can detach the click listener from the back button view.
   */
  private View view2131362390;

  @UiThread
  public PrivacyFragment_ViewBinding(final PrivacyFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw, naming the field, if the layout lacks the id.
    target.webViewPrivacy = Utils.findRequiredViewAsType(source, R.id.webViewPrivacy, "field 'webViewPrivacy'", WebView.class);
    view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "field 'dettaglioBackButton' and method 'back'");
    target.dettaglioBackButton = Utils.castView(view, R.id.dettaglio_back_button, "field 'dettaglioBackButton'", ImageView.class);
    view2131362390 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does not
    // call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewPrivacy = null;
    target.dettaglioBackButton = null;

    view2131362390.setOnClickListener(null);
    view2131362390 = null;
  }
}
