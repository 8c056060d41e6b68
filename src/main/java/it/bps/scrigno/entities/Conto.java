/*
 * Bank account reference: branch code, relationship id and number, holder and label, plus the
 * preferred flag from BaseCarta. Unlike the card classes it does not implement TypedCarta, so it
 * has no type description.
 */
package it.bps.scrigno.entities;

import java.io.Serializable;

public class Conto extends BaseCarta implements Serializable {
    private String codiceFiliale;
    /**
     * Relationship identifier, held apart from numeroRapporto. Both are plain strings, and nothing
     * here checks their format.
     */
    private String idRapporto;
    private String intestatario;
    private String label;
    private String numeroRapporto;

    public String getCodiceFiliale() {
        return codiceFiliale;
    }

    public String getIdRapporto() {
        return idRapporto;
    }

    public String getIntestatario() {
        return intestatario;
    }

    public String getLabel() {
        return label;
    }

    public String getNumeroRapporto() {
        return numeroRapporto;
    }

    public void setCodiceFiliale(String codiceFiliale) {
        this.codiceFiliale = codiceFiliale;
    }

    public void setIdRapporto(String idRapporto) {
        this.idRapporto = idRapporto;
    }

    public void setIntestatario(String intestatario) {
        this.intestatario = intestatario;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNumeroRapporto(String numeroRapporto) {
        this.numeroRapporto = numeroRapporto;
    }
}
