/*
 * Contract that the deposit-securities screen implements: it receives key/value detail rows and a
 * list of held securities, and it is asked to open the portfolio list, pending orders, movements
 * or detail screen for an account id.
 */
package jalvelix.depositotitoli.view;

import android.content.Context;

import app.jalvelix.presenter.InvestmentLabelView;
import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.bps.scrigno.entities.jalvelix.depositotitoli.TitoloDeposito;
import it.bps.scrigno.features.jalvelix.depositotitoli.TitoloDepositoViewModel;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;

import java.util.List;

public interface DepositoTitoliView extends InvestmentLabelView {
    Context getContext();

    void onDetailReceived(List<KeyValueItemViewModel> data);
    void onPortafoglioTitoliRecieved(List<TitoloDepositoViewModel> data);
    void goToPortafoglioList(InvestmentLabel labels, String idConto, int fontColorIcon, TitoloDeposito titoloDeposito);

    void goToOrdiniInEssere(String idRapporto);
    void goToMovimenti(String idRapporto);

    void goToDettaglioDepositoTitoli(String idRapporto);
}
