/*
 * Butter Knife view binding for MavFragment. The constructor looks up each required view in the
 * source hierarchy by resource id, casts it to the field's declared type and stores it on the
 * fragment. It also wires three buttons to fragment methods through debouncing click listeners.
 * The three clicked views are kept in fields so that unbind can detach their listeners. unbind
 * must be called once, after the views are no longer used: it nulls every bound field and
 * listener, and a second call throws. A lookup throws an exception naming the field when an id is
 * absent or the view has the wrong type.
 */
package it.bps.scrigno.features.mav;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorRapportoDispositiva;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.R;

public class MavFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, where it is cleared so that a repeated call
   * can be detected.
   */
  private MavFragment target;

  private View fotografaView;

  private View scattaDiNuovoView;

  private View eseguiView;

  @UiThread
  public MavFragment_ViewBinding(final MavFragment target, View source) {
    this.target = target;

    // Reused scratch variable for views that need both a typed field and a click listener.
    View view;
    target.selectorRapportoDispositiva = Utils.findRequiredViewAsType(source, R.id.selector_rapporto_dispositiva, "field 'selectorRapportoDispositiva'", SelectorRapportoDispositiva.class);
    target.tabFotografa = Utils.findRequiredViewAsType(source, R.id.layout_fotografa, "field 'tabFotografa'", ViewGroup.class);
    target.tabCompila = Utils.findRequiredViewAsType(source, R.id.layout_compila, "field 'tabCompila'", ViewGroup.class);
    target.containerFotografa = Utils.findRequiredViewAsType(source, R.id.container_fotografa, "field 'containerFotografa'", ViewGroup.class);
    target.containerCompila = Utils.findRequiredViewAsType(source, R.id.container_compila, "field 'containerCompila'", ViewGroup.class);
    target.titoloFotografa = Utils.findRequiredViewAsType(source, R.id.titolo_fotografa, "field 'titoloFotografa'", BPSTextView.class);
    target.titoloCompila = Utils.findRequiredViewAsType(source, R.id.titolo_compila, "field 'titoloCompila'", BPSTextView.class);
    // Looked up once and cast separately, because the same view both fills scattaDiNuovoButton and
    // receives the click handler; the description string names both so an error message points at
    // either use.
    view = Utils.findRequiredView(source, R.id.mav_button_another_photo, "field 'scattaDiNuovoButton' and method 'scattaDiNuovo'");
    target.scattaDiNuovoButton = Utils.castView(view, R.id.mav_button_another_photo, "field 'scattaDiNuovoButton'", BPSTextButton.class);
    scattaDiNuovoView = view;
    // The debouncing listener ignores clicks that follow too closely on one another, so a quick
    // double tap does not call scattaDiNuovo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scattaDiNuovo();
      }
    });
    // Same find, cast, remember and listen pattern, here for the button that triggers
    // eseguiPagamento.
    view = Utils.findRequiredView(source, R.id.mav_button_prosegui, "field 'eseguiButton' and method 'eseguiPagamento'");
    target.eseguiButton = Utils.castView(view, R.id.mav_button_prosegui, "field 'eseguiButton'", BPSTextButton.class);
    eseguiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eseguiPagamento();
      }
    });
    target.codiceMAV = Utils.findRequiredViewAsType(source, R.id.codice_mav, "field 'codiceMAV'", BPSDispositiveEditText.class);
    target.importoInt = Utils.findRequiredViewAsType(source, R.id.mav_importo_int, "field 'importoInt'", BPSDispositiveEditText.class);
    target.mavCharacters = Utils.findRequiredViewAsType(source, R.id.mav_characters, "field 'mavCharacters'", BPSTextView.class);
    target.importoDec = Utils.findRequiredViewAsType(source, R.id.mav_importo_dec, "field 'importoDec'", BPSDispositiveEditText.class);
    target.mavNotes = Utils.findRequiredViewAsType(source, R.id.mav_notes, "field 'mavNotes'", BPSDispositiveEditText.class);
    target.codiceIdentificativoLayout = Utils.findRequiredViewAsType(source, R.id.codice_identificativo_layout, "field 'codiceIdentificativoLayout'", LinearLayout.class);
    target.infoCodiceId = Utils.findRequiredViewAsType(source, R.id.info_codice_id, "field 'infoCodiceId'", ImageView.class);
    target.noteLayout = Utils.findRequiredViewAsType(source, R.id.note_layout, "field 'noteLayout'", LinearLayout.class);
    target.infoNote = Utils.findRequiredViewAsType(source, R.id.info_note, "field 'infoNote'", ImageView.class);
    target.tooltipContainerCodiceId = Utils.findRequiredViewAsType(source, R.id.tooltip_container_codice_id, "field 'tooltipContainerCodiceId'", ToolTipLayout.class);
    target.tooltipContainerNote = Utils.findRequiredViewAsType(source, R.id.tooltip_container_note, "field 'tooltipContainerNote'", ToolTipLayout.class);
    target.sospensioneServizi = Utils.findRequiredViewAsType(source, R.id.sospensioneServizi, "field 'sospensioneServizi'", SospensioneServiziWidget.class);
    // This view has no field on the fragment, only a click handler calling fotografa, so
    // fotografaView is its sole reference.
    view = Utils.findRequiredView(source, R.id.mav_button_fotografa, "method 'fotografa'");
    fotografaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fotografa();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MavFragment target = this.target;
    // Guards against a second unbind, which would otherwise find the fields already null and the
    // click views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so that any later call reaches the guard above.
    this.target = null;

    // View references are dropped so the fragment no longer holds on to the torn-down hierarchy.
    target.selectorRapportoDispositiva = null;
    target.tabFotografa = null;
    target.tabCompila = null;
    target.containerFotografa = null;
    target.containerCompila = null;
    target.titoloFotografa = null;
    target.titoloCompila = null;
    target.scattaDiNuovoButton = null;
    target.eseguiButton = null;
    target.codiceMAV = null;
    target.importoInt = null;
    target.mavCharacters = null;
    target.importoDec = null;
    target.mavNotes = null;
    target.codiceIdentificativoLayout = null;
    target.infoCodiceId = null;
    target.noteLayout = null;
    target.infoNote = null;
    target.tooltipContainerCodiceId = null;
    target.tooltipContainerNote = null;
    target.sospensioneServizi = null;

    // Listeners are removed because each one captures target, which would keep the fragment
    // reachable from the views.
    scattaDiNuovoView.setOnClickListener(null);
    scattaDiNuovoView = null;
    eseguiView.setOnClickListener(null);
    eseguiView = null;
    fotografaView.setOnClickListener(null);
    fotografaView = null;
  }
}
