/*
 * Reply to the POST verificaOTP call. It holds an idTransazione, the name the confirmation PUT
 * uses for its path value, plus the authentication details. The typing mirrors the request: the
 * SMS part is a plain Object and the OTP part is an AutenticazioneOtp.
 */
package it.bps.scrigno.services.zalratec;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneOtp;

public class VerificaTransazioneResponse {

    @Expose
    @SerializedName("idTransazione")
    private String idTransazione;

    /**
     * Typed Object, so Gson fills it with generic maps, lists, strings, numbers or booleans rather
     * than a specific class.
     */
    @Expose
    @SerializedName("autenticazioneSms")
    private Object autenticazioneSms;

    @Expose
    @SerializedName("autenticazioneOtp")
    private AutenticazioneOtp autenticazioneOtp;

    public VerificaTransazioneResponse(final String idTransazione, final Object autenticazioneSms,
            AutenticazioneOtp autenticazioneOtp) {

        this.idTransazione = idTransazione;
        this.autenticazioneSms = autenticazioneSms;
        this.autenticazioneOtp = autenticazioneOtp;

    }

    /**
     * @return the autenticazioneOtp
     */
    public AutenticazioneOtp getAutenticazioneOtp() {
        return autenticazioneOtp;
    }

    /**
     * @return the autenticazioneSms
     */
    public Object getAutenticazioneSms() {
        return autenticazioneSms;
    }

    /**
     * @return the idTransazione
     */
    public String getIdTransazione() {
        return idTransazione;
    }


}
