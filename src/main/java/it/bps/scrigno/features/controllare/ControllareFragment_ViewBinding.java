/*
 * Connects a ControllareFragment to its inflated layout. It looks up the balance, income and
 * expense totals, progress bars, movements list and container views by id and assigns them to the
 * fragment's fields; unbind clears the same fields. No click listeners are attached, so unbinding
 * only resets fields. The constructor must run on the UI thread with source containing every
 * listed id, and a binding can be unbound only once.
 */
package it.bps.scrigno.features.controllare;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.aosv.ObservableRecyclerView;
import it.bps.scrigno.helpers.ui.menulevel2.Level2Selector;
import it.bps.scrigno.helpers.ui.progressbar.ProgressBarStato;
import it.popso.SCRIGNOapp.R;

public class ControllareFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a repeated unbind throw.
   */
  private ControllareFragment target;

  /**
   * If an id is missing or a view's class does not match, construction throws at that lookup, and
   * the fields assigned before it stay set on the fragment.
   */
  @UiThread
  public ControllareFragment_ViewBinding(ControllareFragment target, View source) {
    this.target = target;

    // Fields bound with findRequiredView are plain Views with no type check; the others are cast
    // to the class passed as the last argument.
    target.mIndicatorView = Utils.findRequiredView(source, R.id.indicator_view, "field 'mIndicatorView'");
    target.level2Selector = Utils.findRequiredViewAsType(source, R.id.selector_level2, "field 'level2Selector'", Level2Selector.class);
    target.level2SelectorContainer = Utils.findRequiredViewAsType(source, R.id.level2selector_container, "field 'level2SelectorContainer'", LinearLayout.class);
    // Ids without a suffix feed the Contabile fields, and ids ending in 2 feed the Disponibile
    // fields. Swapping these lookups would swap the two balances shown.
    target.valoreTVContabile = Utils.findRequiredViewAsType(source, R.id.valore, "field 'valoreTVContabile'", TextView.class);
    target.dataSaldoContabile = Utils.findRequiredViewAsType(source, R.id.data_saldo, "field 'dataSaldoContabile'", TextView.class);
    target.containerEntrateUscite = Utils.findRequiredViewAsType(source, R.id.container_entrate_uscite, "field 'containerEntrateUscite'", ViewGroup.class);
    target.valoreTVDisponibile = Utils.findRequiredViewAsType(source, R.id.valore2, "field 'valoreTVDisponibile'", TextView.class);
    target.tipoSaldoDisponibile = Utils.findRequiredViewAsType(source, R.id.tipo_saldo2, "field 'tipoSaldoDisponibile'", TextView.class);
    // tipo_saldo goes to tipoSaldo while tipo_saldo2 goes to tipoSaldoDisponibile, keeping the
    // same suffix split as the value and date fields.
    target.tipoSaldo = Utils.findRequiredViewAsType(source, R.id.tipo_saldo, "field 'tipoSaldo'", TextView.class);
    target.dataSaldoDisponibile = Utils.findRequiredViewAsType(source, R.id.data_saldo2, "field 'dataSaldoDisponibile'", TextView.class);
    target.layoutWhiteCalling = Utils.findRequiredView(source, R.id.layout_white_calling, "field 'layoutWhiteCalling'");
    target.containerTotali = Utils.findRequiredViewAsType(source, R.id.container_totali, "field 'containerTotali'", ViewGroup.class);
    target.totaleEntrate = Utils.findRequiredViewAsType(source, R.id.totale_entrate, "field 'totaleEntrate'", TextView.class);
    target.totaleUscite = Utils.findRequiredViewAsType(source, R.id.totale_uscite, "field 'totaleUscite'", TextView.class);
    target.progressBarEntrate = Utils.findRequiredViewAsType(source, R.id.progress_bar_entrate, "field 'progressBarEntrate'", ProgressBarStato.class);
    target.progressBarUscite = Utils.findRequiredViewAsType(source, R.id.progress_bar_uscite, "field 'progressBarUscite'", ProgressBarStato.class);
    target.contenuto = Utils.findRequiredViewAsType(source, R.id.contenuto, "field 'contenuto'", RelativeLayout.class);
    target.layoutTotaliContainer = Utils.findRequiredViewAsType(source, R.id.layout_totali_container, "field 'layoutTotaliContainer'", LinearLayout.class);
    // The layout must declare an ObservableRecyclerView, or a subclass, at this id for the type
    // check to pass.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.movimenti_recycler, "field 'mRecycler'", ObservableRecyclerView.class);
    target.primoAccesso = Utils.findRequiredViewAsType(source, R.id.layout_controllare_primo_accesso, "field 'primoAccesso'", ViewGroup.class);
    target.containerFunzioni = Utils.findRequiredViewAsType(source, R.id.fragment_container_funzioni, "field 'containerFunzioni'", ViewGroup.class);
    target.mSaldoContainer = Utils.findRequiredViewAsType(source, R.id.saldo_container, "field 'mSaldoContainer'", ViewGroup.class);
    // The id passed here must match the layout resource exactly; renaming either side alone makes
    // this lookup throw at bind time.
    target.mContainerMovimenti = Utils.findRequiredViewAsType(source, R.id.container_movimnenti, "field 'mContainerMovimenti'", ViewGroup.class);
    target.mSaldiTopSpacer = Utils.findRequiredView(source, R.id.saldi_top_spacer, "field 'mSaldiTopSpacer'");
    target.mSlidingBackgroundContainer = Utils.findRequiredViewAsType(source, R.id.sliding_background_container, "field 'mSlidingBackgroundContainer'", LinearLayout.class);
    target.mObfuscationPlaceholderContainer = Utils.findRequiredViewAsType(source, R.id.obfuscation_placeholder_container, "field 'mObfuscationPlaceholderContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllareFragment target = this.target;
    // This guard is the only protection against a second unbind, since the field is cleared right
    // after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared the fragment no longer holds its old view hierarchy, and any
    // fragment code reading them sees null until a new binding is made.
    target.mIndicatorView = null;
    target.level2Selector = null;
    target.level2SelectorContainer = null;
    target.valoreTVContabile = null;
    target.dataSaldoContabile = null;
    target.containerEntrateUscite = null;
    target.valoreTVDisponibile = null;
    target.tipoSaldoDisponibile = null;
    target.tipoSaldo = null;
    target.dataSaldoDisponibile = null;
    target.layoutWhiteCalling = null;
    target.containerTotali = null;
    target.totaleEntrate = null;
    target.totaleUscite = null;
    target.progressBarEntrate = null;
    target.progressBarUscite = null;
    target.contenuto = null;
    target.layoutTotaliContainer = null;
    target.mRecycler = null;
    target.primoAccesso = null;
    target.containerFunzioni = null;
    target.mSaldoContainer = null;
    target.mContainerMovimenti = null;
    target.mSaldiTopSpacer = null;
    target.mSlidingBackgroundContainer = null;
    target.mObfuscationPlaceholderContainer = null;
  }
}
