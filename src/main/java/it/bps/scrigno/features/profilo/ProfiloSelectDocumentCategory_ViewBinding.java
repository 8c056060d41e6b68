/*
 * Connects a ProfiloSelectDocumentCategory to the views of its inflated layout and later releases
 * them. The constructor looks up each required view by id and stores it in the matching public
 * field of the fragment. It also gives the back button a debounced listener that calls back().
 * unbind clears every field and that listener, and a binding can be unbound only once.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

public class ProfiloSelectDocumentCategory_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind is
   * detected.
   */
  private ProfiloSelectDocumentCategory target;

  /**
   * Holds the back button so that unbind can detach its listener.
   */
  private View view7f0a0256;

  @UiThread
  public ProfiloSelectDocumentCategory_ViewBinding(
          final ProfiloSelectDocumentCategory fragment, View source) {
    this.target = fragment;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // string names the field in that error.
    fragment.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltipContainer'", ToolTipLayout.class);
    fragment.tv_carta_cartacea = Utils.findRequiredViewAsType(source, R.id.tv_carta_cartacea, "field 'tv_carta_cartacea'", BPSTextView.class);
    fragment.tv_carta_elettronica = Utils.findRequiredViewAsType(source, R.id.tv_carta_elettronica, "field 'tv_carta_elettronica'", BPSTextView.class);
    fragment.procedi_button_category = Utils.findRequiredViewAsType(source, R.id.procedi_button_category, "field 'procedi_button_category'", BPSTextButton.class);
    fragment.container_radio_cartacea = Utils.findRequiredViewAsType(source, R.id.container_radio_cartacea, "field 'container_radio_cartacea'", LinearLayout.class);
    fragment.container_radio_elettronica = Utils.findRequiredViewAsType(source, R.id.container_radio_elettronica, "field 'container_radio_elettronica'", LinearLayout.class);
    fragment.radio_elettronica = Utils.findRequiredViewAsType(source, R.id.radio_elettronica, "field 'radio_elettronica'", RadioButton.class);
    fragment.radio_cartacea = Utils.findRequiredViewAsType(source, R.id.radio_cartacea, "field 'radio_cartacea'", RadioButton.class);
    // The back button is first found as a plain View because the same view also receives the click
    // listener; it is then cast for the field.
    view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "field 'backBtn' and method 'back'");
    fragment.backBtn = Utils.castView(view, R.id.dettaglio_back_button, "field 'backBtn'", ImageView.class);
    view7f0a0256 = view;
    // Debounced, so rapid repeated taps on back do not each run back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.back();
      }
    });
    fragment.errorItem = Utils.findRequiredViewAsType(source, R.id.item_error, "field 'errorItem'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfiloSelectDocumentCategory target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooltipContainer = null;
    target.tv_carta_cartacea = null;
    target.tv_carta_elettronica = null;
    target.procedi_button_category = null;
    target.container_radio_cartacea = null;
    target.container_radio_elettronica = null;
    target.radio_elettronica = null;
    target.radio_cartacea = null;
    target.backBtn = null;
    target.errorItem = null;

    // Removing the listener stops the back button from holding a reference to the fragment.
    view7f0a0256.setOnClickListener(null);
    view7f0a0256 = null;
  }
}
