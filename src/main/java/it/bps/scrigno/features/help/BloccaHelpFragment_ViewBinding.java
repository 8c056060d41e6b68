/*
 * Connects a BloccaHelpFragment to the views of its inflated layout with ButterKnife. The
 * constructor looks up each view by ID in source, casts it and stores it in the matching target
 * field. It also attaches a click listener that forwards taps on the execute button to
 * target.eseguiPagamento. unbind reverses this by clearing the target fields and the listener, and
 * it succeeds only once per binding.
 */
package it.bps.scrigno.features.help;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorCartaBlocco;
import it.bps.scrigno.helpers.ui.SelectorMotivoBloccoCarta;
import it.popso.SCRIGNOapp.R;

public class BloccaHelpFragment_ViewBinding implements Unbinder {
  private BloccaHelpFragment target;

  /**
   * Kept only so unbind can remove the click listener from the button view.
   */
  private View bottoneEseguiView;

  @UiThread
  public BloccaHelpFragment_ViewBinding(final BloccaHelpFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent from source or the view is not of the stated
    // type. The quoted text names the field in that error message.
    target.selectorRapportoDispositiva = Utils.findRequiredViewAsType(source, R.id.selector_carta, "field 'selectorRapportoDispositiva'", SelectorCartaBlocco.class);
    target.selectorMotivoBloccoCarta = Utils.findRequiredViewAsType(source, R.id.selector_motivo, "field 'selectorMotivoBloccoCarta'", SelectorMotivoBloccoCarta.class);
    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.riepilogo_help_text_feedback, "field 'feedbackText'", BPSTextView.class);
    target.feedbackTextNegativo = Utils.findRequiredViewAsType(source, R.id.riepilogo_help_text_feedback_negativo, "field 'feedbackTextNegativo'", BPSTextView.class);
    target.descrizione = Utils.findRequiredViewAsType(source, R.id.descrizione_notes, "field 'descrizione'", BPSDispositiveEditText.class);
    target.containerFeedback = Utils.findRequiredViewAsType(source, R.id.layout_help_feedback, "field 'containerFeedback'", ViewGroup.class);
    target.containerFeedbackNegativo = Utils.findRequiredViewAsType(source, R.id.layout_help_feedback_negativo, "field 'containerFeedbackNegativo'", ViewGroup.class);
    // Looked up untyped first because the same view serves both the typed field and the click
    // listener. The message names both uses.
    View view = Utils.findRequiredView(source, R.id.button_esegui_blocco, "field 'bottoneEsegui' and method 'eseguiPagamento'");
    target.bottoneEsegui = Utils.castView(view, R.id.button_esegui_blocco, "field 'bottoneEsegui'", BPSTextButton.class);
    bottoneEseguiView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable step, posted to the
    // main thread, has run, so a burst of rapid taps calls eseguiPagamento once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.eseguiPagamento();
      }
    });
    target.checkBoxBlocco = Utils.findRequiredViewAsType(source, R.id.check_box_blocco, "field 'checkBoxBlocco'", CheckBox.class);
    target.checkBoxBloccoError = Utils.findRequiredViewAsType(source, R.id.check_box_blocco_error, "field 'checkBoxBloccoError'", FrameLayout.class);
    target.containerNoCarte = Utils.findRequiredViewAsType(source, R.id.container_no_text, "field 'containerNoCarte'", ViewGroup.class);
    target.containerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'containerMain'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloccaHelpFragment target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectorRapportoDispositiva = null;
    target.selectorMotivoBloccoCarta = null;
    target.feedbackText = null;
    target.feedbackTextNegativo = null;
    target.descrizione = null;
    target.containerFeedback = null;
    target.containerFeedbackNegativo = null;
    target.bottoneEsegui = null;
    target.checkBoxBlocco = null;
    target.checkBoxBloccoError = null;
    target.containerNoCarte = null;
    target.containerMain = null;

    // The anonymous listener captures the fragment, so removing it stops the button from keeping
    // the fragment reachable.
    bottoneEseguiView.setOnClickListener(null);
    bottoneEseguiView = null;
  }
}
