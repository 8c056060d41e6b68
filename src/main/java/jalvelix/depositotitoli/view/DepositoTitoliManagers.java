/*
 * Bundles the two manager services used by the deposit-securities screens into one holder, so one
 * injected object carries both; the constructor sets the public fields.
 */
package jalvelix.depositotitoli.view;

import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

import javax.inject.Inject;

public class DepositoTitoliManagers {

    public JalveLixManager jalveLixManager;
    public RapportoSelezionatoManager rapportoSelezionatoManager;

    @Inject
    public DepositoTitoliManagers(JalveLixManager jalveLixManager,
                                  RapportoSelezionatoManager rapportoSelezionatoManager) {
        this.jalveLixManager = jalveLixManager;
        this.rapportoSelezionatoManager = rapportoSelezionatoManager;
    }

}
