/*
 * Uses ButterKnife to attach the views of an inflated layout to fields of DrateTiaFragment and to
 * wire three click handlers to fragment methods. The constructor looks up each view by id with
 * Utils. If a view is missing or has a different type, this throws at bind time rather than
 * leaving a null field. The three views that carry listeners are also kept here so that unbind can
 * detach them. unbind then nulls every bound field and may run only once per binding.
 */
package it.bps.scrigno.features.dratetia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorDataWithDelete;
import it.bps.scrigno.helpers.ui.SelectorRapportoDispositiva;
import it.bps.scrigno.helpers.ui.SelectorRegioni;
import it.bps.scrigno.helpers.ui.SelectorTipoVeicolo;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.R;

public class DrateTiaFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a second unbind call is detected.
   */
  private DrateTiaFragment target;

  /**
   * Kept only so unbind can remove the click listener. The fragment's eseguiButton field is
   * cleared separately.
   */
  private View eseguiButtonView;

  private View infoScadenzaPagamentoView;

  private View informazioniTooltipView;

  @UiThread
  public DrateTiaFragment_ViewBinding(final DrateTiaFragment target, View source) {
    this.target = target;

    // Scratch variable reused for the three views that need both a lookup and a listener.
    View view;
    target.selectorRapportoDispositiva = Utils.findRequiredViewAsType(source, R.id.selector_rapporto_dispositiva, "field 'selectorRapportoDispositiva'", SelectorRapportoDispositiva.class);
    target.selectorTipoVeicolo = Utils.findRequiredViewAsType(source, R.id.selector_tipo_veicolo, "field 'selectorTipoVeicolo'", SelectorTipoVeicolo.class);
    target.selectorRegioni = Utils.findRequiredViewAsType(source, R.id.selector_regione, "field 'selectorRegioni'", SelectorRegioni.class);
    target.containerCompila = Utils.findRequiredViewAsType(source, R.id.container_compila, "field 'containerCompila'", ViewGroup.class);
    // The lookup and the cast are split because the same view also gets a listener. The
    // description string names both the field and the method, and ButterKnife uses it in its error
    // message.
    view = Utils.findRequiredView(source, R.id.gartevo_button_prosegui, "field 'eseguiButton' and method 'eseguiPagamento'");
    target.eseguiButton = Utils.castView(view, R.id.gartevo_button_prosegui, "field 'eseguiButton'", BPSTextButton.class);
    eseguiButtonView = view;
    // The debounced listener drops a further click that arrives before the previous one has been
    // handled, so eseguiPagamento is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eseguiPagamento();
      }
    });
    // Bound as a plain field with no listener, so any click handling for this image is set up
    // elsewhere.
    target.infoDrateTiaButton = Utils.findRequiredViewAsType(source, R.id.info_bollo_auto_button, "field 'infoDrateTiaButton'", ImageView.class);
    // Same two-step pattern as the button above, because this image both fills a field and
    // triggers showTooltipScadenzaPagamento.
    view = Utils.findRequiredView(source, R.id.info_bollo_auto_scadenza_pagamento, "field 'infoDrateTiaScadenzaPagamento' and method 'showTooltipScadenzaPagamento'");
    target.infoDrateTiaScadenzaPagamento = Utils.castView(view, R.id.info_bollo_auto_scadenza_pagamento, "field 'infoDrateTiaScadenzaPagamento'", ImageView.class);
    infoScadenzaPagamentoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTooltipScadenzaPagamento();
      }
    });
    target.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container_gartevo, "field 'tooltipContainer'", ToolTipLayout.class);
    target.toolTipLayoutScadenzaPagamento = Utils.findRequiredViewAsType(source, R.id.tooltip_layout_scadenza_pagamento, "field 'toolTipLayoutScadenzaPagamento'", ToolTipLayout.class);
    target.debitoreText = Utils.findRequiredViewAsType(source, R.id.bollo_auto_debitore_text, "field 'debitoreText'", BPSDispositiveEditText.class);
    target.radioButtonCorrente = Utils.findRequiredViewAsType(source, R.id.radio_button_corrente, "field 'radioButtonCorrente'", RadioButton.class);
    target.radioButtonPregresso = Utils.findRequiredViewAsType(source, R.id.radio_button_pregresso, "field 'radioButtonPregresso'", RadioButton.class);
    // The field name ends in Tv, but the cast is to SelectorDataWithDelete, so the layout view
    // with this id must be of that type.
    target.scadenzaPagamentoTv = Utils.findRequiredViewAsType(source, R.id.data_esecuzione_bon_tv, "field 'scadenzaPagamentoTv'", SelectorDataWithDelete.class);
    target.containerScadenzaPagamento = Utils.findRequiredViewAsType(source, R.id.container_scadenza_pagamento, "field 'containerScadenzaPagamento'", ViewGroup.class);
    target.containerSelectPregresso = Utils.findRequiredViewAsType(source, R.id.container_select_pregresso, "field 'containerSelectPregresso'", LinearLayout.class);
    target.targaDrateTia = Utils.findRequiredViewAsType(source, R.id.targa_bollo_auto, "field 'targaDrateTia'", BPSDispositiveEditText.class);
    target.rubricaButton = Utils.findRequiredViewAsType(source, R.id.rubrica_image, "field 'rubricaButton'", ImageView.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.reset_image, "field 'resetButton'", ImageView.class);
    target.tvAggiungiInRubrica = Utils.findRequiredViewAsType(source, R.id.tvAggiungiInRubrica, "field 'tvAggiungiInRubrica'", BPSTextView.class);
    target.sospensioneServizi = Utils.findRequiredViewAsType(source, R.id.sospensioneServizi, "field 'sospensioneServizi'", SospensioneServiziWidget.class);
    // Only a click handler is bound here and no fragment field. The view reference lives solely in
    // informazioniTooltipView, for unbinding.
    view = Utils.findRequiredView(source, R.id.informazioni_tooltip, "method 'showTooltip'");
    informazioniTooltipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTooltip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrateTiaFragment target = this.target;
    // Calling unbind twice throws here instead of failing later on the null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the fragment first. The local copy is then used to clear the fragment's
    // fields.
    this.target = null;

    // Nulling the view fields stops the fragment from holding on to a view hierarchy that has been
    // destroyed while the fragment object lives on.
    target.selectorRapportoDispositiva = null;
    target.selectorTipoVeicolo = null;
    target.selectorRegioni = null;
    target.containerCompila = null;
    target.eseguiButton = null;
    target.infoDrateTiaButton = null;
    target.infoDrateTiaScadenzaPagamento = null;
    target.tooltipContainer = null;
    target.toolTipLayoutScadenzaPagamento = null;
    target.debitoreText = null;
    target.radioButtonCorrente = null;
    target.radioButtonPregresso = null;
    target.scadenzaPagamentoTv = null;
    target.containerScadenzaPagamento = null;
    target.containerSelectPregresso = null;
    target.targaDrateTia = null;
    target.rubricaButton = null;
    target.resetButton = null;
    target.tvAggiungiInRubrica = null;
    target.sospensioneServizi = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the fragment.
    // The views are then forgotten so nothing here keeps them alive.
    eseguiButtonView.setOnClickListener(null);
    eseguiButtonView = null;
    infoScadenzaPagamentoView.setOnClickListener(null);
    infoScadenzaPagamentoView = null;
    informazioniTooltipView.setOnClickListener(null);
    informazioniTooltipView = null;
  }
}
