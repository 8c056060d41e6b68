/*
 * Single-method navigation contract to a conto di deposito detail; the functional interface lets
 * callers pass a lambda.
 */
package app.jalvelix.presenter.contodeposito;

import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito;

@FunctionalInterface
public interface ContoDepositoDetailNavigator {

    void goToDetail(String rapportoId, String numeroPartita, ContoDiDeposito contoDiDeposito);
}
