/*
 * Runs the confirmation of a two-sided identity document upload that needs an OTP step.
 * getAuthentication stores the front and back images, and for a method that is Vasco and not
 * Identitel it asks the view to run the verification. startTransactionExecution stores the upload
 * response and opens either the Identitel phone popup or the Vasco popup. For Identitel,
 * generateIdentitel uploads the images again through performVerification and moves to the second
 * popup step when a response arrives. performIdentitel or performVasco then validate the typed
 * code and ask the view to confirm the document under the stored transaction id. The images and
 * the last response are shared state, so these calls depend on their order, and manageException
 * routes failures back to the view.
 */
package it.bps.scrigno.features.profilo;

import android.app.Dialog;
import android.content.Context;

import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.core.beneficiario.detail.ValidationException;
import app.log.Logger;

import it.bps.scrigno.entities.UploadDocumentoVerificaRequest;
import it.bps.scrigno.entities.geoblocco.ConfirmationCode;
import it.bps.scrigno.entities.servizi.Image;
import it.bps.scrigno.entities.servizi.UploadDocumentoVerificaResponse;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.help.BloccaHelpViewModel;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.popso.SCRIGNOapp.R;

import app.obtemex.presenter.SpanUtils;

import retrofit.mime.TypedFile;

import rx.Observable;

import app.profile.callbacks.DocumentVerificationView;

public class ProfiloShootsDocumentsViewModel {
    /**
     * Set only by getAuthentication. performVerification dereferences it, so the upload helpers
     * need that call to come first.
     */
    private Image image;
    private final DocumentVerificationView mView;
    private final ProfiloShootsDocuments mBaseFragment;
    /**
     * Last upload response, written by startTransactionExecution or by the onNext of askForSMS.
     * Its transaction id and OTP data feed the confirmation and Vasco steps, and
     * validateConfirmationCode rejects any code while it is null.
     */
    private UploadDocumentoVerificaResponse mVerificationResponse;
    private final Context mContext;


