/*
 * Hands the result of a find-by-name request to DettaglioContattoFragment.gestioneOKDettaglio when
 * run, and data must be a FindContactByNameResponse. Only the first entry of the contact list is
 * passed, so any further matches go unused and the list needs at least one entry.
 */
package app.rubrica.dettaglio;

import it.bps.scrigno.entities.rubrica.FindContactByNameResponse;
import it.bps.scrigno.features.contatto.DettaglioContattoFragment;

public final class DettaglioFindOkRunnable implements Runnable {
    public final DettaglioContattoFragment subscriber;
    public final Object data;

    public DettaglioFindOkRunnable(DettaglioContattoFragment subscriber, Object data) {
        super();
        this.subscriber = subscriber;
        this.data = data;
    }

    @Override
    public final void run() {
        // Shows the first contact found by name
        subscriber.gestioneOKDettaglio(((FindContactByNameResponse) this.data).getListaContatti().get(0));
    }
}
