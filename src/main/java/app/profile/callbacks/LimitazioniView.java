package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;
import it.bps.scrigno.entities.limitioperativi.GetLimitiOperativiResponse;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

/**
 * UI contract for the operating limits screen.
 */
public interface LimitazioniView extends FeatureView {

    /** Populates the operating limits once their data is available. */
    void onDataAvailable(GetLimitiOperativiResponse limitiOperativi);

    /** True if the gambling checkbox is currently checked. */
    boolean isGamblingChecked();

    /** Shows the Vasco OTP popup. */
    void showVascoPopup(String title, TipoAutenticazioneResponse authResponse);

    /** Shows the single-digit Identitel popup. */
    void showSingleDigitIdentitelPopup(String title, TipoAutenticazioneResponse authResponse);

    /** Shows the two-digit Identitel popup. */
    void showTwoDigitIdentitelPopup(String title, String subtitle, int score, TipoAutenticazioneResponse authResponse);

    /** Shows the second step of the Identitel popup. */
    void showPopupIdentitelStep2(OtpDialogView dialog, TipoAutenticazioneResponse authResponse);

    /** Displays security-related error inside the dialog. */
    void showErrorMessageSecurity(OtpDialogView dialog, int resId);

    /** Dismisses the dialog. */
    void hideDialog(OtpDialogView dialog);

    /** Called when the transaction succeeds. */
    void onTransactionExecutionOK(OtpDialogView dialog);

    /** Called when the transaction fails, with its error message. */
    void onTransactionExecutionKO(OtpDialogView dialog, String errMsg);

    /** Handles a wrong Identitel code. */
    void manageErrorWrongCodeIdentitel(OtpDialogView dialog, Throwable error);

    /** Handles a wrong code entered in the action sheet. */
    void manageErrorWrongCodeActionsheet(OtpDialogView dialog, Throwable error);
}
