/*
 * Passes the fragment's loaded operator list to the fragment and, when the view model's
 * disposizione carries a phone, preselects the operator whose id matches that phone's operator.
 */
package app.telsalia.callbacks;

import it.bps.scrigno.entities.dispositive.Telefono;
import it.bps.scrigno.entities.telsalia.GestoreTelefonico;
import it.bps.scrigno.features.telsalia.TelsaLiaFragment;

public final class PreselectOperatorTask implements Runnable {

    public final TelsaLiaFragment fragment;

    public PreselectOperatorTask(TelsaLiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Hands the operator list on before any preselection takes place.
        fragment.gestioneOKChiamataOperatori(fragment.operatori);
        if (fragment.telsaLiaViewModel.getDisposizione() != null && fragment.telsaLiaViewModel.getDisposizione().getTelefono() != null) {
            Telefono recapitoTelefonico = fragment.telsaLiaViewModel.getDisposizione().getTelefono();
            GestoreTelefonico selected = null;
            // The break keeps the first operator with an equal id; with no match, null is passed
            // to setGestoreSelected, and the phone's getOperatore() must be non-null.
            for (GestoreTelefonico gestoreTelefonico : fragment.operatori.getOperatoriTelefonici()) {
                if (gestoreTelefonico.getIdOperatore() == recapitoTelefonico.getOperatore().getIdOperatore()) {
                    selected = gestoreTelefonico;
                    break;
                }
            }
            fragment.selectorGestoreTelefonico.setGestoreSelected(selected, true);
        }
    }
}
