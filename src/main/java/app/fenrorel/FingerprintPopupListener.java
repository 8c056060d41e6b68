/*
 * Declares the callbacks a fingerprint configuration screen offers for the OTP flow. It shows the
 * Vasco, one-number and two-number Identitel popups and reports transaction success or failure on
 * a given dialog. It also shows wrong-code and security errors on that dialog.
 */
package app.fenrorel;

import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.OtpDialogView;
import it.bps.scrigno.helpers.features.FeatureView;

public interface FingerprintPopupListener extends FeatureView {
    void showVascoPopup(String reference, TipoAutenticazioneResponse authResponse);

    void showSingleDigitIdentitelPopup(String firstNumber, TipoAutenticazioneResponse authResponse);

    void showTwoDigitIdentitelPopup(String firstNumber, String secondNumber, int pinRetry, TipoAutenticazioneResponse authResponse);

    void onTransactionExecutionKO(OtpDialogView dialog, String title);

    void onTransactionExecutionOK(OtpDialogView dialog);

    void manageErrorWrongCodeActionsheet(OtpDialogView dialog, Throwable error);

    void manageErrorWrongCodeIdentitel(OtpDialogView dialog, Throwable error);

    /**
     * The message is an int, the same type the security-error runnables read from
     * ValidationException.message.
     */
    void showErrorMessageSecurity(OtpDialogView dialog, int message);

    void showPopupIdentitelStep2(OtpDialogView dialog, TipoAutenticazioneResponse authResponse);
}
