/*
 * Bundles three injected collaborators and declares a three-value card type; the fields are public
 * and not final, so any holder may read or replace them after construction.
 */
package it.bps.scrigno.features.solsavan;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.solsavan.SolsaVanManager;
import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;

import java.io.Serializable;

import javax.inject.Inject;

public class SolsaVanModel {
    public SolsaVanManager solsaVanManager;
    public RicaricheRicorrentiManager ricaricheRicorrentiManager;
    public LabelResolver resource;

    /**
     * Constructor injection point; the injector supplies the arguments in this order.
     */
    @Inject
    public SolsaVanModel(SolsaVanManager solsaVanManager, RicaricheRicorrentiManager ricaricheRicorrentiManager, LabelResolver resource) {
        this.solsaVanManager = solsaVanManager;
        this.ricaricheRicorrentiManager = ricaricheRicorrentiManager;
        this.resource = resource;
    }

    public enum CardType implements Serializable {
        CONTO,
        PREPAGATA,
        NONE
    }

}
