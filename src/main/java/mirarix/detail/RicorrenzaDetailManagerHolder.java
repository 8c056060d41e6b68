package mirarix.detail;

import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;

/**
 * Wraps the recurring top-ups manager, so the detail view model receives it through a single
 * holder object.
 */
public class RicorrenzaDetailManagerHolder
{
    public RicaricheRicorrentiManager manager;
    
    public RicorrenzaDetailManagerHolder(final RicaricheRicorrentiManager manager) {
        this.manager = manager;
    }
}
