/*
 * Wrapper for a response whose bill detail sits under a single nested JSON key. Gson fills the one
 * field from that key, and every getter reads straight through to the DettaglioBolletta. There are
 * no setters, so the data comes only from deserialization.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DettaglioBollettaResponse implements Serializable {
    /**
     * Every getter dereferences this field without a null check, so the key must be present in the
     * parsed JSON before any getter is called.
     */
    @Expose
    @SerializedName("obteMexBollettaEntrataPatrimoniale")
    private DettaglioBolletta dettaglioBolletta;

    public String getBeneficiario() {
        return dettaglioBolletta.getBeneficiario();
    }

    public BigDecimal getBolli() {
        return dettaglioBolletta.getBolli();
    }

    public BigDecimal getCommissioni() {
        return dettaglioBolletta.getCommissioni();
    }

    public Date getDataScadenza() {
        return dettaglioBolletta.getDataScadenza();
    }

    public Importo getImporto() {
        return dettaglioBolletta.getImporto();
    }

    public String getNote() {
        return dettaglioBolletta.getNote();
    }

    public String getNumeroBolletta() {
        return dettaglioBolletta.getNumeroBolletta();
    }

    public String getPagatore() {
        return dettaglioBolletta.getPagatore();
    }

    public BigDecimal getSpese() {
        return dettaglioBolletta.getSpese();
    }
}
