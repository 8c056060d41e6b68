/*
 * Binds one SezioneGestionePatrimoniale and an idRapporto to a GestionePatrimonialeView, exposing
 * both values and forwarding a navigation request to the view.
 */
package it.bps.scrigno.entities.jalvelix;

import app.garsavex.gestionepatrimoniale.GestionePatrimonialeView;

public class ComposizioneGeneraleViewModel {

    private final GestionePatrimonialeView gestionePatrimonialeView;
    private final String idRapporto;
    private final SezioneGestionePatrimoniale sezioneGestionePatrimoniale;

    public ComposizioneGeneraleViewModel(SezioneGestionePatrimoniale sezioneGestionePatrimoniale, GestionePatrimonialeView view, String idRapporto) {
        this.gestionePatrimonialeView = view;
        this.idRapporto = idRapporto;
        this.sezioneGestionePatrimoniale = sezioneGestionePatrimoniale;
    }

    public String getIdRapporto() {
        return idRapporto;
    }

    public SezioneGestionePatrimoniale getSezioneGestionePatrimoniale() {
        return sezioneGestionePatrimoniale;
    }

    /**
     * Passes the section's own idRapporto and tipologia rather than the idRapporto field, so the
     * section must be non-null when this runs.
     */
    public void goToGestionePatrimonialeClassica(){
        gestionePatrimonialeView.goToGestionePatrimonialeClassica(sezioneGestionePatrimoniale.getIdRapporto(), sezioneGestionePatrimoniale.getTipologia());
    }

}
