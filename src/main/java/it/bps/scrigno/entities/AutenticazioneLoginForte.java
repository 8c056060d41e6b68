/*
 * Carries the two alternative strong-login channels, an OTP part and an SMS part. Each can be set
 * on its own and is null until set.
 */
package it.bps.scrigno.entities;

import java.io.Serializable;

public class AutenticazioneLoginForte implements Serializable {
    private AutenticazioneOtp autenticazioneOtp;
    private AutenticazioneSms autenticazioneSms;


    public AutenticazioneOtp getAutenticazioneOtp() {
        return autenticazioneOtp;
    }

    public AutenticazioneSms getAutenticazioneSms() {
        return autenticazioneSms;
    }

    /**
     * Setting one channel does not clear the other, unlike AutenticazioneLoginForteRequest, whose
     * constructor keeps the two apart.
     */
    public void setAutenticazioneOtp(AutenticazioneOtp autenticazioneOtp) {
        this.autenticazioneOtp = autenticazioneOtp;
    }

    public void setAutenticazioneSms(AutenticazioneSms autenticazioneSms) {
        this.autenticazioneSms = autenticazioneSms;
    }
}
