/*
 * Runs the second-factor confirmation for uploading a verification document, with all UI work sent
 * through the DocumentVerificationCallbacks view. getAuthentication stores the document content.
 * For Identitel it opens the phone-number popup, and for VASCO it sends the verification request
 * at once. On the SMS path, askForSMS sends the verification request with the document attached as
 * a typed file, keeps the response in mVerificationResponse and moves the dialog to its second
 * step. The typed code is then validated and confirmed against that response's transaction id.
 * mVerificationResponse is the shared state: askForSMS and startTransactionExecution write it, and
 * validateConfirmationCode, executeTransaction and generateVasco read it.
 */
package it.bps.scrigno.features.profilo;

import android.app.Dialog;
import android.content.Context;

import it.bps.scrigno.entities.UploadDocumentoVerificaRequest;
import it.bps.scrigno.entities.geoblocco.ConfirmationCode;
import it.bps.scrigno.entities.servizi.UploadDocumentoVerificaResponse;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.popso.SCRIGNOapp.R;

import retrofit.mime.TypedFile;

import rx.Observable;
import rx.Subscriber;

import app.profile.callbacks.DocumentVerificationCallbacks;
import app.core.beneficiario.detail.ValidationException;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.log.Logger;
import app.obtemex.presenter.SpanUtils;

public class ProfiloUploadDocumentsViewModel {
    private final Context mContext;
    private final DocumentVerificationCallbacks mView;
    private final ProfiloUploadDocuments mBaseFragment;
    /**
     * Null until askForSMS succeeds or startTransactionExecution is given a response; while it is
     * null, validateConfirmationCode rejects every code.
     */
    private UploadDocumentoVerificaResponse mVerificationResponse;
    /**
     * Document content set by getAuthentication; both request builders read it, so it must be set
     * before they run.
     */
    private String pdf ;

    public ProfiloUploadDocumentsViewModel(DocumentVerificationCallbacks view, ProfiloUploadDocuments baseFragment) {
        this.mView = view;
        this.mBaseFragment = baseFragment;
        this.mContext = baseFragment.getContext();
    }
    /**
     * Does nothing more when validation fails, because the error is already shown; otherwise it
     * sends the code with the stored transaction id and a VASCO flag from
     * SpanUtils.matchesModAuth.
     */
    private void executeTransaction(OtpDialogView dialog, TipoAutenticazioneResponse tipoAutenticazione) {
        if (!validateConfirmationCode(dialog))
            return;

        String idTransazione = mVerificationResponse.getIdTransazione();
        ConfirmationCode confirmationCode = new ConfirmationCode(dialog.getOtpCode());
        ConfermaDocumentoRequest confermaDocumentoRequest = new ConfermaDocumentoRequest(SpanUtils.matchesModAuth(tipoAutenticazione, "VASCO"), confirmationCode);
        mView.eseguiConfermaDocumento(idTransazione, confermaDocumentoRequest, dialog);
    }

    /**
     * Needs at least two phone numbers, since index 1 is read. Positions are 1-based: if the first
     * number is not the default, positionSelected becomes 2.
     */
    private void gestioneIdentitelDoppioNumero(final TipoAutenticazioneResponse tipoAutenticazione) {
        final String numeroIdentitel1 = tipoAutenticazione.getNumeriTelefono().get(0).getNumeroTelIdentitel();
        final String numeroIdentitel2 = tipoAutenticazione.getNumeriTelefono().get(1).getNumeroTelIdentitel();
        int positionSelected = 1;

        if (!tipoAutenticazione.getNumeriTelefono().get(0).isDefault()) positionSelected = 2;

        mView.showTwoDigitIdentitelPopup(numeroIdentitel1, numeroIdentitel2, positionSelected, tipoAutenticazione);
    }

    private void manageSingleNumberIdentitel(TipoAutenticazioneResponse tipoAutenticazione) {

        // Reads only the first phone number, so the list must not be empty.
        mView.showSingleDigitIdentitelPopup(tipoAutenticazione.getNumeriTelefono().get(0).getNumeroTelIdentitel(), tipoAutenticazione);
    }

