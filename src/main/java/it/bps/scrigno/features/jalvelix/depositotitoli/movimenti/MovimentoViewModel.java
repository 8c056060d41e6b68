/*
 * Wraps one Movimento for a list row and sends a tap on it to the detail screen through the shared
 * MovimentiView.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.movimenti;

import it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti.Movimento;

import jalvelix.depositotitoli.view.movimenti.MovimentiView;

public class MovimentoViewModel {

    private MovimentiView view;

    private String idRapporto;

    private final Movimento movimento;

    public MovimentoViewModel(Movimento movimento, MovimentiView mView, String idRapporto) {
        this.movimento = movimento;
        view = mView;
        this.idRapporto = idRapporto;
    }

    public Movimento getMovimento() {
        return movimento;
    }

    public void goToDetail() {
        // The rapporto id is the one the screen's view model held when this row was built.
        view.goToMovimentoDetail(idRapporto, movimento.getNumeroRegistrazione(), movimento);
    }
}
