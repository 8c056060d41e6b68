/*
 * Gson-mapped verification request that marks the chosen channel: either an OTP marker object or
 * an SMS authentication built from a code, with the other channel left null.
 */
package it.bps.scrigno.entities.impostazioni;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneSms;

public class DefaultAccountVerifyRequest {

    @SerializedName("autenticazioneOtp")
    @Expose
    private Object autenticazioneOtp;
    @SerializedName("autenticazioneSms")
    @Expose
    private AutenticazioneSms autenticazioneSms;

    /**
     * No args constructor for use in serialization
     */
    public DefaultAccountVerifyRequest() {
    }


    /**
     * With otp true, autenticazioneOtp gets a bare new Object() as a placeholder and code is
     * ignored; with otp false, code is wrapped in a new AutenticazioneSms and the OTP field stays
     * null.
     */
    public DefaultAccountVerifyRequest(boolean otp, String code) {
        if (otp) {
            autenticazioneOtp = new Object();
            autenticazioneSms = null;
        } else {
            autenticazioneOtp = null;
            autenticazioneSms = new AutenticazioneSms(code);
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
