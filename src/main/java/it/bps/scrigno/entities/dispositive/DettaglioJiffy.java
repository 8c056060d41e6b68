/*
 * Gson data holder for five values of one JSON object, each bound to the key with its own name. No
 * setter checks its argument, and any key absent from the JSON leaves its field null.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class DettaglioJiffy implements Serializable {

    @SerializedName("beneficiario")
    @Expose
    private String beneficiario;
    @SerializedName("causale")
    @Expose
    private String causale;
    /**
     * BigDecimal keeps the scale of the JSON number, so 1.00 and 1 differ under equals but compare
     * equal with compareTo.
     */
    @SerializedName("commissioni")
    @Expose
    private BigDecimal commissioni;
    @SerializedName("importo")
    @Expose
    private Importo importo;
    /**
     * Stored as a String, so a JSON string value keeps any leading zeros or leading plus sign
     * exactly as written.
     */
    @SerializedName("numeroDiTelefono")
    @Expose
    private String numeroDiTelefono;


    public String getBeneficiario() {
        return beneficiario;
    }

    public String getCausale() {
        return causale;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }

    public Importo getImporto() {
        return importo;
    }

    public String getNumeroDiTelefono() {
        return numeroDiTelefono;
    }

    public void setBeneficiario(String beneficiario) {
        this.beneficiario = beneficiario;
    }

    public void setCausale(String causale) {
        this.causale = causale;
    }

    public void setCommissioni(BigDecimal commissioni) {
        this.commissioni = commissioni;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setNumeroDiTelefono(String numeroDiTelefono) {
        this.numeroDiTelefono = numeroDiTelefono;
    }

}
