/*
 * Connects the fragment's view fields and click handlers to the inflated layout, and later
 * disconnects them. The constructor looks up each required view by resource id in source, checks
 * its type and stores it on the target. Five of the views also get a debouncing click listener
 * that calls a fragment method, and this object keeps those views in its own fields. unbind
 * reverses all of this: it nulls every target field, removes the five listeners and drops the held
 * views, and it may run only once.
 */
package it.bps.scrigno.features.controllare.dettagliomovimenti;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class DettaglioMovimentoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a null here is what marks the bindings
   * as cleared.
   */
  private DettaglioMovimentoFragment target;

  /**
   * Kept only so unbind can detach the back button's listener. The other four view fields do the
   * same for their own buttons.
   */
  private View view7f0a0256;

  private View view7f0a006e;

  private View view7f0a0253;

  private View view7f0a02ea;

  private View view7f0a006d;

  @UiThread
  public DettaglioMovimentoFragment_ViewBinding(final DettaglioMovimentoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception built from the quoted description if the id is not in
    // source, so binding fails on a layout without this view. castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "field 'riepilogoBackButton' and method 'back'");
    target.riepilogoBackButton = Utils.castView(view, R.id.dettaglio_back_button, "field 'riepilogoBackButton'", ImageView.class);
    view7f0a0256 = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a rapid double tap
    // calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter, so each anonymous listener keeps a reference
        // to the fragment until unbind removes it.
        target.back();
      }
    });
    // Fields without a handler are found and type-checked in a single call. A missing id or a
    // wrong view type throws here.
    target.txtTipologiaMovimento = Utils.findRequiredViewAsType(source, R.id.tipologia_movimento, "field 'txtTipologiaMovimento'", TextView.class);
    target.txtDataContabileMovimento = Utils.findRequiredViewAsType(source, R.id.data_movimento, "field 'txtDataContabileMovimento'", TextView.class);
    target.txtImportoMovimento = Utils.findRequiredViewAsType(source, R.id.importo_movimento, "field 'txtImportoMovimento'", TextView.class);
    target.txtRapportoMovimento = Utils.findRequiredViewAsType(source, R.id.rapporto_movimento, "field 'txtRapportoMovimento'", TextView.class);
    target.txtStatoDisposizione = Utils.findRequiredViewAsType(source, R.id.stato_disposizione, "field 'txtStatoDisposizione'", TextView.class);
    target.txtMovimentoNonConsolidato = Utils.findRequiredViewAsType(source, R.id.movimento_non_consolidato, "field 'txtMovimentoNonConsolidato'", TextView.class);
    target.separatoreContattaHelp = Utils.findRequiredViewAsType(source, R.id.separatore_contatta_help, "field 'separatoreContattaHelp'", TextView.class);
    target.movimentoContattaHelpDesk = Utils.findRequiredViewAsType(source, R.id.movimento_contatta_help_desk, "field 'movimentoContattaHelpDesk'", TextView.class);
    target.txtDataValuta = Utils.findRequiredViewAsType(source, R.id.data_valuta_movimento, "field 'txtDataValuta'", TextView.class);
    target.txtDescrizioneMovimento = Utils.findRequiredViewAsType(source, R.id.descrizione_movimento, "field 'txtDescrizioneMovimento'", TextView.class);
    // titolo and the button fields use the app's own view classes, so the cast fails if the layout
    // declares a different class for that id.
    target.titolo = Utils.findRequiredViewAsType(source, R.id.dettaglio_titolo, "field 'titolo'", BPSTextView.class);
    // annullaBtn is bound without a click listener here, so none of its clicks pass through this
    // binding.
    target.annullaBtn = Utils.findRequiredViewAsType(source, R.id.detmovimento_annulla_btn, "field 'annullaBtn'", BPSTextButton.class);
    // This button and the next three follow the back button's pattern: bind the field, keep the
    // view for unbind, and attach a debouncing listener that calls one fragment method.
    view = Utils.findRequiredView(source, R.id.aggiungi_veloci_btn, "field 'aggiungiVelociBtn' and method 'aggiungiVeloci'");
    target.aggiungiVelociBtn = Utils.castView(view, R.id.aggiungi_veloci_btn, "field 'aggiungiVelociBtn'", BPSTextButton.class);
    view7f0a006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aggiungiVeloci();
      }
    });
    view = Utils.findRequiredView(source, R.id.aggiungi_rubrica_btn, "field 'aggiungiRubricaBtn' and method 'aggiungiRubrica'");
    target.aggiungiRubricaBtn = Utils.castView(view, R.id.aggiungi_rubrica_btn, "field 'aggiungiRubricaBtn'", BPSTextButton.class);
    view7f0a006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aggiungiRubrica();
      }
    });
    view = Utils.findRequiredView(source, R.id.detmovimento_ripeti_btn, "field 'ripetiBtn' and method 'ripeti'");
    target.ripetiBtn = Utils.castView(view, R.id.detmovimento_ripeti_btn, "field 'ripetiBtn'", BPSTextButton.class);
    view7f0a0253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ripeti();
      }
    });
    view = Utils.findRequiredView(source, R.id.genera_contabile_btn, "field 'generaBtn' and method 'generaContabile'");
    target.generaBtn = Utils.castView(view, R.id.genera_contabile_btn, "field 'generaBtn'", BPSTextButton.class);
    view7f0a02ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.generaContabile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared. The nulling below still reaches the
    // fragment, while this binding already counts as cleared.
    DettaglioMovimentoFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riepilogoBackButton = null;
    target.txtTipologiaMovimento = null;
    target.txtDataContabileMovimento = null;
    target.txtImportoMovimento = null;
    target.txtRapportoMovimento = null;
    target.txtStatoDisposizione = null;
    target.txtMovimentoNonConsolidato = null;
    target.separatoreContattaHelp = null;
    target.movimentoContattaHelpDesk = null;
    target.txtDataValuta = null;
    target.txtDescrizioneMovimento = null;
    target.titolo = null;
    target.annullaBtn = null;
    target.aggiungiVelociBtn = null;
    target.aggiungiRubricaBtn = null;
    target.ripetiBtn = null;
    target.generaBtn = null;

    // Removing each listener before dropping the view stops the views from holding the anonymous
    // listeners, and through them the fragment.
    view7f0a0256.setOnClickListener(null);
    view7f0a0256 = null;
    view7f0a006e.setOnClickListener(null);
    view7f0a006e = null;
    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
    view7f0a0253.setOnClickListener(null);
    view7f0a0253 = null;
    view7f0a02ea.setOnClickListener(null);
    view7f0a02ea = null;
  }
}
