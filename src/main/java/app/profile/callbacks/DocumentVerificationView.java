/*
 * Declares, under other parameter names, exactly the method signatures of
 * DocumentVerificationCallbacks, so one Java method can satisfy both interfaces at once. The flow
 * picks an OTP popup per authentication type, confirms or verifies the document, and reports
 * failures. performVerification hands back an RxJava Observable for the upload response, while the
 * other methods are void view actions.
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

public interface DocumentVerificationView extends FeatureView {
    void showPopupIdentitelStep2(OtpDialogView dialog, TipoAutenticazioneResponse authResponse);

    void showErrorMessageSecurity(OtpDialogView dialog, int message);

    void showSingleDigitIdentitelPopup(String requestId, TipoAutenticazioneResponse authResponse);

    void showTwoDigitIdentitelPopup(String code, String threeDigit, int index, TipoAutenticazioneResponse authResponse);

    void showVascoPopup(String requestId, TipoAutenticazioneResponse authResponse);

    void eseguiConfermaDocumento(String phase, ConfermaDocumentoRequest request, OtpDialogView dialog);

    /**
     * body0, body1 and body2 are passed in the same order as to performVerification.
     */
    void eseguiVerificaDocumento(UploadDocumentoVerificaRequest request, TipoAutenticazioneResponse authResponse, TypedFile body0, TypedFile body1, TypedFile body2);

    void onTransactionExecutionKO(OtpDialogView dialog, String message);

    /**
     * The Observable is lazy: the upload runs only once it is subscribed to.
     */
    Observable<UploadDocumentoVerificaResponse> performVerification(UploadDocumentoVerificaRequest request, TypedFile body0, TypedFile body1, TypedFile body2);

    /**
     * Errors are routed by where the wrong code was entered: the Identitel dialog here, the action
     * sheet below.
     */
    void manageErrorWrongCodeIdentitel(OtpDialogView dialog, Throwable error);

    void manageErrorWrongCodeActionsheet(OtpDialogView dialog, Throwable error);
}
