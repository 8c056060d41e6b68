/*
 * Immutable holder for codiceFiliale, idRapporto, intestazione, label, numeroRapporto and a
 * multilinea flag, all fixed at construction and read through getters.
 */
package it.bps.scrigno.entities.jalvelix;

public class ContoCorrenteFondo {
    private final String codiceFiliale;
    private final String idRapporto;
    private final String intestazione;
    private final String label;
    private final String numeroRapporto;
    private final boolean multilinea;

    /**
     * Five String parameters sit next to each other, so swapping two of them still compiles; keep
     * call sites in this exact order.
     */
    public ContoCorrenteFondo(String codiceFiliale, String idRapporto, String intestazione, String label, String numeroRapporto, boolean multilinea) {
        this.codiceFiliale = codiceFiliale;
        this.idRapporto = idRapporto;
        this.intestazione = intestazione;
        this.label = label;
        this.numeroRapporto = numeroRapporto;
        this.multilinea = multilinea;
    }

    public String getCodiceFiliale() {
        return codiceFiliale;
    }

    public String getIdRapporto() {
        return idRapporto;
    }

    public String getIntestazione() {
        return intestazione;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the numeroRapporto field.
     */
    public String getNumeroRapport() {
        return numeroRapporto;
    }

    public boolean isMultilinea() {
        return multilinea;
    }
}
