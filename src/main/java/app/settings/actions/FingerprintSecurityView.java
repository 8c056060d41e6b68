/*
 * Callbacks a screen implements to run fingerprint setup through OTP authentication. It is told
 * whether the transaction succeeded or failed and about wrong codes from the action sheet or
 * Identitel path, and it is asked to show Vasco or Identitel popups.
 */
package app.settings.actions;

import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.OtpDialogView;

public interface FingerprintSecurityView extends FeatureView {
    void abititaSwitchFingerprint();

    void manageErrorWrongCodeActionsheet(OtpDialogView dialog, Throwable throwable);

    void manageErrorWrongCodeIdentitel(OtpDialogView dialog, Throwable throwable);

    void onTransactionExecutionKO(OtpDialogView dialog, String message);

    void onTransactionExecutionOK(OtpDialogView dialog);

    /**
     * The error text arrives as a string resource id, while SecurityErrorView's variant takes a
     * String.
     */
    void showErrorMessageSecurity(OtpDialogView dialog, int resId);

    void showPopupIdentitelStep2(OtpDialogView dialog, TipoAutenticazioneResponse response);

    void showSingleDigitIdentitelPopup(String message, TipoAutenticazioneResponse response);

    void showTwoDigitIdentitelPopup(String title, String message, int imgResId, TipoAutenticazioneResponse response);

    void showVascoPopup(String message, TipoAutenticazioneResponse response);
}
