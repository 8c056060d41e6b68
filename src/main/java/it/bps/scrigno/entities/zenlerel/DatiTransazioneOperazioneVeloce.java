/*
 * Wraps the AutenticazioneOtpRequest passed to the constructor. There is no getter, so only
 * reflection can read it back.
 */
package it.bps.scrigno.entities.zenlerel;

import it.bps.scrigno.entities.AutenticazioneOtpRequest;

public class DatiTransazioneOperazioneVeloce
{
    // properties
    private AutenticazioneOtpRequest autenticazioneOtp;

    // constructor
    public DatiTransazioneOperazioneVeloce(AutenticazioneOtpRequest autenticazioneOtp)
    {
        this.autenticazioneOtp = autenticazioneOtp;
    }
}
