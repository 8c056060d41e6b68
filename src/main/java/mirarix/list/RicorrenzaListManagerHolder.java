/*
 * Wraps the recurring top-ups manager so it can be injected into the list view model as one holder
 * object.
 */
package mirarix.list;

import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;

import javax.inject.Inject;

public class RicorrenzaListManagerHolder
{
    public RicaricheRicorrentiManager manager;
    
    /**
     * Marked for injection, so the DI component can build this holder from a provided manager.
     */
    @Inject
    public RicorrenzaListManagerHolder(final RicaricheRicorrentiManager manager) {
        this.manager = manager;
    }
}
