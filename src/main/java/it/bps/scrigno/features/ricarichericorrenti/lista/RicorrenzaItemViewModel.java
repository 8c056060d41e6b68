/*
 * Wraps one recurring card top-up for a row of the recurrences list, keeping the record and the
 * container shared with the list screen. goToDetail() passes the record and true to the
 * container's showDeleteResult, and the lifecycle callbacks do nothing.
 */
package it.bps.scrigno.features.ricarichericorrenti.lista;

import android.app.Activity;

import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.helpers.features.ViewDestroyListener;

import mirarix.container.RicaricheRicorrentiContainerView;

public class RicorrenzaItemViewModel implements ViewDestroyListener {

    private RicaricheRicorrentiContainerView containerView;
    private RicaricaCartaRicorrente ricaricaCartaRicorrente;

    public RicorrenzaItemViewModel(RicaricheRicorrentiContainerView containerView) {
        this.containerView = containerView;
    }

    public RicaricaCartaRicorrente getRicaricaCartaRicorrente() {
        return ricaricaCartaRicorrente;
    }

    public void setRicaricaCartaRicorrente(RicaricaCartaRicorrente ricaricaCartaRicorrente) {
        this.ricaricaCartaRicorrente = ricaricaCartaRicorrente;
    }

    /**
     * Passes whatever record was last set, which is null if setRicaricaCartaRicorrente was never
     * called.
     */
    public void goToDetail() {
        containerView.showDeleteResult(this.ricaricaCartaRicorrente, true);
    }

    public void onViewCreated() {

    }

    public void onViewCreated(Activity owner) {

    }

    @Override
    public void onViewDestroyed() {

    }
}
