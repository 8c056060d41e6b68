/*
 * Binds PdfPreviewFragment's view fields to views found in the source view by id, and routes
 * clicks on the share and back buttons to condividi and back. Each lookup throws if the id is
 * absent or the view has the wrong type, and the quoted text names the field or method in that
 * message. unbind reverses the work and may run only once.
 */
package it.bps.scrigno.features.pdfPreview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class PdfPreviewFragment_ViewBinding implements Unbinder {
  private PdfPreviewFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a014f;

  private View view7f0a0518;

  @UiThread
  public PdfPreviewFragment_ViewBinding(final PdfPreviewFragment target, View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.errorContainer = Utils.findRequiredView(source, R.id.error_container, "field 'errorContainer'");
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorTextView'", BPSTextView.class);
    target.TitleTextView = Utils.findRequiredViewAsType(source, R.id.pdf_previw_toolbar_title, "field 'TitleTextView'", BPSTextView.class);
    // condividi_button both fills a field and gets a click listener, so it is found as a plain
    // View first and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.condividi_button, "field 'condividiButton' and method 'condividi'");
    target.condividiButton = Utils.castView(view, R.id.condividi_button, "field 'condividiButton'", ImageView.class);
    this.view7f0a014f = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls condividi once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.condividi();
      }
    });
    view = Utils.findRequiredView(source, R.id.pdf_preview_toolbar_back_button, "method 'back'");
    this.view7f0a0518 = view;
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
    PdfPreviewFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.pdfView = null;
    target.errorContainer = null;
    target.errorTextView = null;
    target.TitleTextView = null;
    target.condividiButton = null;

    this.view7f0a014f.setOnClickListener(null);
    this.view7f0a014f = null;
    this.view7f0a0518.setOnClickListener(null);
    this.view7f0a0518 = null;
  }
}
