/*
 * Binds the debit-card detail fragment's views with ButterKnife. The constructor looks up each
 * view id in the source hierarchy, casts it and stores it in the matching field of the target
 * fragment. It also wires the info button to the fragment's tooltip handler. unbind undoes all of
 * it by nulling the same fields and detaching the click listener. It must therefore run once,
 * after the constructor and before the view hierarchy is discarded, or the fragment keeps
 * references to views that are no longer shown.
 */
package it.bps.scrigno.features.dettaglio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.aosv.ObservableScrollView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

public class DettaglioCartaDebitoFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private DettaglioCartaDebitoFragment target;

  /**
   * The info button is kept here only so that unbind can still detach its click listener after the
   * fragment's own field has been cleared.
   */
  private View btnInfoView;

  @UiThread
  public DettaglioCartaDebitoFragment_ViewBinding(final DettaglioCartaDebitoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, and the quoted description
    // appears in the message. The layout must therefore contain every id bound here, and the typed
    // variants also fail when the view is not of the requested class.
    target.mUpperSpacer = Utils.findRequiredView(source, R.id.upper_spacer, "field 'mUpperSpacer'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ObservableScrollView.class);
    target.containerBancomatCD = Utils.findRequiredViewAsType(source, R.id.container_bancomat_cd, "field 'containerBancomatCD'", ViewGroup.class);
    target.containerMaestroCD = Utils.findRequiredViewAsType(source, R.id.container_maestro_cd, "field 'containerMaestroCD'", ViewGroup.class);
    target.containerVisaCD = Utils.findRequiredViewAsType(source, R.id.container_visa_cd, "field 'containerVisaCD'", ViewGroup.class);
    target.containerMastercardCD = Utils.findRequiredViewAsType(source, R.id.container_mastercard_cd, "field 'containerMastercardCD'", ViewGroup.class);
    target.containerMastercardBusinessCD = Utils.findRequiredViewAsType(source, R.id.container_mastercard_business_cd, "field 'containerMastercardBusinessCD'", ViewGroup.class);
    target.containerMaestro = Utils.findRequiredViewAsType(source, R.id.container_maestro, "field 'containerMaestro'", ViewGroup.class);
    target.containerBancomat = Utils.findRequiredViewAsType(source, R.id.container_bancomat, "field 'containerBancomat'", ViewGroup.class);
    target.containerVisa = Utils.findRequiredViewAsType(source, R.id.container_visa, "field 'containerVisa'", ViewGroup.class);
    target.containerMastercard = Utils.findRequiredViewAsType(source, R.id.container_mastercard, "field 'containerMastercard'", ViewGroup.class);
    target.containerMastercardBusiness = Utils.findRequiredViewAsType(source, R.id.container_mastercard_business, "field 'containerMastercardBusiness'", ViewGroup.class);
    target.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltipContainer'", ToolTipLayout.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast separately to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfoDataScadenza' and method 'gestisciTooltip'");
    target.btnInfoDataScadenza = Utils.castView(view, R.id.btn_info, "field 'btnInfoDataScadenza'", ImageView.class);
    btnInfoView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls gestisciTooltip only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gestisciTooltip();
      }
    });
    target.ivCartaConto = Utils.findRequiredViewAsType(source, R.id.iv_carta_debito, "field 'ivCartaConto'", ImageView.class);
    target.dataScadenzaCd = Utils.findRequiredViewAsType(source, R.id.data_scadenza_cd, "field 'dataScadenzaCd'", BPSTextView.class);
    target.containerKeyValue = Utils.findRequiredViewAsType(source, R.id.container_kv_det_cd, "field 'containerKeyValue'", ViewGroup.class);
    target.mTopDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'mTopDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DettaglioCartaDebitoFragment target = this.target;
    // A null target means unbind has already run. Failing here stops a second call from calling
    // setOnClickListener on the already cleared btnInfoView.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mUpperSpacer = null;
    target.scrollView = null;
    target.containerBancomatCD = null;
    target.containerMaestroCD = null;
    target.containerVisaCD = null;
    target.containerMastercardCD = null;
    target.containerMastercardBusinessCD = null;
    target.containerMaestro = null;
    target.containerBancomat = null;
    target.containerVisa = null;
    target.containerMastercard = null;
    target.containerMastercardBusiness = null;
    target.tooltipContainer = null;
    target.btnInfoDataScadenza = null;
    target.ivCartaConto = null;
    target.dataScadenzaCd = null;
    target.containerKeyValue = null;
    target.mTopDivider = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment, which
    // would otherwise stay reachable through the view.
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
  }
}
