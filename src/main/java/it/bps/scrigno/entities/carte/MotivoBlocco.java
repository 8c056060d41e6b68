/*
 * Holds a card block reason together with free-text notes for the user.
 */
package it.bps.scrigno.entities.carte;

/**
 * Wrapper con motivo del blocco carta e note per l'utente
 */

public class MotivoBlocco {

    private String motivoBloccoCarta;
    private String noteUtente;

    /**
     * The reason is upper-cased here, so a null reason throws NullPointerException.
     * setMotivoBloccoCarta stores its argument unchanged, so only values built by the constructor
     * are sure to be upper case.
     */
    public MotivoBlocco(String motivoBloccoCarta, String noteUtente) {
        this.motivoBloccoCarta = motivoBloccoCarta.toUpperCase();
        this.noteUtente = noteUtente;
    }

    public String getMotivoBloccoCarta() {
        return motivoBloccoCarta;
    }

    public String getNoteUtente() {
        return noteUtente;
    }

    public void setMotivoBloccoCarta(String motivoBloccoCarta) {
        this.motivoBloccoCarta = motivoBloccoCarta;
    }

    public void setNoteUtente(String noteUtente) {
        this.noteUtente = noteUtente;
    }
}
