/*
 * Request body for confirming a disposition, carrying either an OTP or an SMS authentication
 * block.
 */
package it.bps.scrigno.services.dispositive;

import it.bps.scrigno.entities.AutenticazioneOtpRequest;
import it.bps.scrigno.entities.AutenticazioneSms;

import java.io.Serializable;

public class VerificaDispositivaRequest implements Serializable {

    public AutenticazioneSms autenticazioneSms;

    /**
     * Starts with an empty OTP block, so a new request carries OTP data and a null SMS block until
     * told otherwise.
     */
    public AutenticazioneOtpRequest autenticazioneOtp = new AutenticazioneOtpRequest();

    public AutenticazioneOtpRequest getAutenticazioneOtp() {
        return autenticazioneOtp;
    }

    public AutenticazioneSms getAutenticazioneSms() {
        return autenticazioneSms;
    }

    public void setAutenticazioneOtp(AutenticazioneOtpRequest value) {
        this.autenticazioneOtp = value;
    }

    public void setAutenticazioneSms(AutenticazioneSms value) {
        this.autenticazioneSms = value;
    }

    /**
     * Switches the request to SMS: the OTP block is dropped first, so only the SMS block built
     * from the given number remains.
     */
    public void setNumeroIdentitel(String numero) {
        this.autenticazioneOtp = null;
        this.autenticazioneSms = new AutenticazioneSms(numero);
    }
}
