/*
 * Gson model of the geoblock verification answer: a transaction id plus two authentication
 * objects, each left null when its key is absent from the JSON. The OTP object carries uriVasco,
 * while the SMS object has no fields, so for SMS only its presence carries information.
 */
package it.bps.scrigno.entities.geoblocco;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificaGeobloccoResponse {
    @Expose
    @SerializedName("autenticazioneOtp")
    private AutenticazioneOtp autenticazioneOtp;

    @Expose
    @SerializedName("autenticazioneSms")
    private AutenticazioneSms autenticazioneSms;

    @Expose
    @SerializedName("idTransazione")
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
