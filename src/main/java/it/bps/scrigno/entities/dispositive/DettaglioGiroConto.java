/*
 * Holds six values of one JSON object for Gson. Five are references that stay null when their key
 * is absent, and one is a primitive boolean. Getters and setters copy values in and out without
 * checks.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DettaglioGiroConto implements Serializable {

    @SerializedName("commissioni")
    @Expose
    private BigDecimal commissioni;
    /**
     * Gson parses this value into a Date using its own date handling. A value it cannot parse
     * fails the whole deserialization with JsonSyntaxException.
     */
    @SerializedName("dataEsecuzione")
    @Expose
    private Date dataEsecuzione;
    @SerializedName("descrizione")
    @Expose
    private String descrizione;
    @SerializedName("importo")
    @Expose
    private Importo importo;
    /**
     * This field is a primitive, so an absent or JSON-null "operazioneVeloce" leaves it false.
     * Callers therefore cannot tell a missing flag from an explicit false.
     */
    @SerializedName("operazioneVeloce")
    @Expose
    private boolean operazioneVeloce;
    @SerializedName("rapportoDiAccredito")
    @Expose
    private String rapportoDiAccredito;


    public BigDecimal getCommissioni() {
        return commissioni;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result changes this object.
     */
    public Date getDataEsecuzione() {
        return dataEsecuzione;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public Importo getImporto() {
        return importo;
    }

    public String getRapportoDiAccredito() {
        return rapportoDiAccredito;
    }

    public boolean isOperazioneVeloce() {
        return operazioneVeloce;
    }

    public void setCommissioni(BigDecimal commissioni) {
        this.commissioni = commissioni;
    }

    public void setDataEsecuzione(Date dataEsecuzione) {
        this.dataEsecuzione = dataEsecuzione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setOperazioneVeloce(boolean operazioneVeloce) {
        this.operazioneVeloce = operazioneVeloce;
    }

    public void setRapportoDiAccredito(String rapportoDiAccredito) {
        this.rapportoDiAccredito = rapportoDiAccredito;
    }
}
