/*
 * Packages DettaglioContattoFragment.clearDettaglio as a Runnable for deferred execution, holding
 * the fragment reference until it runs.
 */
package app.rubrica.dettaglio;

import it.bps.scrigno.features.contatto.DettaglioContattoFragment;

public final class DettaglioClearRunnableC implements Runnable {
    public final DettaglioContattoFragment fragment;

    public DettaglioClearRunnableC(DettaglioContattoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.clearDettaglio();
    }
}
