/*
 * Plain holder for the user endpoint's reply: an AnagraficaUtente, the last access date kept as an
 * unparsed String, and a profile-image flag that stays false unless set.
 */
package it.bps.scrigno.services.utente;

import it.bps.scrigno.entities.AnagraficaUtente;

public class UtenteResponse {

    private AnagraficaUtente anagraficaUtente;
    /**
     * Kept as the raw string from the reply; any parsing or formatting is left to the reader.
     */
    private String dataUltimoAccesso;
    private boolean presenzaImmagineProfilo;

    public AnagraficaUtente getAnagraficaUtente() {
        return anagraficaUtente;
    }

    public String getDataUltimoAccesso() {
        return dataUltimoAccesso;
    }

    public boolean isPresenzaImmagineProfilo() {
        return presenzaImmagineProfilo;
    }

    public void setAnagraficaUtente(AnagraficaUtente anagraficaUtente) {
        this.anagraficaUtente = anagraficaUtente;
    }

    public void setDataUltimoAccesso(String dataUltimoAccesso) {
        this.dataUltimoAccesso = dataUltimoAccesso;
    }

    public void setPresenzaImmagineProfilo(boolean presenzaImmagineProfilo) {
        this.presenzaImmagineProfilo = presenzaImmagineProfilo;
    }

}
