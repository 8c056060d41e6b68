/*
 * Routes clicks on back_button_esempio_pdf to EsempioDocumentoPdf.back through a debouncing
 * listener and clears that listener in unbind. No fields of the fragment are set here. The lookup
 * throws if the id is missing from the source view.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class EsempioDocumentoPdf_ViewBinding implements Unbinder {
  private EsempioDocumentoPdf target;

  private View view7f0a008d;

  @UiThread
  public EsempioDocumentoPdf_ViewBinding(final EsempioDocumentoPdf target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_button_esempio_pdf, "method 'back'");
    this.view7f0a008d = view;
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
    EsempioDocumentoPdf target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops its reference to the fragment.
    this.view7f0a008d.setOnClickListener(null);
    this.view7f0a008d = null;
  }
}
