package app.jalvelix.presenter.contodeposito.list;

import it.bps.scrigno.services.jalvelix.JalveLixManager;

/**
 * Only the garsavex manager is held here; there is no rapporto manager.
 */
public class ContiDepositoListDependencies {
    public JalveLixManager garsavexManager;

    public ContiDepositoListDependencies(JalveLixManager garsavexManager) {
        this.garsavexManager = garsavexManager;
    }
}
