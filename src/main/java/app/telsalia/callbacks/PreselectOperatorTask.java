package app.telsalia.callbacks;

import it.bps.scrigno.entities.dispositive.Telefono;
import it.bps.scrigno.entities.telsalia.GestoreTelefonico;
import it.bps.scrigno.features.telsalia.TelsaLiaFragment;

/**
 * Preselects the operator of the phone saved on the current disposizione once the operator list
 * has arrived.
 */
public final class PreselectOperatorTask implements Runnable {

    public final TelsaLiaFragment.OperatoriSubscriber subscriber;

    public PreselectOperatorTask(TelsaLiaFragment.OperatoriSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        // The operator list is handled before preselection so the selector already holds the
        // entries it selects from.
        subscriber.fragment.gestioneOKChiamataOperatori(subscriber.fragment.operatori);
        if (subscriber.fragment.telsaLiaViewModel.getDisposizione() != null && subscriber.fragment.telsaLiaViewModel.getDisposizione().getTelefono() != null) {
            Telefono recapitoTelefonico = subscriber.fragment.telsaLiaViewModel.getDisposizione().getTelefono();
            GestoreTelefonico selected = null;
            for (GestoreTelefonico gestoreTelefonico : subscriber.fragment.operatori.getOperatoriTelefonici()) {
                // Stops at the first match; with no match, null is passed to the selector.
                if (gestoreTelefonico.getIdOperatore() == recapitoTelefonico.getOperatore().getIdOperatore()) {
                    selected = gestoreTelefonico;
                    break;
                }
            }
            subscriber.fragment.selectorGestoreTelefonico.setGestoreSelected(selected, true);
        }
    }
}
