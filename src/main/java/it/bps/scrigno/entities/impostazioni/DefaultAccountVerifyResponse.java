/*
 * Serializable holder for the answer to a verification step: OTP authentication details, an
 * untyped SMS field and a transaction id, filled through the setters; with no declared constructor
 * it has Java's implicit no-argument one.
 */
package it.bps.scrigno.entities.impostazioni;

import it.bps.scrigno.entities.AutenticazioneOtp;

import java.io.Serializable;

public class DefaultAccountVerifyResponse implements Serializable {


    private AutenticazioneOtp autenticazioneOtp;
    private Object autenticazioneSms;
    /**
     * Transaction identifier from the response, kept as plain text.
     */
    private String idTransazione;

    public AutenticazioneOtp getAutenticazioneOtp() {
        return autenticazioneOtp;
    }

    public Object getAutenticazioneSms() {
        return autenticazioneSms;
    }

    public String getIdTransazione() {
        return idTransazione;
    }

    public void setAutenticazioneOtp(AutenticazioneOtp autenticazioneOtp) {
        this.autenticazioneOtp = autenticazioneOtp;
    }

    public void setAutenticazioneSms(Object autenticazioneSms) {
        this.autenticazioneSms = autenticazioneSms;
    }

    public void setIdTransazione(String idTransazione) {
        this.idTransazione = idTransazione;
    }
}