    /**
     * Starts Vasco authentication with the URI from the last upload response, or null when it
     * carries no OTP authentication. Any exception is logged and shown as an error on the OTP
     * dialog.
     */
    public void generateVasco(OtpDialogView otpDialogView, TipoAutenticazioneResponse metodoPagamento) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) otpDialogView);
        try {
            // A null mVerificationResponse throws here and lands in the catch, so the user sees
            // the generic security error instead of a crash.
            Utils.startVascoAuthentication(mBaseFragment, mVerificationResponse.getAutenticazioneOtp() != null ?
                    mVerificationResponse.getAutenticazioneOtp().getUriVasco() : null, metodoPagamento);
        } catch (Exception e) {
            Logger.errorWithTrace("ERRORE", e, ProfiloShootsDocumentsViewModel.class);
            this.mView.showErrorMessageSecurity(otpDialogView, R.string.dispositive_sms_text);
        }
    }


    /**
     * Expects a ValidationException, because the cast is unchecked. A wrong code goes to the
     * handler that matches the dialog type. A wrong code from any other dialog type falls through
     * to the retryable and KO branches below. Retryable errors show a message with the flag true,
     * and all remaining errors end the transaction as KO.
     */
    public void manageException(OtpDialogView otpDialogView, Throwable e) {
        ValidationException throwable = (ValidationException) e;
        if (RiepilogoDispositivaFragment.checkWrongCode(throwable.code) && otpDialogView instanceof SmsOtpDialog) {
            mView.manageErrorWrongCodeIdentitel(otpDialogView, e);
        } else if (RiepilogoDispositivaFragment.checkWrongCode(throwable.code) &&
                otpDialogView instanceof OtpActionSheetDialog) {
            mView.manageErrorWrongCodeActionsheet(otpDialogView, e);
        } else if (throwable.retryable) {
            mView.showErrorMessage(throwable.message, true);
        } else {
            // a 404 is not reported as a failed transaction
            if (throwable.errorCode != 404) {
                mView.onTransactionExecutionKO(otpDialogView, throwable.message);
            }
        }

    }

    public ProfiloShootsDocumentsViewModel(DocumentVerificationView mView, ProfiloShootsDocuments mBaseFragment, Context mContext) {
        this.mView = mView;
        this.mBaseFragment = mBaseFragment;
        this.mContext = mContext;
    }

    /**
     * Sends the confirmation only when validation passes; on failure the validator has already
     * shown its own message. The request flags strong auth when modAuth matches VASCO, and it
     * wraps the code exactly as typed, without the trim used in the length check.
     */
    private void executeTransaction(OtpDialogView otpDialog, TipoAutenticazioneResponse modAuth) {
        if (this.validateConfirmationCode(otpDialog)) {
            String idTransazione = this.mVerificationResponse.getIdTransazione();
            ConfermaDocumentoRequest request = new ConfermaDocumentoRequest(SpanUtils.matchesModAuth(modAuth, "VASCO"), new ConfirmationCode(otpDialog.getOtpCode()));
            mView.eseguiConfermaDocumento(idTransazione, request, otpDialog);
        }
    }


    /**
     * Needs getNumeriTelefono to hold at least two entries. defaultID is 1-based: it is 1 when the
     * first number is flagged default and 2 otherwise, including when neither number is flagged.
     */
    private void gestioneIdentitelDoppioNumero(TipoAutenticazioneResponse metodoPagamento) {

        String telefono1 = metodoPagamento.getNumeriTelefono().get(0).getNumeroTelIdentitel();
        String telefono2 = metodoPagamento.getNumeriTelefono().get(1).getNumeroTelIdentitel();
        int defaultID = metodoPagamento.getNumeriTelefono().get(0).isDefault() ? 1 : 2;
        mView.showTwoDigitIdentitelPopup(telefono1, telefono2, defaultID, metodoPagamento);
    }

    /**
     * Reads only the first phone number, so the list must not be empty.
     */
    private void manageSingleNumberIdentitel(TipoAutenticazioneResponse metodoPagamento) {
        String telefono1 = metodoPagamento.getNumeriTelefono().get(0).getNumeroTelIdentitel();
        mView.showSingleDigitIdentitelPopup(telefono1, metodoPagamento);
    }

    /**
     * Shows progress before building the request, so the subscriber must hide it on both outcomes,
     * as askForSMS does. strongAuth compares getModAuth().getCode() with VASCO, ignoring case.
     * Both images are wrapped as TypedFiles from the strings held in image, and the selfie slot is
     * left null.
     */
    private Observable<UploadDocumentoVerificaResponse> performVerification(
            String tokenRequest,
            TipoAutenticazioneResponse metodoPagamento) {
        mView.showProgressDialog();
        boolean strongAuth = metodoPagamento.getModAuth().getCode().equalsIgnoreCase("VASCO");
        UploadDocumentoVerificaRequest request = new UploadDocumentoVerificaRequest(strongAuth, tokenRequest, this.image, null);
        TypedFile fronte = Utils.createTypedFile(mContext, "frontImage.txt", image.getFronte());
        TypedFile back = Utils.createTypedFile(mContext, "backImage.txt", image.getRetro());
        return mView.performVerification(request, fronte, back, null);
    }

    /**
     * Checks run in a fixed order: empty code, then trimmed length other than 6, then no stored
     * response. The first check that fails picks the message shown on the dialog. For example, "
     * 12345 " trims to 5 characters and gets the length message. A string of spaces is not empty,
     * so it also fails on length. A valid code returns true without showing anything.
     */
    private boolean validateConfirmationCode(OtpDialogView otpDialog) {
        boolean isValid = true;
        int errorMessageResId;
        if ("".equalsIgnoreCase(otpDialog.getOtpCode())) {
            errorMessageResId = R.string.dispositive_sms_norichiesta;
            isValid = false;
        } else if (otpDialog.getOtpCode().trim().length() != 6) {
            errorMessageResId = R.string.dispositive_sms_validation_length;
            isValid = false;
        } else if (mVerificationResponse == null) {
            errorMessageResId = R.string.dispositive_sms_text;
            isValid = false;
        } else {
            return true;
        }
        this.mView.showErrorMessageSecurity(otpDialog, errorMessageResId);
        return isValid;
    }

    /**
     * Unlike performVerification, this shows no progress and subscribes to nothing; the view
     * receives the request and the files as given.
     */
    private void verifyTransaction(TipoAutenticazioneResponse metodoPagamento, boolean isVasco,
                                   String token, TypedFile frontFile, TypedFile backFile, TypedFile selfieFile) {
        UploadDocumentoVerificaRequest uploadDocumentoVerificaRequest = new UploadDocumentoVerificaRequest(isVasco, token, this.image,
                null);
        mView.eseguiVerificaDocumento(uploadDocumentoVerificaRequest, metodoPagamento, frontFile, backFile, selfieFile);

    }

    /**
     * On success, stores the response for the later confirmation and advances the dialog to the
     * second Identitel step. On error, the base subscriber handles it first, and then progress is
     * hidden through the variant that runs on the UI thread.
     */
    public void askForSMS(final OtpDialogView otpDialog, String token, TipoAutenticazioneResponse om) {
        BPSSubscriber<UploadDocumentoVerificaResponse> uploadDocumentoVerificaObserver = new BPSSubscriber<UploadDocumentoVerificaResponse>(mView, false, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideProgressDialogThreadUI();
            }

            @Override
            public void onNext(UploadDocumentoVerificaResponse uploadDocumentoVerificaResponse) {
                mVerificationResponse = uploadDocumentoVerificaResponse;
                mView.hideProgressDialog();
                mView.showPopupIdentitelStep2(otpDialog, om);
            }
        };
        performVerification(token, om).subscribe(uploadDocumentoVerificaObserver);
    }

    /**
     * Clears errors only for the two known dialog types. Any other Dialog, or null, is left
     * untouched.
     */
    public void clearErrorMessageSicurezza(Dialog authDialog) {
        if (authDialog instanceof OtpActionSheetDialog) {
            ((OtpActionSheetDialog) authDialog).clearErrors();
        } else if (authDialog instanceof SmsOtpDialog) {
            ((SmsOtpDialog) authDialog).clearErrors();
        }
    }

    public void generateIdentitel(OtpDialogView otpDialogView, String token, TipoAutenticazioneResponse modAuth) {
        mView.hideKeyboards();
        // The OTP view is cast to Dialog, so it must be one.
        clearErrorMessageSicurezza((Dialog) otpDialogView);
        askForSMS(otpDialogView, token, modAuth);
    }

    /**
     * Stores the images in every case, but only a method that is Vasco and not Identitel triggers
     * verifyTransaction, with an empty token. In this class the Identitel upload happens later, in
     * askForSMS. Both TypedFiles are built even when they go unused.
     */
    public void getAuthentication(TipoAutenticazioneResponse metodoPagamento, String imageFronte, String imageRetro) {
        this.image = new Image(imageFronte, imageRetro);
        TypedFile fronte = Utils.createTypedFile(mContext, "frontImage.txt", image.getFronte());
        TypedFile back = Utils.createTypedFile(mContext, "backImage.txt", image.getRetro());
        if (!metodoPagamento.isIdentitel() && metodoPagamento.isVasco()) {
            verifyTransaction(metodoPagamento, true, "", fronte, back, null);
        }
    }

    /**
     * Runs the same steps as performVasco; executeTransaction decides strong auth from modAuth.
     */
    public void performIdentitel(OtpDialogView otpDialog, TipoAutenticazioneResponse modAuth) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) otpDialog);
        executeTransaction(otpDialog, modAuth);
    }

    public void performVasco(OtpDialogView otpDialogView, TipoAutenticazioneResponse metodoPagamento) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) otpDialogView);
        executeTransaction(otpDialogView, metodoPagamento);
    }

    /**
     * Stores the response first so that later OTP steps can read its transaction id. An Identitel
     * method with neither two numbers nor a single number shows nothing. Otherwise the Vasco popup
     * appears only when getModAuth().toString() equals VASCO ignoring case, whereas
     * performVerification tests getModAuth().getCode().
     */
    public void startTransactionExecution(TipoAutenticazioneResponse modAuth, UploadDocumentoVerificaResponse response) {
        mView.hideKeyboards();
        mVerificationResponse = response;
        if (modAuth.isIdentitel()) {
            if (modAuth.isDueNumeri()) {
                gestioneIdentitelDoppioNumero(modAuth);
            } else if (modAuth.isSingoloNumero()) {
                manageSingleNumberIdentitel(modAuth);
            }
        } else {
            if ("VASCO".equalsIgnoreCase(modAuth.getModAuth().toString())) {
                mView.showVascoPopup(modAuth.getModAuth().toString(), modAuth);
            }
        }
    }

}
