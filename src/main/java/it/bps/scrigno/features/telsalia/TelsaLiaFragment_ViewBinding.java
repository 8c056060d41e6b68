/*
 * Wires a TelsaLiaFragment to its inflated layout. The constructor looks up fifteen views by id,
 * stores them in the fragment's fields, and attaches debounced click listeners that forward taps
 * on five of them to fragment methods. unbind reverses this: it nulls every field it set and
 * removes each listener, so the fragment stops holding views and receiving clicks once its view is
 * torn down. The constructor is marked for the UI thread and expects the layout root as source,
 * and unbind can succeed only once per instance.
 */
package it.bps.scrigno.features.telsalia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorRapportoDispositiva;
import it.bps.scrigno.helpers.ui.ricaricacell.operatori.SelectorGestoreTelefonico;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.R;

public class TelsaLiaFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, where it also serves as the check against a second unbind.
   */
  private TelsaLiaFragment target;

  /**
   * The five clickable views are kept here as well as in the fragment, so unbind can still remove
   * their listeners after the fragment's fields are nulled.
   */
  private View viewEseguiButton;

  private View viewNextImporto;

  private View viewPrevImporto;

  private View viewIndietroButton;

  private View viewProseguiButton;

  @UiThread
  public TelsaLiaFragment_ViewBinding(final TelsaLiaFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the description string names the field in that error message.
    target.selectorRapportoDispositiva = Utils.findRequiredViewAsType(source, R.id.selector_rapporto_dispositiva, "field 'selectorRapportoDispositiva'", SelectorRapportoDispositiva.class);
    target.selectorGestoreTelefonico = Utils.findRequiredViewAsType(source, R.id.selector_operatore_telefonico, "field 'selectorGestoreTelefonico'", SelectorGestoreTelefonico.class);
    target.containerImporto = Utils.findRequiredViewAsType(source, R.id.container_importo_ricarica, "field 'containerImporto'", ViewGroup.class);
    target.importoRicarica = Utils.findRequiredViewAsType(source, R.id.importo_ricarica, "field 'importoRicarica'", BPSTextView.class);
    // For a view that is both a field and a click target, the view is looked up once, cast for the
    // field, and the uncast reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.prev_importo, "field 'prevImporto' and method 'onClickPrevImporto'");
    target.prevImporto = Utils.castView(view, R.id.prev_importo, "field 'prevImporto'", ImageView.class);
    viewPrevImporto = view;
    // The listener captures the constructor's target parameter, not the field, so clicks keep
    // reaching the fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevImporto();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_importo, "field 'nextImporto' and method 'onClickNextImporto'");
    target.nextImporto = Utils.castView(view, R.id.next_importo, "field 'nextImporto'", ImageView.class);
    viewNextImporto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextImporto();
      }
    });
    target.prefissoET = Utils.findRequiredViewAsType(source, R.id.prefisso_telefonico_ricarica, "field 'prefissoET'", BPSDispositiveEditText.class);
    target.numeroET = Utils.findRequiredViewAsType(source, R.id.numero_telefonico_ricarica, "field 'numeroET'", BPSDispositiveEditText.class);
    view = Utils.findRequiredView(source, R.id.ricarica_cell_button_indietro, "field 'indietroButton' and method 'indietroPagamento'");
    target.indietroButton = Utils.castView(view, R.id.ricarica_cell_button_indietro, "field 'indietroButton'", BPSTextButton.class);
    viewIndietroButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.indietroPagamento();
      }
    });
    view = Utils.findRequiredView(source, R.id.ricarica_cell_button_esegui, "field 'eseguiButton' and method 'eseguiPagamento'");
    target.eseguiButton = Utils.castView(view, R.id.ricarica_cell_button_esegui, "field 'eseguiButton'", BPSTextButton.class);
    viewEseguiButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eseguiPagamento();
      }
    });
    view = Utils.findRequiredView(source, R.id.ricarica_cell_button_prosegui, "field 'proseguiButton' and method 'proseguiPagamento'");
    target.proseguiButton = Utils.castView(view, R.id.ricarica_cell_button_prosegui, "field 'proseguiButton'", BPSTextButton.class);
    viewProseguiButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proseguiPagamento();
      }
    });
    // resetButton and rubricaButton are bound only as fields; this class attaches no click
    // listener to them.
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.reset_image, "field 'resetButton'", ImageView.class);
    target.rubricaButton = Utils.findRequiredViewAsType(source, R.id.rubrica_image, "field 'rubricaButton'", ImageView.class);
    target.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltipContainer'", ToolTipLayout.class);
    target.sospensioneServizi = Utils.findRequiredViewAsType(source, R.id.sospensioneServizi, "field 'sospensioneServizi'", SospensioneServiziWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is cleared so the fragment's fields can still be
    // nulled afterwards; when it is already null, the method throws instead of dereferencing views
    // that were already released.
    TelsaLiaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectorRapportoDispositiva = null;
    target.selectorGestoreTelefonico = null;
    target.containerImporto = null;
    target.importoRicarica = null;
    target.prevImporto = null;
    target.nextImporto = null;
    target.prefissoET = null;
    target.numeroET = null;
    target.indietroButton = null;
    target.eseguiButton = null;
    target.proseguiButton = null;
    target.resetButton = null;
    target.rubricaButton = null;
    target.tooltipContainer = null;
    target.sospensioneServizi = null;

    // Clearing the listeners drops the anonymous listener objects, which hold the fragment, from
    // views that may outlive it.
    viewPrevImporto.setOnClickListener(null);
    viewPrevImporto = null;
    viewNextImporto.setOnClickListener(null);
    viewNextImporto = null;
    viewIndietroButton.setOnClickListener(null);
    viewIndietroButton = null;
    viewEseguiButton.setOnClickListener(null);
    viewEseguiButton = null;
    viewProseguiButton.setOnClickListener(null);
    viewProseguiButton = null;
  }
}
