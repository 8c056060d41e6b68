package app.profile.callbacks;

import it.bps.scrigno.features.profilo.ProfiloMassimaliFragment;

/**
 * Shows the massimali just stored in the view model. A rapporto picked in the level-2 selector
 * (creaBox true) updates the box it belongs to; otherwise a new box is added, and with no more
 * rapporti than MAX_VISIBLE_BOXES the next rapporto is fetched for its own box.
 */
public final class ProfiloMassimaliBoxTask implements Runnable {
    public final ProfiloMassimaliFragment fragment;
    public final boolean creaBox;
    public final String label;
    public final String tipologiaRapporto;

    public ProfiloMassimaliBoxTask(ProfiloMassimaliFragment fragment, boolean creaBox, String label, String tipologiaRapporto) {
        this.fragment = fragment;
        this.creaBox = creaBox;
        this.label = label;
        this.tipologiaRapporto = tipologiaRapporto;
    }

    @Override
    public void run() {
        if (creaBox) {
            fragment.setTextBoxMassimali(tipologiaRapporto);
            return;
        }
        fragment.creaBoxMassimali(label, tipologiaRapporto);
        if (fragment.elencoRapporti.size() <= ProfiloMassimaliFragment.MAX_VISIBLE_BOXES
                && fragment.countBoxes < fragment.elencoRapporti.size()) {
            fragment.gestisciRapportiProfilo(fragment.countBoxes++);
        }
    }
}
