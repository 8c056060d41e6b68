/*
 * A feature-view contract for the contact insert, update and delete screen. It also covers the OTP
 * and Identitel confirmation flows. The view reports whether it is in insert mode and validates
 * its form. It fills itself from operator or vehicle-type responses and shows the various
 * code-entry popups. It receives success and error results, many tied to the OTP dialog that
 * confirmed the operation.
 */
package app.rubrica.contactdetail;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.dratetia.TipiVeicoloResponse;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.telsalia.OperatoriTelsaLiaResponse;

import app.auth.dialog.OtpDialogView;

public interface ValidationMessages extends FeatureView {
    /**
     * Pairs with showErrorMessageSecurity to clear a message shown on the same dialog.
     */
    void clearErrorMessageSecurity(OtpDialogView otpDialogView);

    void fillView(OperatoriTelsaLiaResponse operatoriTelsaLiaResponse);

    void fillViewDrateTia(TipiVeicoloResponse tipiVeicoloResponse);

    /**
     * Lets callers pick between the insert and update paths.
     */
    boolean isInInsertMode();

    void manageErrorWrongCodeActionsheet(OtpDialogView otpDialogView, Throwable th);

    void manageErrorWrongCodeIdentitel(OtpDialogView otpDialogView, Throwable th);

    /**
     * Each error callback gets the dialog involved, the failure and an extra FeatureView.
     */
    void onCOntactInsertError(OtpDialogView otpDialogView, Throwable th, FeatureView featureView);

    void onCOntactUpdateError(OtpDialogView otpDialogView, Throwable th, FeatureView featureView);

    void onContactDeleteError(OtpDialogView otpDialogView, Throwable th, FeatureView featureView);

    /**
     * Result callbacks come in pairs, one overload also taking the OTP dialog that confirmed the
     * operation.
     */
    void onContactDeleted();

    void onContactDeleted(OtpDialogView otpDialogView);

    /**
     * The inserted contact arrives as a contact-detail response, the same type used for updates.
     */
    void onContactInserted(DettaglioContattoResponse dettaglioContattoResponse);

    void onContactInserted(OtpDialogView otpDialogView, DettaglioContattoResponse dettaglioContattoResponse);

    void onContactUpdated(DettaglioContattoResponse dettaglioContattoResponse);

    void onContactUpdated(OtpDialogView otpDialogView, DettaglioContattoResponse dettaglioContattoResponse);

    void showErrorMessageSecurity(OtpDialogView otpDialogView, String str);

    void showHomonymousDialogFragment(DettaglioContattoResponse dettaglioContattoResponse);

    void showPopupIdentitelStep2(OtpDialogView otpDialogView);

    /**
     * The single-digit popup takes an authentication-type response, while the two-digit one takes
     * an int instead.
     */
    void showSingleDigitIdentitelPopup(String str, String str2, TipoAutenticazioneResponse tipoAutenticazioneResponse);

    void showTwoDigitIdentitelPopup(String str, String str2, int i);

    void showVascoPopup(String str, TipoAutenticazioneResponse tipoAutenticazioneResponse);

    /**
     * Returns whether the form is valid.
     */
    boolean validate();
}
