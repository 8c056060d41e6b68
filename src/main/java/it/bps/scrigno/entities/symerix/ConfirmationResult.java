/*
 * Immutable holder of an idTransazione string, a uriVasco string and an AutenticazioneOtpResponse,
 * all set once by the constructor and read back through getters; the constructor checks nothing,
 * so any of the three may be null.
 */
package it.bps.scrigno.entities.symerix;

import it.bps.scrigno.entities.zenlerel.AutenticazioneOtpResponse;

public final class ConfirmationResult {

    private final String idTransazione;
    private final String uriVasco;
    private final AutenticazioneOtpResponse autenticazioneOtp;

    public ConfirmationResult(String idTransazione, String uriVasco, AutenticazioneOtpResponse autenticazioneOtp) {
        this.idTransazione = idTransazione;
        this.uriVasco = uriVasco;
        this.autenticazioneOtp = autenticazioneOtp;
    }

    public AutenticazioneOtpResponse getAutenticazioneOtp() {
        return autenticazioneOtp;
    }

    public String getIdTransazione() {
        return idTransazione;
    }

    public String getUriVasco() {
        return uriVasco;
    }
}
