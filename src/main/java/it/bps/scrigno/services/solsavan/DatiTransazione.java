package it.bps.scrigno.services.solsavan;

import it.bps.scrigno.entities.AutenticazioneOtpRequest;

/**
 * Body that opens a transaction: which authentication channel (OTP or SMS) is asked for.
 */
public class DatiTransazione {

    private AutenticazioneOtpRequest autenticazioneOtp;
    private AutenticazioneSmsRequest autenticazioneSms;

    public DatiTransazione(AutenticazioneOtpRequest autenticazioneOtp, AutenticazioneSmsRequest autenticazioneSms) {
        this.autenticazioneOtp = autenticazioneOtp;
        this.autenticazioneSms = autenticazioneSms;
    }

    public AutenticazioneOtpRequest getAutenticazioneOtp() {
        return autenticazioneOtp;
    }

    public AutenticazioneSmsRequest getAutenticazioneSms() {
        return autenticazioneSms;
    }
}
