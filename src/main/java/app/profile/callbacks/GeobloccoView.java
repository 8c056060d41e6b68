package app.profile.callbacks;

import android.widget.RadioButton;

import app.auth.dialog.OtpDialogView;
import it.bps.scrigno.entities.geoblocco.GetGeobloccoResponse;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

/**
 * UI contract for the geoblocco screen.
 */
public interface GeobloccoView extends FeatureView {

    /** Called when the geoblocco data is available. */
    void onDataAvailable(GetGeobloccoResponse getGeobloccoResponse);

    /** True if the YY option is currently selected. */
    boolean isYYSelected();

    /** The last selected secondary radio button. */
    RadioButton getSecondaryLastSelection();

    /** Shows the error asking the user to select an option. */
    void showUnselectedRadioError();

    /** Shows the Vasco OTP popup. */
    void showVascoPopup(String title, TipoAutenticazioneResponse authResponse);

    /** Shows the single-digit Identitel popup. */
    void showSingleDigitIdentitelPopup(String title, TipoAutenticazioneResponse authResponse);

    /** Shows the two-digit Identitel popup. */
    void showTwoDigitIdentitelPopup(String title, String subtitle, int firstField, TipoAutenticazioneResponse authResponse);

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

    /** Resets the error views. */
    void resetErrorViews();

    /** Shows the missing-date error. */
    void showNoDateError();
}
