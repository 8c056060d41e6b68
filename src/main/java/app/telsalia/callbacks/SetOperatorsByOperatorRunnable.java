/*
 * Fills the fragment's operator selector from an operator response and preselects the entry whose
 * id equals the id of the operator attached to the disposizione phone; the selector is not
 * disabled here.
 */
package app.telsalia.callbacks;

import it.bps.scrigno.entities.dispositive.Telefono;
import it.bps.scrigno.entities.telsalia.GestoreTelefonico;
import it.bps.scrigno.features.telsalia.TelsaLiaFragment;
import it.bps.scrigno.services.telsalia.OperatoriTelsaLiaResponse;

public final class SetOperatorsByOperatorRunnable implements Runnable {

    public final TelsaLiaFragment fragment;
    public final OperatoriTelsaLiaResponse response;
    public final Telefono telefono;

    public SetOperatorsByOperatorRunnable(TelsaLiaFragment fragment,
                                          OperatoriTelsaLiaResponse response,
                                          Telefono telefono) {
        this.fragment = fragment;
        this.response = response;
        this.telefono = telefono;
    }

    @Override
    public void run() {
        fragment.selectorGestoreTelefonico.setListaOperatori(response.getOperatoriTelefonici(), fragment, fragment, fragment.getFragmentManager());
        GestoreTelefonico preselectedOperator = null;
        // With no break, the last matching entry is kept; when none matches, preselectedOperator
        // stays null and null is passed to setGestoreSelected.
        for (GestoreTelefonico goperatore : response.getOperatoriTelefonici()){
            // telefono and its getOperatore() must be non-null, since both are dereferenced for
            // every entry.
            if (goperatore.getIdOperatore() == telefono.getOperatore().getIdOperatore()) {
                preselectedOperator = goperatore;
            }
        }
        fragment.selectorGestoreTelefonico.setGestoreSelected(preselectedOperator, true);
    }
}
