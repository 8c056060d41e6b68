/*
 * Holds one TitoloDeposito for a portfolio row, together with the rapporto id and an optional
 * outline color. Tapping the row forwards both to the detail navigator.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli;

import jalvelix.depositotitoli.view.DettaglioTitoloNavigator;
import it.bps.scrigno.entities.jalvelix.depositotitoli.TitoloDeposito;

public class TitoloDepositoViewModel {

    private final TitoloDeposito titoloDeposito;
    private DettaglioTitoloNavigator view;
    private String idRapporto;
    /**
     * Null when built with the three-argument constructor; the adapter then leaves the card
     * outline unchanged.
     */
    private String hexColor;

    public TitoloDepositoViewModel(TitoloDeposito titoloDeposito, DettaglioTitoloNavigator view, String idRapporto,
                                   String hexColor) {
        this.titoloDeposito = titoloDeposito;
        this.view = view;
        this.idRapporto = idRapporto;
        this.hexColor = hexColor;
    }

    public TitoloDepositoViewModel(TitoloDeposito titoloDeposito, DettaglioTitoloNavigator view, String idRapporto) {
        this.titoloDeposito = titoloDeposito;
        this.view = view;
        this.idRapporto = idRapporto;
    }


    public String getHexColor() {
        return hexColor;
    }

    public TitoloDeposito getTitoloDeposito() {
        return titoloDeposito;
    }

    /**
     * Passes the rapporto id, the titolo code and the whole titolo to the navigator.
     */
    public void goToDetail() {
        view.goToDettaglioTitolo(idRapporto, titoloDeposito.getCodiceTitolo(), titoloDeposito);
    }

}
