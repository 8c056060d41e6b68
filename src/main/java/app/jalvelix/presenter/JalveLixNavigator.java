/*
 * Navigation contract for JalveLix screens that opens the time-span filter for a target and opens
 * movimento, ordine in essere or conto di deposito details, keyed by rapporto and partita. Through
 * LoadingView it also drives loading state.
 */
package app.jalvelix.presenter;

import app.jalvelix.presenter.shared.LoadingView;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito;
import it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti.Movimento;
import it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.OrdineInEssere;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;

public interface JalveLixNavigator extends LoadingView {
    void goToFilterScreen(TimeSpanFilter.Target target, TimeSpanFilter filter);
    void goToMovimentoDetail(String rapportoId, String numeroPartita, Movimento movimento);
    void goToOrdiniInEssereDetail(String rapportoId, String numeroPartita, OrdineInEssere ordineInEssere);
    /**
     * numeroPartita comes last here, unlike the other detail methods, so argument order matters at
     * call sites.
     */
    void goToContoDepositoDetail(String rapportoId, ContoDiDeposito contoDiDeposito, String numeroPartita);
}
