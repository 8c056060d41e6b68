/*
 * Builds a ConfirmationResult from a transaction, with the same mapping as OtpConfirmationMapper.
 */
package app.topup;

import it.bps.scrigno.entities.symerix.ConfirmationResult;
import it.bps.scrigno.services.solsavan.Transazione;

import rx.functions.Func1;

public final class TransactionConfirmationMapper implements Func1<Transazione, ConfirmationResult> {

    public static final TransactionConfirmationMapper INSTANCE = new TransactionConfirmationMapper();

    @Override
    public ConfirmationResult call(final Transazione confirm) {
        // The OTP URI is null whenever the transaction has no OTP authentication.
        return new ConfirmationResult(confirm.getIdTransazione(),
            confirm.getAutenticazioneOtp() != null ? confirm.getAutenticazioneOtp().getUriVasco() : null, confirm.getAutenticazioneOtp());
    }

}
