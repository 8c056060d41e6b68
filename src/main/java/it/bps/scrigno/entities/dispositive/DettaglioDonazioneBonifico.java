/*
 * Holds five values of one JSON object for Gson, each field bound to the key with its own name.
 * Getters return the field as stored and setters overwrite it, so nothing is validated and absent
 * keys stay null.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class DettaglioDonazioneBonifico implements Serializable {

    @SerializedName("beneficiario")
    @Expose
    private String beneficiario;
    /**
     * BigDecimal keeps the scale of the JSON number, so 2.00 and 2 differ under equals but compare
     * equal with compareTo.
     */
    @SerializedName("commissioni")
    @Expose
    private BigDecimal commissioni;
    @SerializedName("ibanBeneficiario")
    @Expose
    private String ibanBeneficiario;
    /**
     * Java serialization of this class also needs Importo to be Serializable whenever this field
     * is non-null.
     */
    @SerializedName("importo")
    @Expose
    private Importo importo;
    @SerializedName("motivoPagamento")
    @Expose
    private String motivoPagamento;


    public String getBeneficiario() {
        return beneficiario;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }

    public String getIbanBeneficiario() {
        return ibanBeneficiario;
    }

    public Importo getImporto() {
        return importo;
    }

    public String getMotivoPagamento() {
        return motivoPagamento;
    }

    public void setBeneficiario(String beneficiario) {
        this.beneficiario = beneficiario;
    }

    public void setCommissioni(BigDecimal commissioni) {
        this.commissioni = commissioni;
    }

    public void setIbanBeneficiario(String ibanBeneficiario) {
        this.ibanBeneficiario = ibanBeneficiario;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setMotivoPagamento(String motivoPagamento) {
        this.motivoPagamento = motivoPagamento;
    }
}
