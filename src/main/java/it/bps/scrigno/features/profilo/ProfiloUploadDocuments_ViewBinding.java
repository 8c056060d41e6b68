/*
 * Links the layout views of ProfiloUploadDocuments to its fields and wires its back button; unbind
 * undoes both. The constructor looks up each view by id in source and casts it to the field's
 * type, and the description strings name the field in the error raised when a view is absent or of
 * the wrong type. After unbind the fragment holds no view references, and a second unbind throws.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

public class ProfiloUploadDocuments_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private ProfiloUploadDocuments target;

  /**
   * Holds the back button view only so unbind can remove its click listener.
   */
  private View view7f0a0256;

  @UiThread
  public ProfiloUploadDocuments_ViewBinding(final ProfiloUploadDocuments target, View source) {
    this.target = target;

    View view;
    target.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltipContainer'", ToolTipLayout.class);
    view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "field 'backBtn' and method 'back'");
    target.backBtn = Utils.castView(view, R.id.dettaglio_back_button, "field 'backBtn'", ImageView.class);
    // The same view is bound to the backBtn field and also kept for listener removal.
    view7f0a0256 = view;
    // A debouncing listener drops rapid repeat clicks, so back() is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.istruzioni_text_view = Utils.findRequiredViewAsType(source, R.id.istruzioni_text_view, "field 'istruzioni_text_view'", BPSTextView.class);
    target.container_upload = Utils.findRequiredViewAsType(source, R.id.container_upload, "field 'container_upload'", RelativeLayout.class);
    target.tv_fronte = Utils.findRequiredViewAsType(source, R.id.tv_fronte, "field 'tv_fronte'", BPSTextView.class);
    // The field name differs from its id, procedi_button_documenti, so a search for one will not
    // find the other.
    target.procedi_button = Utils.findRequiredViewAsType(source, R.id.procedi_button_documenti, "field 'procedi_button'", BPSTextButton.class);
    target.erroreDocumentoVerificaFile = Utils.findRequiredViewAsType(source, R.id.errore_documento_verifica_file, "field 'erroreDocumentoVerificaFile'", LinearLayout.class);
    // Bound to iv_upload despite the field name.
    target.uploadDocumentoImmagine = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'uploadDocumentoImmagine'", ImageView.class);
    target.esempiDocumentiButton = Utils.findRequiredViewAsType(source, R.id.esempi_documenti_button, "field 'esempiDocumentiButton'", Button.class);
    target.messaggioErroreCaricamento = Utils.findRequiredViewAsType(source, R.id.messaggio_errore_caricamento_file, "field 'messaggioErroreCaricamento'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfiloUploadDocuments target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooltipContainer = null;
    target.backBtn = null;
    target.istruzioni_text_view = null;
    target.container_upload = null;
    target.tv_fronte = null;
    target.procedi_button = null;
    target.erroreDocumentoVerificaFile = null;
    target.uploadDocumentoImmagine = null;
    target.esempiDocumentiButton = null;
    target.messaggioErroreCaricamento = null;

    // Removing the listener stops the detached view from keeping the fragment reachable through
    // the anonymous listener.
    view7f0a0256.setOnClickListener(null);
    view7f0a0256 = null;
  }
}
