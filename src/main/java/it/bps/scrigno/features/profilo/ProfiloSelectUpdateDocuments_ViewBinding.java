/*
 * Connects a ProfiloSelectUpdateDocuments to the views of its layout and releases them again. The
 * constructor resolves each required view by id into the fragment's public fields, throwing if one
 * is missing or has another type. It also gives the back button a debounced listener that calls
 * back(). unbind nulls those fields and detaches that listener, and it may be called only once.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

public class ProfiloSelectUpdateDocuments_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here makes any later unbind throw.
   */
  private ProfiloSelectUpdateDocuments target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  private View view7f0a0256;

  @UiThread
  public ProfiloSelectUpdateDocuments_ViewBinding(
          final ProfiloSelectUpdateDocuments fragment, View source) {
    this.target = fragment;

    View view;
    fragment.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltipContainer'", ToolTipLayout.class);
    fragment.documenti_text_view = Utils.findRequiredViewAsType(source, R.id.documenti_text_view, "field 'documenti_text_view'", BPSTextView.class);
    fragment.tv_scatta = Utils.findRequiredViewAsType(source, R.id.tv_scatta, "field 'tv_scatta'", BPSTextView.class);
    fragment.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", BPSTextView.class);
    fragment.iv_scatta = Utils.findRequiredViewAsType(source, R.id.iv_scatta, "field 'iv_scatta'", ImageView.class);
    fragment.iv_upload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    // Found as a plain View first, because the same view receives both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "field 'backBtn' and method 'back'");
    fragment.backBtn = Utils.castView(view, R.id.dettaglio_back_button, "field 'backBtn'", ImageView.class);
    view7f0a0256 = view;
    // Debounced, so quick repeated taps on back do not call back() more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfiloSelectUpdateDocuments target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooltipContainer = null;
    target.documenti_text_view = null;
    target.tv_scatta = null;
    target.tv_upload = null;
    target.iv_scatta = null;
    target.iv_upload = null;
    target.backBtn = null;

    // Detaching the listener drops the back button's reference to the fragment.
    view7f0a0256.setOnClickListener(null);
    view7f0a0256 = null;
  }
}
