/*
 * Fills the fragment's operator selector from an operator response, preselects the operator whose
 * id equals the address-book phone's operator code, and then disables the selector. The fragment
 * itself fills two of the setListaOperatori arguments, next to its fragment manager.
 */
package app.telsalia.callbacks;

import it.bps.scrigno.entities.telsalia.GestoreTelefonico;
import it.bps.scrigno.entities.rubrica.Telefono;
import it.bps.scrigno.features.telsalia.TelsaLiaFragment;
import it.bps.scrigno.services.telsalia.OperatoriTelsaLiaResponse;

public final class SetOperatorsByCodeRunnable implements Runnable {

    public final TelsaLiaFragment fragment;
    public final OperatoriTelsaLiaResponse response;
    public final Telefono telefono;

    public SetOperatorsByCodeRunnable(TelsaLiaFragment fragment,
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
        // With no break, every entry is checked and the last matching one is kept; when none
        // matches, null is passed as the selection.
        for (GestoreTelefonico goperatore : response.getOperatoriTelefonici()){
            if (goperatore.getIdOperatore() == telefono.getCodiceOperatore()) {
                preselectedOperator = goperatore;
            }
        }
        fragment.selectorGestoreTelefonico.setGestoreSelected(preselectedOperator, true);
        // Unlike the operator-based variant, this leaves the selector disabled after the
        // preselection.
        fragment.selectorGestoreTelefonico.setAbilitato(false);
    }
}
