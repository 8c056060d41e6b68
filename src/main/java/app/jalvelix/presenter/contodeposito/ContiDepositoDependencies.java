/*
 * Holds the JalveLix manager and the selected-rapporto manager for the conti deposito screens.
 */
package app.jalvelix.presenter.contodeposito;

import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

public class ContiDepositoDependencies {
    public JalveLixManager garsavexManager;
    public RapportoSelezionatoManager rapportoManager;

    public ContiDepositoDependencies(JalveLixManager garsavexManager, RapportoSelezionatoManager rapportoManager) {
        this.garsavexManager = garsavexManager;
        this.rapportoManager = rapportoManager;
    }
}
