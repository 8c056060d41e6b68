/*
 * RxJava Func1 that turns a DatiConferma into a ConfirmationResult, carrying the transaction id
 * and the getUriVasco value. The same value is also wrapped in a new AutenticazioneOtpResponse.
 */
package app.symerix.handlers;

import it.bps.scrigno.entities.symerix.ConfirmationResult;
import it.bps.scrigno.entities.symerix.DatiConferma;
import it.bps.scrigno.entities.zenlerel.AutenticazioneOtpResponse;

import rx.functions.Func1;

/**
 * Maps DatiConferma to ConfirmationResult.
 */
public final class ConfirmationMapper implements Func1 {
    
    public static final ConfirmationMapper INSTANCE = new ConfirmationMapper();
    
    @Override
    public Object call(Object param) {
        // The cast throws ClassCastException if the stream emits anything that is not a
        // DatiConferma.
        DatiConferma datiConferma = (DatiConferma) param;
        // getUriVasco feeds two arguments: the result's own field and the
        // AutenticazioneOtpResponse built from it.
        return new ConfirmationResult(
                datiConferma.getIdTransazione(),
                datiConferma.getUriVasco(),
                new AutenticazioneOtpResponse(datiConferma.getUriVasco())
        );
    }
}
