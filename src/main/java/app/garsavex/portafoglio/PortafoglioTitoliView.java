/*
 * View contract for the portafoglio titoli screen: the screen supplies the idRapporto,
 * raggruppamento and hex colour it holds, and receives progress, back, failure and title-list
 * callbacks, while navigation to a title detail comes from DettaglioTitoloNavigator.
 */
package app.garsavex.portafoglio;

import it.bps.scrigno.features.jalvelix.depositotitoli.TitoloDepositoViewModel;

import java.util.List;

import jalvelix.depositotitoli.view.DettaglioTitoloNavigator;
import app.core.beneficiario.detail.ValidationException;

public interface PortafoglioTitoliView extends DettaglioTitoloNavigator {

    String getIdRapporto();
    String getRaggruppamento();
    String getHexColor();

    void showProgressDialog();

    void hideProgressDialog();

    void back();

    void operationFailed(ValidationException error);

    void onPortafoglioTitoliRecieved(List<TitoloDepositoViewModel> titoli);

}
