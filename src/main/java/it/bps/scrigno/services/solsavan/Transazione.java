/*
 * Holds what a top-up transaction request returns: its id and its OTP and SMS authentication data.
 * The fields are private and have getters only, so the shown code can only read them.
 */
package it.bps.scrigno.services.solsavan;

import it.bps.scrigno.entities.AutenticazioneSms;

import it.bps.scrigno.entities.zenlerel.AutenticazioneOtpResponse;

public class Transazione {

    private AutenticazioneOtpResponse autenticazioneOtp;
    private AutenticazioneSms autenticazioneSms;
    private String idTransazione;

    public AutenticazioneOtpResponse getAutenticazioneOtp() {
        return autenticazioneOtp;
    }

    public AutenticazioneSms getAutenticazioneSms() {
        return autenticazioneSms;
    }

    public String getIdTransazione() {
        return idTransazione;
    }
}
