/*
 * Builds a strong-login request in which one channel is filled, chosen by the isVasco flag at
 * construction.
 */
package it.bps.scrigno.entities;

import java.io.Serializable;

public class AutenticazioneLoginForteRequest implements Serializable {
    /**
     * Typed as Object; the Vasco branch of the constructor stores a bare new Object() with no
     * fields.
     */
    private Object autenticazioneOtp;
    private AutenticazioneSms autenticazioneSms;

    public AutenticazioneLoginForteRequest(boolean isVasco, AutenticazioneSms sms) {

        // When isVasco is true, the sms argument is ignored and the SMS field is null. Otherwise
        // the OTP field is null, so one slot is non-null unless sms itself is null.
        if (isVasco) {
            autenticazioneOtp = new Object();
            autenticazioneSms = null;
        } else {
            autenticazioneSms = sms;
            autenticazioneOtp = null;
        }
    }

    public Object getAutenticazioneOtp() {
        return autenticazioneOtp;
    }

    public AutenticazioneSms getAutenticazioneSms() {
        return autenticazioneSms;
    }

    public void setAutenticazioneOtp(Object autenticazioneOtp) {
        this.autenticazioneOtp = autenticazioneOtp;
    }

    public void setAutenticazioneSms(AutenticazioneSms autenticazioneSms) {
        this.autenticazioneSms = autenticazioneSms;
    }
}
