/*
 * Gson data holder for six values of one JSON object, each field bound to the key with its own
 * name. The accessors only read or overwrite fields, and an absent key leaves its field null.
 * DettaglioPagamentoUtenzaResponse exposes the same six values through delegating getters.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class DettaglioPagamentoUtenza implements Serializable {

    @SerializedName("beneficiario")
    @Expose
    private String beneficiario;
    /**
     * BigDecimal keeps the scale of the JSON number, so 3.10 and 3.1 differ under equals but
     * compare equal with compareTo.
     */
    @SerializedName("commissioni")
    @Expose
    private BigDecimal commissioni;
    /**
     * Stored as a String, so a JSON string value keeps any leading zeros it has.
     */
    @SerializedName("contoCorrentePostale")
    @Expose
    private String contoCorrentePostale;
    /**
     * Java serialization of this class also needs Importo to be Serializable whenever this field
     * is non-null.
     */
    @SerializedName("importo")
    @Expose
    private Importo importo;
    @SerializedName("pagatore")
    @Expose
    private String pagatore;
    @SerializedName("riferimentoUtenza")
    @Expose
    private String riferimentoUtenza;


    public String getBeneficiario() {
        return beneficiario;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }

    public String getContoCorrentePostale() {
        return contoCorrentePostale;
    }

    public Importo getImporto() {
        return importo;
    }

    public String getPagatore() {
        return pagatore;
    }

    public String getRiferimentoUtenza() {
        return riferimentoUtenza;
    }

    public void setBeneficiario(String beneficiario) {
        this.beneficiario = beneficiario;
    }

    public void setCommissioni(BigDecimal commissioni) {
        this.commissioni = commissioni;
    }

    public void setContoCorrentePostale(String contoCorrentePostale) {
        this.contoCorrentePostale = contoCorrentePostale;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setPagatore(String pagatore) {
        this.pagatore = pagatore;
    }

    public void setRiferimentoUtenza(String riferimentoUtenza) {
        this.riferimentoUtenza = riferimentoUtenza;
    }
}
