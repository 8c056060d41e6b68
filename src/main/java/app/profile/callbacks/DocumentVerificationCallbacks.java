/*
 * Callbacks for a document verification flow guarded by strong authentication. The implementer
 * shows the OTP popup that fits the auth response (Identitel step 2, single digit, two digit or
 * Vasco). It then runs the confirm and verify requests and reports failures, either as a message
 * or through the two wrong-code handlers, one per dialog kind. Only performVerification returns a
 * value; every other method is a void view action.
 */
package app.profile.callbacks;

import it.bps.scrigno.entities.UploadDocumentoVerificaRequest;
import it.bps.scrigno.entities.servizi.UploadDocumentoVerificaResponse;
import it.bps.scrigno.features.profilo.ConfermaDocumentoRequest;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.OtpDialogView;

import retrofit.mime.TypedFile;

import rx.Observable;

public interface DocumentVerificationCallbacks extends FeatureView {
    void showPopupIdentitelStep2(OtpDialogView verificationView, TipoAutenticazioneResponse authResponse);

    void showErrorMessageSecurity(OtpDialogView verificationView, int resId);

    void showSingleDigitIdentitelPopup(String code, TipoAutenticazioneResponse authResponse);

    void showTwoDigitIdentitelPopup(String code, String clear, int i, TipoAutenticazioneResponse authResponse);

    void showVascoPopup(String code, TipoAutenticazioneResponse authResponse);

    void eseguiConfermaDocumento(String requestId, ConfermaDocumentoRequest request, OtpDialogView popup);

    /**
     * Starts verification after authentication; it takes the same three file parts as
     * performVerification, plus the auth response that chose the popup.
     */
    void eseguiVerificaDocumento(UploadDocumentoVerificaRequest request, TipoAutenticazioneResponse response, TypedFile image, TypedFile firmaImage, TypedFile additionalFile);

    void onTransactionExecutionKO(OtpDialogView verificationView, String message);

    /**
     * The upload is exposed as an RxJava Observable, so nothing is sent until a subscriber
     * subscribes, and the response or error reaches that subscriber; image, firmaImage and
     * additionalFile are sent as TypedFile parts.
     */
    Observable<UploadDocumentoVerificaResponse> performVerification(UploadDocumentoVerificaRequest request, TypedFile image, TypedFile firmaImage, TypedFile additionalFile);

    /**
     * Wrong-code errors are split by dialog kind: this one serves the Identitel popups, the next
     * one the action sheet.
     */
    void manageErrorWrongCodeIdentitel(OtpDialogView verificationView, Throwable throwable);

    void manageErrorWrongCodeActionsheet(OtpDialogView verificationView, Throwable throwable);
}
