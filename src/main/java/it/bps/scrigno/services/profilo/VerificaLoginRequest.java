/*
 * Carries the authentication choice for a login check: either an OTP marker or SMS data, plus a
 * strong or light level. Only tipoAutenticazione carries the Gson name and expose annotations.
 */
package it.bps.scrigno.services.profilo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneSms;
import it.bps.scrigno.entities.enumeration.LightStrongAuthentication;

import java.io.Serializable;

public class VerificaLoginRequest implements Serializable {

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

    private Object autenticazioneOtp;
    private AutenticazioneSms autenticazioneSms;

    @SerializedName("tipoAutenticazione")
    @Expose
    private LightStrongAuthentication tipoAutenticazione;

    /**
     * The constructor sets exactly one of the two methods. When useToken is true it stores an
     * empty Object for OTP and nulls SMS. Otherwise it keeps the given SMS object, even if null,
     * and leaves OTP null. For example, useToken=false with strong=true gives SMS set, OTP null
     * and STRONG.
     */
    public VerificaLoginRequest(boolean useToken, AutenticazioneSms autenticazioneSms, boolean strong){

        if (useToken) {

            this.autenticazioneOtp = new Object();
            this.autenticazioneSms = null;

        } else {

            this.autenticazioneSms = autenticazioneSms;
            this.autenticazioneOtp = null;

        }

        this.tipoAutenticazione = (strong) ? LightStrongAuthentication.STRONG : LightStrongAuthentication.LIGHT;

    }

}
