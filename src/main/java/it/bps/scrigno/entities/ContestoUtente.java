/*
 * User context: the AnagraficaUtente data, plus the last access date and whether a profile image
 * exists.
 */
package it.bps.scrigno.entities;

public class ContestoUtente extends AnagraficaUtente {
    /**
     * Kept as a raw string; nothing here parses it or checks its format.
     */
    private String dataUltimoAccesso;
    private boolean presenzaImmagineProfilo;

    public String getDataUltimoAccesso() {
        return dataUltimoAccesso;
    }

    public boolean isPresenzaImmagineProfilo() {
        return presenzaImmagineProfilo;
    }

    public void setDataUltimoAccesso(String dataUltimoAccesso) {
        this.dataUltimoAccesso = dataUltimoAccesso;
    }

    public void setPresenzaImmagineProfilo(boolean presenzaImmagineProfilo) {
        this.presenzaImmagineProfilo = presenzaImmagineProfilo;
    }
}
