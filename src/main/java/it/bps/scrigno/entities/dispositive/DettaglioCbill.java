/*
 * Holds the beneficiario, codiceBolletta, commissioni and importo values of one JSON object. Gson
 * fills each field from the key with the same name. The getters and setters read and write the
 * fields with no checks or conversion, so a key that is missing from the JSON leaves its field
 * null.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class DettaglioCbill implements Serializable {

    @SerializedName("beneficiario")
    @Expose
    private String beneficiario;

    @SerializedName("codiceBolletta")
    @Expose
    private String codiceBolletta;

    /**
     * Gson reads the JSON number into a BigDecimal with the scale as written, so 1.50 keeps scale
     * 2. Because of that, equals() against 1.5 is false, while compareTo returns 0.
     */
    @SerializedName("commissioni")
    @Expose
    private BigDecimal commissioni;

    @SerializedName("importo")
    @Expose
    private Importo importo;


    public String getBeneficiario() {
        return beneficiario;
    }

    public String getCodiceBolletta() {
        return codiceBolletta;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }

    public Importo getImporto() {
        return importo;
    }

    public void setBeneficiario(String beneficiario) {
        this.beneficiario = beneficiario;
    }

    public void setCodiceBolletta(String codiceBolletta) {
        this.codiceBolletta = codiceBolletta;
    }

    public void setCommissioni(BigDecimal commissioni) {
        this.commissioni = commissioni;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }
}
