/*
 * Looks up the views of an inflated layout, stores each one in a field of the given
 * BonificoFragment, and wires two click handlers that call gestisciTooltip and eseguiPagamento on
 * that fragment. The constructor binds everything in one pass on the UI thread, and unbind
 * reverses it once: it nulls the fragment's view fields and detaches both listeners. Between the
 * two calls this object holds the fragment and the two clickable views so that unbind can still
 * reach them.
 */
package it.bps.scrigno.features.bonifico;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSSelectorView;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.bps.scrigno.helpers.ui.SelectorAnagrafica;
import it.bps.scrigno.helpers.ui.SelectorCausale;
import it.bps.scrigno.helpers.ui.SelectorCausaleValutaria;
import it.bps.scrigno.helpers.ui.SelectorDataWithDelete;
import it.bps.scrigno.helpers.ui.SelectorRapportoDispositiva;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.R;

public class BonificoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null value means the bindings
   * are already gone and a second unbind must fail.
   */
  private BonificoFragment target;

  /**
   * Kept only so unbind can remove its click listener, because the fragment field pointing at the
   * same view is nulled before the listeners are detached.
   */
  private View infoInstantButtonView;

  /**
   * The continue button has no field on the fragment, so this reference is the only way unbind can
   * reach it to clear its listener.
   */
  private View proseguiButtonView;

  @UiThread
  public BonificoFragment_ViewBinding(final BonificoFragment target, View source) {
    this.target = target;

    View view;
    // This single view serves as both a field and a click target, which is why its description
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.info_instant_button, "field 'infoInstantButton' and method 'gestisciTooltip'");
    target.infoInstantButton = Utils.castView(view, R.id.info_instant_button, "field 'infoInstantButton'", ImageView.class);
    infoInstantButtonView = view;
    // A debouncing listener drops repeat taps that arrive before it re-enables itself. A quick
    // double tap therefore toggles the tooltip only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gestisciTooltip();
      }
    });
    // Each of these fields is assigned directly on the fragment, so the fragment fields must not
    // be private. Their order follows no dependency, and any of them may be read once the
    // constructor returns.
    target.infoInstantBox = Utils.findRequiredViewAsType(source, R.id.info_instant_box_container, "field 'infoInstantBox'", RelativeLayout.class);
    target.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltipContainer'", ToolTipLayout.class);
    target.selectorRapportoDispositiva = Utils.findRequiredViewAsType(source, R.id.selector_rapporto_dispositiva, "field 'selectorRapportoDispositiva'", SelectorRapportoDispositiva.class);
    target.containerDataEsecuzione = Utils.findRequiredViewAsType(source, R.id.container_data_esecuzione, "field 'containerDataEsecuzione'", ViewGroup.class);
    target.containerPerContoDi = Utils.findRequiredViewAsType(source, R.id.container_per_conto_di, "field 'containerPerContoDi'", ViewGroup.class);
    target.formContainer = Utils.findRequiredViewAsType(source, R.id.form_container, "field 'formContainer'", ViewGroup.class);
    target.ibanBonTv = Utils.findRequiredViewAsType(source, R.id.iban_bon_tv, "field 'ibanBonTv'", BPSDispositiveEditText.class);
    target.beneficiarioBonTv = Utils.findRequiredViewAsType(source, R.id.beneficiario_bon_tv, "field 'beneficiarioBonTv'", BPSDispositiveEditText.class);
    target.beneficiarioToggle = Utils.findRequiredViewAsType(source, R.id.beneficiario_toggle, "field 'beneficiarioToggle'", CheckBoxImageInterrutoreView.class);
    target.instantSwitchToggle = Utils.findRequiredViewAsType(source, R.id.instantSwitchToggle, "field 'instantSwitchToggle'", CheckBoxImageInterrutoreView.class);
    target.beneficiarioFormContainer = Utils.findRequiredViewAsType(source, R.id.beneficiario_form_container, "field 'beneficiarioFormContainer'", LinearLayout.class);
    target.beneficiarioNameTextContainer = Utils.findRequiredViewAsType(source, R.id.beneficiario_name_text_container, "field 'beneficiarioNameTextContainer'", LinearLayout.class);
    target.beneficiarioBonNameTv = Utils.findRequiredViewAsType(source, R.id.beneficiario_bon_name_tv, "field 'beneficiarioBonNameTv'", BPSDispositiveEditText.class);
    target.beneficiarioBonCodiceFiscaleTextContainer = Utils.findRequiredViewAsType(source, R.id.beneficiario_bon_codice_fiscale_text_container, "field 'beneficiarioBonCodiceFiscaleTextContainer'", LinearLayout.class);
    target.beneficiarioBonCodiceFiscaleTv = Utils.findRequiredViewAsType(source, R.id.beneficiario_bon_codice_fiscale_tv, "field 'beneficiarioBonCodiceFiscaleTv'", BPSDispositiveEditText.class);
    target.bonImportoInt = Utils.findRequiredViewAsType(source, R.id.bon_importo_int, "field 'bonImportoInt'", BPSDispositiveEditText.class);
    target.bonImportoDec = Utils.findRequiredViewAsType(source, R.id.bon_importo_dec, "field 'bonImportoDec'", BPSDispositiveEditText.class);
    target.motivoBonTv = Utils.findRequiredViewAsType(source, R.id.motivo_bon_tv, "field 'motivoBonTv'", BPSDispositiveEditText.class);
    target.mittenteBonTv = Utils.findRequiredViewAsType(source, R.id.mittente_bon_tv, "field 'mittenteBonTv'", SelectorAnagrafica.class);
    target.dataEsecuzioneBonTv = Utils.findRequiredViewAsType(source, R.id.data_esecuzione_bon_tv, "field 'dataEsecuzioneBonTv'", SelectorDataWithDelete.class);
    target.containerCausale = Utils.findRequiredViewAsType(source, R.id.container_causale, "field 'containerCausale'", ViewGroup.class);
    target.selectorCausale = Utils.findRequiredViewAsType(source, R.id.causale_bon_tv, "field 'selectorCausale'", SelectorCausale.class);
    // The id keeps its spelling as it stands in the resources. Renaming it here alone would make
    // this lookup fail at runtime.
    target.selectorNazione = Utils.findRequiredViewAsType(source, R.id.nazione_selecor, "field 'selectorNazione'", BPSSelectorView.class);
    target.selectorCausaleValutaria = Utils.findRequiredViewAsType(source, R.id.causale_valutaria_bon_tv, "field 'selectorCausaleValutaria'", SelectorCausaleValutaria.class);
    target.containerCausaleValutaria = Utils.findRequiredViewAsType(source, R.id.container_causale_valutaria, "field 'containerCausaleValutaria'", ViewGroup.class);
    target.rubricaButton = Utils.findRequiredViewAsType(source, R.id.rubrica_image, "field 'rubricaButton'", ImageView.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.reset_image, "field 'resetButton'", ImageView.class);
    target.containerNazione = Utils.findRequiredViewAsType(source, R.id.container_nazione, "field 'containerNazione'", ViewGroup.class);
    target.bonificoNonDisponibile = Utils.findRequiredViewAsType(source, R.id.bonificoNonDisponibile, "field 'bonificoNonDisponibile'", SospensioneServiziWidget.class);
    target.bonificoIstNonDisponibile = Utils.findRequiredViewAsType(source, R.id.bonificoIstNonDisponibile, "field 'bonificoIstNonDisponibile'", SospensioneServiziWidget.class);
    // Only the click is bound here, and no field is set. The target view is remembered locally for
    // unbind.
    view = Utils.findRequiredView(source, R.id.bonifico_button_prosegui, "method 'eseguiPagamento'");
    proseguiButtonView = view;
    // Debouncing matters most here, since a double tap could otherwise start the payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.eseguiPagamento();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BonificoFragment target = this.target;
    // A second unbind, or an unbind after a failed constructor left target unset, throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step threw, this binding would
    // still count as released.
    this.target = null;

    // Nulling every view field stops the fragment from holding the old view tree after its view is
    // destroyed. Code in the fragment that touches these fields after unbind will see null.
    target.infoInstantButton = null;
    target.infoInstantBox = null;
    target.tooltipContainer = null;
    target.selectorRapportoDispositiva = null;
    target.containerDataEsecuzione = null;
    target.containerPerContoDi = null;
    target.formContainer = null;
    target.ibanBonTv = null;
    target.beneficiarioBonTv = null;
    target.beneficiarioToggle = null;
    target.instantSwitchToggle = null;
    target.beneficiarioFormContainer = null;
    target.beneficiarioNameTextContainer = null;
    target.beneficiarioBonNameTv = null;
    target.beneficiarioBonCodiceFiscaleTextContainer = null;
    target.beneficiarioBonCodiceFiscaleTv = null;
    target.bonImportoInt = null;
    target.bonImportoDec = null;
    target.motivoBonTv = null;
    target.mittenteBonTv = null;
    target.dataEsecuzioneBonTv = null;
    target.containerCausale = null;
    target.selectorCausale = null;
    target.selectorNazione = null;
    target.selectorCausaleValutaria = null;
    target.containerCausaleValutaria = null;
    target.rubricaButton = null;
    target.resetButton = null;
    target.containerNazione = null;
    target.bonificoNonDisponibile = null;
    target.bonificoIstNonDisponibile = null;

    // Removing the listeners breaks the link from each view back to the anonymous listener, and
    // through it to the fragment. The order matters because these views are reachable only through
    // the two saved references.
    infoInstantButtonView.setOnClickListener(null);
    infoInstantButtonView = null;
    proseguiButtonView.setOnClickListener(null);
    proseguiButtonView = null;
  }
}
