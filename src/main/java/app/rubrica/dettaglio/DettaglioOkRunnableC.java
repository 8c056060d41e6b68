/*
 * Runnable that passes its stored data, cast to DettaglioContattoResponse, to the fragment's
 * gestioneOKDettaglio. A different type throws ClassCastException when it runs.
 */
package app.rubrica.dettaglio;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.contatto.DettaglioContattoFragment;

public final class DettaglioOkRunnableC implements Runnable {
    public final DettaglioContattoFragment subscriber;
    public final Object data;

    public DettaglioOkRunnableC(DettaglioContattoFragment subscriber, Object data) {
        super();
        this.subscriber = subscriber;
        this.data = data;
    }

    @Override
    public final void run() {
        subscriber.gestioneOKDettaglio((DettaglioContattoResponse) this.data);
    }
}
