/*
 * Navigation contract that opens one security's detail from an account id, a sub-account id and
 * the security entity.
 */
package jalvelix.depositotitoli.view;

import it.bps.scrigno.entities.jalvelix.depositotitoli.TitoloDeposito;

public interface DettaglioTitoloNavigator {
    void goToDettaglioTitolo(String idRapporto, String idSottoConto, TitoloDeposito titoloDeposito);
}
