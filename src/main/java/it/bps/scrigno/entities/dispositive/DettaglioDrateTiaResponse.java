/*
 * Wrapper around a DettaglioDrateTia that Gson fills from a single nested JSON key. Every getter
 * reads through to that object, and there are no setters, so its contents come only from
 * deserialization.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class DettaglioDrateTiaResponse implements Serializable {
    /**
     * Every getter dereferences this field without checking it, so parsing must have found the key
     * or any call throws NullPointerException.
     */
    @Expose
    @SerializedName("obteMexDrateTia")
    private DettaglioDrateTia dettaglioDrateTia;

    public String getCausale() {
        return dettaglioDrateTia.getCausale();
    }

    public String getCodiceAvviso() {
        return dettaglioDrateTia.getCodiceAvviso();
    }

    public Importo getCommissioni() {
        return dettaglioDrateTia.getCommissioni();
    }

    public Importo getCostoEsazione() {
        return dettaglioDrateTia.getCostoEsazione();
    }

    public String getDebitore() {
        return dettaglioDrateTia.getDebitore();
    }

    public String getIdStampa() {
        return dettaglioDrateTia.getIdStampa();
    }

    public Importo getImporto() {
        return dettaglioDrateTia.getImporto();
    }

    public Importo getImportoTotale() {
        return dettaglioDrateTia.getImportoTotale();
    }

    public Importo getInteressi() {
        return dettaglioDrateTia.getInteressi();
    }

    public String getNumeroRapporto() {
        return dettaglioDrateTia.getNumeroRapporto();
    }

    /**
     * Returns the Regione's description as a String rather than the Regione itself, and returns
     * the empty string when there is no region. For example, JSON without a regione object gives
     * "" here instead of null.
     */
    public String getRegione() {
        // Reads the field twice; both calls return the same reference, so this check also covers
        // the dereference on the next line.
        if (dettaglioDrateTia.getRegione() != null)
            return dettaglioDrateTia.getRegione().getDescrizione();
        return "";
    }

    public Importo getSanzioni() {
        return dettaglioDrateTia.getSanzioni();
    }

    public Date getScadenzaDiPagamento() {
        return dettaglioDrateTia.getScadenzaDiPagamento();
    }

    public String getTarga() {
        return dettaglioDrateTia.getTarga();
    }
}
