/*
 * Answer to a disposition check, mapped by Gson: each field is filled from the JSON key named in
 * its @SerializedName. @Expose keeps these fields included when Gson is built to skip unannotated
 * fields.
 */
package it.bps.scrigno.services.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneOtp;

import java.io.Serializable;

public class VerificaDispositivaChoiceResponse implements Serializable {

    @Expose
    @SerializedName("autenticazioneOtp")
    private AutenticazioneOtp autenticazioneOtp;
    @Expose
    @SerializedName("autenticazioneSms")
    private Object autenticazioneSms;
    @Expose
    @SerializedName("beneficiario")
    private String beneficiario;
    @Expose
    @SerializedName("causale")
    private String causale;
    @Expose
    @SerializedName("debitore")
    private String debitore;
    @Expose
    @SerializedName("idTransazione")
    private String idTransazione;
    /**
     * A primitive, so a missing or null key leaves it false.
     */
    @Expose
    @SerializedName("mostraMessaggioCutoff")
    private boolean mostraMessaggioCutoff;

    public AutenticazioneOtp getAutenticazioneOtp() {
        return autenticazioneOtp;
    }

    public Object getAutenticazioneSms() {
        return autenticazioneSms;
    }

    /**
     * Returns the beneficiario field. Beneficiario, causale and debitore have no setters, so they
     * are set only by Gson writing the fields directly.
     */
    public String getBeneficiarioVerifica() {
        return beneficiario;
    }

    public String getCausale() {
        return causale;
    }

    public String getDebitore() {
        return debitore;
    }

    public String getIdTransazione() {
        return idTransazione;
    }

    public boolean isMostraMessaggioCutoff() {
        return mostraMessaggioCutoff;
    }

    public void setAutenticazioneOtp(AutenticazioneOtp value) {
        this.autenticazioneOtp = value;
    }

    public void setAutenticazioneSms(Object value) {
        this.autenticazioneSms = value;
    }

    public void setIdTransazione(String value) {
        this.idTransazione = value;
    }

    public void setMostraMessaggioCutoff(boolean value) {
        this.mostraMessaggioCutoff = value;
    }

}
