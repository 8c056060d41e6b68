/*
 * Wraps one TitoloInvestimento together with the GestionePatrimonialeView that shows it and an
 * idRapporto, so a caller holding only the view model can ask for the detail screen.
 */
package it.bps.scrigno.entities.jalvelix;

import app.garsavex.gestionepatrimoniale.GestionePatrimonialeView;

public class TitoloInvestimentoViewModel {

    private final TitoloInvestimento titoloInvestimento;

    private final GestionePatrimonialeView gestionePatrimonialeView;

    private final String idRapporto;

    public TitoloInvestimentoViewModel(TitoloInvestimento titoloInvestimento, GestionePatrimonialeView gestionePatrimonialeView, String idRapporto) {
        this.titoloInvestimento = titoloInvestimento;
        this.gestionePatrimonialeView = gestionePatrimonialeView;
        this.idRapporto = idRapporto;
    }

    public String getIdRapporto() {
        return this.idRapporto;
    }

    public TitoloInvestimento getTitoloInvestimento() {
        return titoloInvestimento;
    }

    /**
     * Hands the held title and idRapporto to the view; a null view given to the constructor fails
     * here with NullPointerException.
     */
    public void goToDetail() {
        this.gestionePatrimonialeView.goToDettaglioTitoloGestionePatrimoniale(this.titoloInvestimento, this.idRapporto);
    }
}
