/*
 * Holds a Gson-mapped response to a document verification upload: an OTP authentication part, an
 * SMS authentication part and a transaction id, each read and written through plain accessors with
 * no checks.
 */
package it.bps.scrigno.entities.servizi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.geoblocco.AutenticazioneOtp;
import it.bps.scrigno.entities.geoblocco.AutenticazioneSms;

public class UploadDocumentoVerificaResponse {
    /**
     * Each SerializedName key equals its field name; Expose drops the field only when the Gson
     * instance honours Expose, and otherwise the field is mapped anyway.
     */
    @SerializedName("autenticazioneOtp")
    @Expose
    private AutenticazioneOtp autenticazioneOtp;

    @SerializedName("autenticazioneSms")
    @Expose
    private AutenticazioneSms autenticazioneSms;

    @SerializedName("idTransazione")
    @Expose
    private String idTransazione;

    public AutenticazioneOtp getAutenticazioneOtp() {
        return autenticazioneOtp;
    }

    public AutenticazioneSms getAutenticazioneSms() {
        return autenticazioneSms;
    }

    public String getIdTransazione() {
        return idTransazione;
    }

    public void setAutenticazioneOtp(AutenticazioneOtp autenticazioneOtp) {
        this.autenticazioneOtp = autenticazioneOtp;
    }

    public void setAutenticazioneSms(AutenticazioneSms autenticazioneSms) {
        this.autenticazioneSms = autenticazioneSms;
    }

    public void setIdTransazione(String idTransazione) {
        this.idTransazione = idTransazione;
    }
}
