/*
 * Connects the SymerixFragment layout to the fragment. The constructor looks up each required
 * view, stores it into a fragment field and attaches debounced click listeners that call fragment
 * methods. unbind reverses all of it. The six view fields keep the clicked views so unbind can
 * detach their listeners. One binding serves one lifetime of the fragment's view, and unbind may
 * run only once.
 */
package it.bps.scrigno.features.symerix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorRapportiSymerix;
import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.R;

public class SymerixFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private SymerixFragment target;

  /**
   * Each of these six fields holds a view that received a click listener, and is kept only so
   * unbind can remove that listener.
   */
  private View view7f0a0411;

  private View view7f0a00be;

  private View view7f0a00f3;

  private View view7f0a00f5;

  private View view7f0a00f6;

  private View view7f0a00bd;

  /**
   * Must run on the UI thread with source being the fragment's inflated root. A missing id or a
   * view of the wrong type throws at once, naming the field in the message, instead of leaving a
   * null field to fail later.
   */
  @UiThread
  public SymerixFragment_ViewBinding(final SymerixFragment target, View source) {
    this.target = target;

    target.selectorRapportoDispositiva = Utils.findRequiredViewAsType(source, R.id.selector_rapporto_dispositiva, "field 'selectorRapportoDispositiva'", SelectorRapportiSymerix.class);
    target.tabFotografa = Utils.findRequiredViewAsType(source, R.id.layout_fotografa, "field 'tabFotografa'", ViewGroup.class);
    target.tabCompila = Utils.findRequiredViewAsType(source, R.id.layout_compila, "field 'tabCompila'", ViewGroup.class);
    target.containerFotografa = Utils.findRequiredViewAsType(source, R.id.container_fotografa, "field 'containerFotografa'", ViewGroup.class);
    target.containerCompila = Utils.findRequiredViewAsType(source, R.id.container_compila, "field 'containerCompila'", ViewGroup.class);
    // Scratch variable reused for each clickable view: looked up once, cast to its field type when
    // the fragment also keeps it, then stored for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.mav_button_another_photo, "field 'scattaDiNuovoButton' and method 'scattaDiNuovo'");
    target.scattaDiNuovoButton = Utils.castView(view, R.id.mav_button_another_photo, "field 'scattaDiNuovoButton'", BPSTextButton.class);
    view7f0a0411 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap does not run scattaDiNuovo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scattaDiNuovo();
      }
    });
    view = Utils.findRequiredView(source, R.id.symerix_button_prosegui, "field 'eseguiButton' and method 'eseguiPagamento'");
    target.eseguiButton = Utils.castView(view, R.id.symerix_button_prosegui, "field 'eseguiButton'", BPSTextButton.class);
    view7f0a00be = view;
    // The same debouncing guards the payment button, so a double tap does not start
    // eseguiPagamento twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eseguiPagamento();
      }
    });
    // The remaining form fields are plain lookups with no listener, so unbind only has to null
    // them.
    target.tvNominativoDispositiva = Utils.findRequiredViewAsType(source, R.id.tv_nominativo_dispositiva, "field 'tvNominativoDispositiva'", BPSDispositiveEditText.class);
    target.rbBianco = Utils.findRequiredViewAsType(source, R.id.rb_bianco, "field 'rbBianco'", RadioButton.class);
    target.rbPersonalizzato = Utils.findRequiredViewAsType(source, R.id.rb_personalizzato, "field 'rbPersonalizzato'", RadioButton.class);
    target.rbPremarcato = Utils.findRequiredViewAsType(source, R.id.rb_premarcato, "field 'rbPremarcato'", RadioButton.class);
    target.contoPostaleBollettino = Utils.findRequiredViewAsType(source, R.id.conto_postale_bollettino, "field 'contoPostaleBollettino'", BPSDispositiveEditText.class);
    target.bollettinoImportoInt = Utils.findRequiredViewAsType(source, R.id.bollettino_importo_int, "field 'bollettinoImportoInt'", BPSDispositiveEditText.class);
    target.bollettinoImportoDec = Utils.findRequiredViewAsType(source, R.id.bollettino_importo_dec, "field 'bollettinoImportoDec'", BPSDispositiveEditText.class);
    target.bollettinoIntestazione = Utils.findRequiredViewAsType(source, R.id.bollettino_intestazione, "field 'bollettinoIntestazione'", BPSDispositiveEditText.class);
    target.tvLabelintestazione = Utils.findRequiredViewAsType(source, R.id.bollettino_intestazione_label, "field 'tvLabelintestazione'", BPSTextView.class);
    target.symerixCausale = Utils.findRequiredViewAsType(source, R.id.symerix_causale, "field 'symerixCausale'", BPSDispositiveEditText.class);
    target.numerobollettino = Utils.findRequiredViewAsType(source, R.id.symerix_numbollettino, "field 'numerobollettino'", BPSDispositiveEditText.class);
    target.tvLabelbollettino = Utils.findRequiredViewAsType(source, R.id.tv_intestazione_bollettino, "field 'tvLabelbollettino'", BPSTextView.class);
    target.tvLabelCausale = Utils.findRequiredViewAsType(source, R.id.tvLabelCausale, "field 'tvLabelCausale'", BPSTextView.class);
    target.sospensioneServizi = Utils.findRequiredViewAsType(source, R.id.sospensioneServizi, "field 'sospensioneServizi'", SospensioneServiziWidget.class);
    // The three info buttons share one handler. castParam turns the clicked view into an
    // ImageView, throwing if it is another type, so showImageAlertForBollettino receives the
    // tapped ImageView itself.
    view = Utils.findRequiredView(source, R.id.btn_info_bianco, "method 'showImageAlertForBollettino'");
    view7f0a00f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showImageAlertForBollettino(Utils.castParam(p0, "doClick", 0, "showImageAlertForBollettino", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info_personalizzato, "method 'showImageAlertForBollettino'");
    view7f0a00f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showImageAlertForBollettino(Utils.castParam(p0, "doClick", 0, "showImageAlertForBollettino", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info_premarcato, "method 'showImageAlertForBollettino'");
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showImageAlertForBollettino(Utils.castParam(p0, "doClick", 0, "showImageAlertForBollettino", 0, ImageView.class));
      }
    });
    // This button is bound only for its click; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.symerix_button_fotografa, "method 'fotografa'");
    view7f0a00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fotografa();
      }
    });
  }

  /**
   * Subclasses that override unbind must call super, because this is the step that releases the
   * fragment's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SymerixFragment target = this.target;
    // A second unbind fails fast instead of passing silently. Target is cleared before the fields,
    // so the binding counts as released even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields lets the old view hierarchy be collected while the fragment
    // itself stays alive.
    target.selectorRapportoDispositiva = null;
    target.tabFotografa = null;
    target.tabCompila = null;
    target.containerFotografa = null;
    target.containerCompila = null;
    target.scattaDiNuovoButton = null;
    target.eseguiButton = null;
    target.tvNominativoDispositiva = null;
    target.rbBianco = null;
    target.rbPersonalizzato = null;
    target.rbPremarcato = null;
    target.contoPostaleBollettino = null;
    target.bollettinoImportoInt = null;
    target.bollettinoImportoDec = null;
    target.bollettinoIntestazione = null;
    target.tvLabelintestazione = null;
    target.symerixCausale = null;
    target.numerobollettino = null;
    target.tvLabelbollettino = null;
    target.tvLabelCausale = null;
    target.sospensioneServizi = null;

    // Listeners are removed too, since each anonymous listener holds the fragment and the view
    // would otherwise keep it reachable.
    view7f0a0411.setOnClickListener(null);
    view7f0a0411 = null;
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
    view7f0a00f5.setOnClickListener(null);
    view7f0a00f5 = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
  }
}
