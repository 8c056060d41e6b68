/*
 * Bundles the JalveLix manager and the selected-rapporto manager so that a presenter receives both
 * through one object.
 */
package app.jalvelix.presenter;

import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;

import javax.inject.Inject;

public class JalveLixDependencies {
    public JalveLixManager garsavexManager;
    public RapportoSelezionatoManager rapportoManager;

    @Inject
    public JalveLixDependencies(JalveLixManager garsavexManager, RapportoSelezionatoManager rapportoManager) {
        this.garsavexManager = garsavexManager;
        this.rapportoManager = rapportoManager;
    }
}
