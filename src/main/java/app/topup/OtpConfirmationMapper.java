/*
 * Builds a ConfirmationResult from a transaction's id and OTP authentication data.
 */
package app.topup;

import it.bps.scrigno.entities.symerix.ConfirmationResult;
import it.bps.scrigno.services.solsavan.Transazione;

import rx.functions.Func1;

public final class OtpConfirmationMapper implements Func1<Transazione, ConfirmationResult> {
    public static final OtpConfirmationMapper INSTANCE = new OtpConfirmationMapper();

    @Override
    public ConfirmationResult call(final Transazione confirm) {
        // The URI is read only when OTP authentication is present, otherwise null; the
        // authentication object itself is passed as-is.
        return new ConfirmationResult(confirm.getIdTransazione(), confirm.getAutenticazioneOtp() != null ? confirm.getAutenticazioneOtp().getUriVasco() : null, confirm.getAutenticazioneOtp());
    }
}