    /**
     * Shows the progress dialog before building the request; the subscriber in askForSMS hides it
     * on both success and error.
     */
    private Observable<UploadDocumentoVerificaResponse> performVerification(String codiceOTP, TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        mView.showProgressDialog();
        // The VASCO flag comes from the mode code, compared case-insensitively, so "vasco" and
        // "VASCO" both give true.
        boolean isVascoAuth = tipoAutenticazioneResponse.getModAuth().getCode().equalsIgnoreCase("VASCO");
        UploadDocumentoVerificaRequest uploadDocumentoVerificaRequest = new UploadDocumentoVerificaRequest(isVascoAuth, codiceOTP, null, pdf);
        // The same content goes out twice, inside the request and as a typed file named "pdf.txt".
        TypedFile mtruncatedDocument = Utils.createTypedFile(mContext, "pdf.txt", pdf);

        return mView.performVerification(uploadDocumentoVerificaRequest, null, null, mtruncatedDocument);
    }

    private boolean validateConfirmationCode(OtpDialogView dialogOTP) {
        int messageResource;

        // Checks run in order. The empty check uses the untrimmed code, so "   " fails on length
        // instead. " 123456 " trims to six characters and passes, and "12345" fails on length.
        if ("".equalsIgnoreCase(dialogOTP.getOtpCode()))
            messageResource = R.string.dispositive_sms_norichiesta;
        else if (dialogOTP.getOtpCode().trim().length() != 6)
            messageResource = R.string.dispositive_sms_validation_length;
        else if (mVerificationResponse != null) {
            // Succeeds only when the code is non-empty, has six characters after trimming and a
            // verification response is stored.
            return true;
        } else {
            messageResource = R.string.dispositive_sms_text;
        }

        // Each failing branch reaches this call, so exactly one message is shown on the dialog.
        mView.showErrorMessageSecurity(dialogOTP, messageResource);

        return false;
    }

    /**
     * Builds the same request as performVerification but shows no progress and hands the work to
     * eseguiVerificaDocumento instead of returning an Observable.
     */
    private void verifyTransaction(TipoAutenticazioneResponse tipoAutenticazioneResponse, boolean isVascoAuth, String codiceOTP) {
        UploadDocumentoVerificaRequest uploadDocumentoVerificaRequest = new UploadDocumentoVerificaRequest(isVascoAuth, codiceOTP, null, pdf);
        TypedFile mtruncatedDocument = Utils.createTypedFile(mContext, "pdf.txt", pdf);

        mView.eseguiVerificaDocumento(uploadDocumentoVerificaRequest, tipoAutenticazioneResponse , null, null, mtruncatedDocument);
    }

    public void askForSMS(final OtpDialogView dialog, String codiceOTP, final TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        final Subscriber<UploadDocumentoVerificaResponse> subscriber = new BPSSubscriber<UploadDocumentoVerificaResponse>(mView,
                false, true) {
            @Override
            public void onError(Throwable e) {
                // The base subscriber handles the error first; then the progress shown by
                // performVerification is hidden.
                super.onError(e);
                mView.hideProgressDialogThreadUI();
            }

            @Override
            public void onNext(UploadDocumentoVerificaResponse response) {
                // Storing the response lets validateConfirmationCode pass later and gives
                // executeTransaction its transaction id.
                mVerificationResponse = response;
                mView.hideProgressDialog();
                mView.showPopupIdentitelStep2(dialog, tipoAutenticazioneResponse);
            }
        };


        performVerification(codiceOTP, tipoAutenticazioneResponse)
                .subscribe(subscriber);
    }

    /**
     * Dialogs of any other type are left as they are.
     */
    public void clearErrorMessageSicurezza(Dialog dialog) {
        if (dialog instanceof OtpActionSheetDialog) {
            ((OtpActionSheetDialog) dialog).clearErrors();
        } else if (dialog instanceof SmsOtpDialog) {
            ((SmsOtpDialog) dialog).clearErrors();
        }
    }

