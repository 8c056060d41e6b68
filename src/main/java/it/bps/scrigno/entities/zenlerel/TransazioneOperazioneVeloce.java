/*
 * Mutable holder pairing a transaction id with the OTP authentication response for a quick
 * operation; both fields start null until set.
 */
package it.bps.scrigno.entities.zenlerel;

public class TransazioneOperazioneVeloce
{
    private AutenticazioneOtpResponse autenticazioneOtp;

    private String idTransazione;


    public AutenticazioneOtpResponse getAutenticazioneOtp()
    {
        return autenticazioneOtp;
    }

    public String getIdTransazione()
    {
        return idTransazione;
    }

    public void setAutenticazioneOtp(AutenticazioneOtpResponse autenticazioneOtp)
    {
        this.autenticazioneOtp = autenticazioneOtp;
    }

    public void setIdTransazione(String idTransazione)
    {
        this.idTransazione = idTransazione;
    }
}
