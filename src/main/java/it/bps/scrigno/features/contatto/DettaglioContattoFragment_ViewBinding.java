/*
 * Finds the fragment's contact-detail views in an inflated layout, stores them in the fragment's
 * fields, and wires the back button to the fragment's back method. unbind reverses this by
 * clearing every field it set and removing the click listener. The constructor must run on the UI
 * thread after the layout exists. A binding can be unbound only once: a second call finds target
 * already null and throws.
 */
package it.bps.scrigno.features.contatto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.ButtonCircleText;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

public class DettaglioContattoFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind clears the same fragment; it is nulled on unbind, which also marks the binding
   * as already cleared.
   */
  private DettaglioContattoFragment target;

  /**
   * Kept only so unbind can detach the listener, since the fragment gets no field for the back
   * button.
   */
  private View backButtonView;

  @UiThread
  public DettaglioContattoFragment_ViewBinding(final DettaglioContattoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view is not of the stated class;
    // the quoted text names the field in that error.
    target.contattoAggiungiDettagliLabel = Utils.findRequiredViewAsType(source, R.id.contatto_aggiungi_dettagli_label, "field 'contattoAggiungiDettagliLabel'", BPSTextView.class);
    target.layoutNoDettagliContatti = Utils.findRequiredView(source, R.id.layout_no_dettagli_contatti, "field 'layoutNoDettagliContatti'");
    target.layoutDettagliContatti = Utils.findRequiredView(source, R.id.layout_dettagli_contatti, "field 'layoutDettagliContatti'");
    target.containerDettagli = Utils.findRequiredViewAsType(source, R.id.container_dettagli_contatti, "field 'containerDettagli'", ViewGroup.class);
    target.nomeContatto = Utils.findRequiredViewAsType(source, R.id.nome_contatto, "field 'nomeContatto'", BPSTextView.class);
    target.cognomeContatto = Utils.findRequiredViewAsType(source, R.id.cognome_contatto, "field 'cognomeContatto'", BPSTextView.class);
    target.mailContatto = Utils.findRequiredViewAsType(source, R.id.mail_contatto, "field 'mailContatto'", BPSTextView.class);
    target.containerMailContatto = Utils.findRequiredViewAsType(source, R.id.container_mail_contatto, "field 'containerMailContatto'", ViewGroup.class);
    target.containerCfContatto = Utils.findRequiredViewAsType(source, R.id.container_cf_contatto, "field 'containerCfContatto'", ViewGroup.class);
    target.containerNomeContatto = Utils.findRequiredViewAsType(source, R.id.container_nome_contatto, "field 'containerNomeContatto'", ViewGroup.class);
    target.containerCognomeContatto = Utils.findRequiredViewAsType(source, R.id.container_cognome_contatto, "field 'containerCognomeContatto'", ViewGroup.class);
    target.cfContatto = Utils.findRequiredViewAsType(source, R.id.cf_contatto, "field 'cfContatto'", BPSTextView.class);
    target.mModifyDettaglioButton = Utils.findRequiredViewAsType(source, R.id.modify_detail_button, "field 'mModifyDettaglioButton'", TextView.class);
    target.imageProfilo = Utils.findRequiredViewAsType(source, R.id.image_profilo, "field 'imageProfilo'", ButtonCircleText.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.detail_scroll_view, "field 'mScroll'", ScrollView.class);
    target.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltipContainer'", ToolTipLayout.class);
    // The description reads "method 'back'" because this view is looked up only to attach its
    // click handler.
    view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "method 'back'");
    backButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its re-enable,
    // posted to the main thread, has run, so a rapid double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This target is the final constructor parameter, not the field, so the listener still
        // reaches the fragment after unbind nulls this.target; only removing the listener stops
        // it.
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the clearing, so any repeat call hits the
    // guard and throws.
    DettaglioContattoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contattoAggiungiDettagliLabel = null;
    target.layoutNoDettagliContatti = null;
    target.layoutDettagliContatti = null;
    target.containerDettagli = null;
    target.nomeContatto = null;
    target.cognomeContatto = null;
    target.mailContatto = null;
    target.containerMailContatto = null;
    target.containerCfContatto = null;
    target.containerNomeContatto = null;
    target.containerCognomeContatto = null;
    target.cfContatto = null;
    target.mModifyDettaglioButton = null;
    target.imageProfilo = null;
    target.mScroll = null;
    target.tooltipContainer = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