    public void generateIdentitel(OtpDialogView dialog, String codiceOTP, TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        mView.hideKeyboards();
        // The cast requires the OtpDialogView to be a Dialog, or it throws ClassCastException.
        clearErrorMessageSicurezza((Dialog)dialog);
        askForSMS(dialog, codiceOTP, tipoAutenticazioneResponse);
    }

    public void generateVasco(OtpDialogView dialog, TipoAutenticazioneResponse tipoAutenticazione) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) dialog);

        // Every exception is logged and shown on the dialog, including one from a null
        // mVerificationResponse. In that case VASCO is not launched. The URI stays null
        // when the response carries no OTP data.
        try {
            String uriVascoBase64 = null;

            if (mVerificationResponse.getAutenticazioneOtp() != null)
                uriVascoBase64 = mVerificationResponse.getAutenticazioneOtp().getUriVasco();

            Utils.launchVasco(mBaseFragment, uriVascoBase64, tipoAutenticazione);
        } catch (Exception e) {
            Logger.errorWithTrace("ERRORE", e, ProfiloUploadDocumentsViewModel.class);
            mView.showErrorMessageSecurity(dialog, R.string.dispositive_sms_text);
        }
    }

    /**
     * Stores the document before branching because both paths send it. Identitel is checked first;
     * if neither flag is set, nothing happens.
     */
    public void getAuthentication(TipoAutenticazioneResponse tipoAutenticazioneResponse, String pdf) {
        this.pdf=pdf;
        if(tipoAutenticazioneResponse.isIdentitel())
             startTransactionExecution(tipoAutenticazioneResponse, null);
        else if(tipoAutenticazioneResponse.isVasco())
            verifyTransaction(tipoAutenticazioneResponse, true, "");
    }

    /**
     * Takes the same steps as performVasco: validate the typed code, then confirm it.
     */
    public void performIdentitel(OtpDialogView dialog, TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog)dialog);
        executeTransaction(dialog, tipoAutenticazioneResponse);

    }


    public void performVasco(OtpDialogView dialog, TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog)dialog);
      executeTransaction(dialog, tipoAutenticazioneResponse);
    }

    /**
     * Replaces the stored response even with null. An Identitel response that reports neither two
     * numbers nor one shows no popup.
     */
    public void startTransactionExecution(TipoAutenticazioneResponse tipoAutenticazioneResponse, UploadDocumentoVerificaResponse sendDocument) {
        mView.hideKeyboards();
        mVerificationResponse = sendDocument;

        if (tipoAutenticazioneResponse.isIdentitel()) {
            if (tipoAutenticazioneResponse.isDueNumeri()) {
                gestioneIdentitelDoppioNumero(tipoAutenticazioneResponse);
            } else if(tipoAutenticazioneResponse.isSingoloNumero()){
                manageSingleNumberIdentitel(tipoAutenticazioneResponse);
            }
        }
        else if ("VASCO".equalsIgnoreCase(tipoAutenticazioneResponse.getModAuth().toString())) {
            mView.showVascoPopup(tipoAutenticazioneResponse.getModAuth().toString(), tipoAutenticazioneResponse);
        }
    }

    /**
     * The cast throws ClassCastException for any other Throwable. Wrong-code errors are routed by
     * dialog type first; then retryable errors show a message. A non-retryable 404 that is not a
     * wrong code leaves the UI unchanged.
     */
    public void manageException(OtpDialogView otpDialog, Throwable e) {
        ValidationException exception = (ValidationException) e;
        if (RiepilogoDispositivaFragment.checkWrongCode(exception.code) && otpDialog instanceof SmsOtpDialog) {
            mView.manageErrorWrongCodeIdentitel(otpDialog, e);
        }
        else if (RiepilogoDispositivaFragment.checkWrongCode(exception.code) && otpDialog instanceof OtpActionSheetDialog) {
            mView.manageErrorWrongCodeActionsheet(otpDialog, e);
        }
        else if (exception.retryable)
            mView.showErrorMessage(exception.message, true);
        else if (exception.errorCode != 404)
            mView.onTransactionExecutionKO(otpDialog, exception.message);
    }
}
