/*
 * Backs the card operational-limits screen: it loads the card's e-commerce, contactless and
 * gambling flags, lets the view change them, then confirms the change through a
 * verify-then-execute exchange guarded by an OTP. fetchData must run first, because every later
 * request carries the loaded limits object. On confirm, the auth type decides the path. Identitel
 * shows a phone popup, and its SMS request doubles as the verify call. Vasco verifies straight
 * away and then shows its popup. Either path stores the verification response, whose transaction
 * id the final execute call needs. Two gambling fields make the gambling warning appear only when
 * gambling is being newly enabled.
 */
package it.bps.scrigno.features.profilo;

import android.app.Dialog;

import app.profile.callbacks.LimitazioneAuthClickListener;
import app.profile.callbacks.LimitazioniView;
import app.data.UserSession;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.core.beneficiario.detail.ValidationException;
import app.log.Logger;

import it.bps.scrigno.entities.NumeroTelefono;
import it.bps.scrigno.entities.geoblocco.ConfirmationCode;
import it.bps.scrigno.entities.limitioperativi.ExecuteLimitiOperativiRequest;
import it.bps.scrigno.entities.limitioperativi.GetLimitiOperativiResponse;
import it.bps.scrigno.entities.limitioperativi.VerificaLimitiOperativiRequest;
import it.bps.scrigno.entities.limitioperativi.VerificaLimitiOperativiResponse;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.helpers.validator.ErrorCode;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.profilo.ProtezioneCarteManager;
import it.popso.SCRIGNOapp.R;

import rx.Observable;

public class LimitazioneOperativitaViewModel {

    /**
     * Handed to Utils.openVascoUri when the Vasco app has to be opened.
     */
    private LimitazioneOperativitaFragment mBaseFragment;

    private final LimitazioniView mView;
    private UserSession dataManager;

    private final String mCardNumber;
    private final ProtezioneCarteManager mProtezioneCarteManager;
    /**
     * Set by askForSMS or verifyTransaction. Its transaction id is sent by executeTransaction, and
     * validateConfirmationCode refuses to execute while it is still null.
     */
    private VerificaLimitiOperativiResponse mVerificationResponse;
    /**
     * Loaded by fetchData, changed in place by the three setters and attached whole to each verify
     * request.
     */
    private GetLimitiOperativiResponse mGetLimitiOperativiResponse;

    /**
     * Gambling value as it was when the limits were loaded. The warning is skipped if gambling was
     * already on at that point.
     */
    private boolean mWasGamblingAlreadyChecked;
    /**
     * Counts successful executions that newly enabled gambling. It stops at 1, and from then on
     * the gambling warning is no longer shown.
     */
    private int mGamblingDialogCount;

    public LimitazioneOperativitaViewModel(ProtezioneCarteManager protezioneCarteManager, LimitazioniView view, String numeroCarta,
                                           LimitazioneOperativitaFragment limitazioneOperativitaFragment, UserSession dataManager) {

        mView = view;
        mBaseFragment = limitazioneOperativitaFragment;
        mProtezioneCarteManager = protezioneCarteManager;
        this.dataManager = dataManager;
        this.mCardNumber = numeroCarta;
    }

    /**
     * Only the two known OTP dialog types have errors to clear; any other dialog is left as it is.
     */
    public void clearErrorMessageSicurezza(Dialog dialog) {
        if (dialog instanceof OtpActionSheetDialog) {
            ((OtpActionSheetDialog) dialog).clearErrors();
        } else if (dialog instanceof SmsOtpDialog) {
            ((SmsOtpDialog) dialog).clearErrors();
        }
    }

    /**
     * Expects at least two phone numbers. phoneToSelect is a 1-based index: if the first number is
     * flagged default it is 1, otherwise 2, even when neither number is default.
     */
    private void gestioneIdentitelDoppioNumero(final TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        String numeroIdentitel1 = tipoAutenticazioneResponse.getNumeriTelefono().get(0).getNumeroTelIdentitel();
        String numeroIdentitel2 = tipoAutenticazioneResponse.getNumeriTelefono().get(1).getNumeroTelIdentitel();

        int phoneToSelect = !tipoAutenticazioneResponse.getNumeriTelefono().get(0).isDefault() ? 2 : 1;
        mView.showTwoDigitIdentitelPopup(numeroIdentitel1, numeroIdentitel2, phoneToSelect, tipoAutenticazioneResponse);
    }

    public void fetchData() {
        mProtezioneCarteManager.getLimitiOperativiByCardNumber(mCardNumber)
                .subscribe(new BPSSubscriber(this.mView, true, true) {

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // Passing null tells the view that no data arrived, after the base
                        // subscriber has handled the error.
                        mView.onDataAvailable(null);
                    }

                    @Override
                    public void onNext(Object data) {
                        mGetLimitiOperativiResponse = (GetLimitiOperativiResponse) data;
                        // Remembers the server-side gambling state before the user edits anything,
                        // for the warning check in manageConfirm.
                        mWasGamblingAlreadyChecked = mGetLimitiOperativiResponse.isGambling();
                        mView.onDataAvailable(mGetLimitiOperativiResponse);
                    }
                });
    }

    private void manageSingleNumberIdentitel(TipoAutenticazioneResponse tipoAutResponse) {
        String numeroIdentitel1 = tipoAutResponse.getNumeriTelefono().get(0).getNumeroTelIdentitel();
        mView.showSingleDigitIdentitelPopup(numeroIdentitel1, tipoAutResponse);
    }

    /**
     * Stores the auth type in the session, then branches. Identitel goes straight to the phone
     * popup, where the verify call happens later. Vasco runs the verify call first, with an empty
     * SMS code. If neither flag is set, nothing happens.
     */
    public void getAuthentication() {
        mProtezioneCarteManager.getAuthType().subscribe(new BPSSubscriber(mView, true, true) {
            @Override
            public void onNext(Object data) {
                final TipoAutenticazioneResponse response = (TipoAutenticazioneResponse) data;
                dataManager.authTypeResponse = response;
                if (response.isIdentitel()) {
                    startTransactionExecution(response);
                } else if (response.isVasco()) {
                    verifyTransaction(response, true, "");
                }
            }

        });
    }

    public void generateIdentitel(OtpDialogView identitelDialog, String idMessaggio, final TipoAutenticazioneResponse autResponse) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) identitelDialog);

        // Clearing old errors before the request means a previous failure message does not stay on
        // screen during the new attempt.
        askForSMS(identitelDialog, idMessaggio, autResponse);
    }

    public void generateVasco(OtpDialogView dialog, TipoAutenticazioneResponse authType) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) dialog);

        try {
            final String vascoUri;
            // Without OTP data a null URI is passed on. Any exception here is logged and shown on
            // the dialog, which stays open.
            if (mVerificationResponse.getAutenticazioneOtp() != null) {
                vascoUri = mVerificationResponse.getAutenticazioneOtp().getUriVasco();
            } else {
                vascoUri = null;
            }
            Utils.openVascoUri(mBaseFragment, vascoUri, authType);
        } catch (Exception e) {
            Logger.errorWithTrace("ERRORE", e, LimitazioneOperativitaViewModel.class);
            mView.showErrorMessageSecurity(dialog, R.string.dispositive_sms_text);
        }
    }

    /**
     * On success it keeps the verification for the later execute call and advances the same dialog
     * to its second step. On error it still hides the progress dialog, because performVerification
     * showed one before subscribing.
     */
    public void askForSMS(final OtpDialogView identitelDialog, String idMessaggio, final TipoAutenticazioneResponse tipoAuthResponse) {
        BPSSubscriber subscriber = new BPSSubscriber(mView, false, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideProgressDialogThreadUI();
            }

            @Override
            public void onNext(Object data) {
                mVerificationResponse = (VerificaLimitiOperativiResponse) data;
                mView.hideProgressDialog();
                mView.showPopupIdentitelStep2(identitelDialog, tipoAuthResponse);
            }
        };
        performVerification(idMessaggio, tipoAuthResponse).subscribe(subscriber);
    }

    /**
     * The progress dialog is shown here, so every caller must hide it in both outcomes. The Vasco
     * flag is true when the auth mode code matches "VASCO" in any letter case.
     */
    private Observable<VerificaLimitiOperativiResponse> performVerification(String smsCode, TipoAutenticazioneResponse authType) {
        mView.showProgressDialog();

        boolean vascoSelected = authType.getModAuth().getCode().equalsIgnoreCase("VASCO");
        VerificaLimitiOperativiRequest request = new VerificaLimitiOperativiRequest(vascoSelected, smsCode);
        request.setLimitiOperativi(this.mGetLimitiOperativiResponse);

        return this.mProtezioneCarteManager.verifyLimitiOperativi(request, mCardNumber);
    }

    /**
     * The warning shows only when all three hold: gambling is checked now, it was off when loaded,
     * and no successful gambling-enabling execution has happened yet. Otherwise authentication
     * starts at once.
     */
    public void manageConfirm() {

        if (mView.isGamblingChecked() && !mWasGamblingAlreadyChecked && mGamblingDialogCount < 1) {
            mView.showAlertMessageWithoutAttenction(mView.getActivity().getString(R.string.alert_gambling), new LimitazioneAuthClickListener(this));
        } else {
            getAuthentication();
        }

    }

    public void performIdentitel(OtpDialogView identitelDialog, TipoAutenticazioneResponse authType) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) identitelDialog);

        executeTransaction(identitelDialog, authType);
    }

    public void performVasco(OtpDialogView vascoDialog, TipoAutenticazioneResponse authType) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) vascoDialog);

        executeTransaction(vascoDialog, authType);
    }

    private void executeTransaction(final OtpDialogView dialog, TipoAutenticazioneResponse authType) {
        // On a bad code, validateConfirmationCode has already put the message on the dialog, so
        // the method just stops.
        if (!validateConfirmationCode(dialog))
            return;

        BPSSubscriber subscriber = new BPSSubscriber(mView, true, true) {
            @Override
            public void onError(Throwable error) {
                // This override does not call super, so the loader is hidden here using the
                // subscriber's own flag and view.
                if (hideLoaderOnCompleted) fragment.hideProgressDialogThreadUI();

                // Error DUB_002 closes the dialog and reports the failure with the server message.
                // Every other error goes through manageException, which can leave the dialog open
                // so the user can retry.
                if (ErrorCode.DUB_002.getErrorCode().equalsIgnoreCase(((ValidationException) error).code)) {
                    mView.hideDialog(dialog);
                    mView.onTransactionExecutionKO(dialog, ((ValidationException) error).message);
                } else {
                    manageException(dialog, error);
                }
            }

            @Override
            public void onNext(Object data) {

                mView.hideDialog(dialog);
                mView.onTransactionExecutionOK(dialog);

                // Same test as in manageConfirm. After one successful change that enables gambling
                // the counter reaches 1, and the warning is suppressed from then on.
                if (mView.isGamblingChecked() && !mWasGamblingAlreadyChecked && mGamblingDialogCount < 1) {
                    mGamblingDialogCount++;
                }
            }
        };

        // Sends the typed OTP as the confirmation code, together with the transaction id from the
        // earlier verification.
        ExecuteLimitiOperativiRequest request = new ExecuteLimitiOperativiRequest(authType.getModAuth().getCode().equalsIgnoreCase("VASCO"), new ConfirmationCode(dialog.getOtpCode()));
        this.mProtezioneCarteManager.executeLimitiOperativi(request, mCardNumber, mVerificationResponse.getIdTransazione()).subscribe(subscriber);
    }

    /**
     * Checks run in order: a wrong code on an SMS dialog, a wrong code on an action sheet, a
     * retryable error shown as a general message, then any other error reported as a failed
     * execution. A non-retryable 404 that is not a wrong code shows nothing here.
     */
    public void manageException(OtpDialogView dialog, Throwable error) {
        ValidationException ve = (ValidationException) error;
        if (RiepilogoDispositivaFragment.checkWrongCode(ve.code) && dialog instanceof SmsOtpDialog) {
            mView.manageErrorWrongCodeIdentitel(dialog, error);

        } else if (RiepilogoDispositivaFragment.checkWrongCode(ve.code) && dialog instanceof OtpActionSheetDialog) {
            mView.manageErrorWrongCodeActionsheet(dialog, error);

        } else if (ve.retryable) {
            mView.showErrorMessage(ve.message, true);

        } else if (ve.errorCode != 404) {
            mView.onTransactionExecutionKO(dialog, ve.message);
        }
    }


    /**
     * Checks run in order and only the first failure is reported. An empty code is tested before
     * trimming, so "   " fails the length check instead, as its trimmed length is 0. " 12345 "
     * trims to 5 characters and fails too; six digits with spaces around them pass.
     */
    private boolean validateConfirmationCode(OtpDialogView dialog) {
        int message;
        boolean result = false;

        if ("".equalsIgnoreCase(dialog.getOtpCode())) {
            message = R.string.dispositive_sms_norichiesta;
            mView.showErrorMessageSecurity(dialog, message);

        } else if (dialog.getOtpCode().trim().length() != 6) {
            message = R.string.dispositive_sms_validation_length;
            mView.showErrorMessageSecurity(dialog, message);

        } else if (mVerificationResponse == null) {
            message = R.string.dispositive_sms_text;
            mView.showErrorMessageSecurity(dialog, message);

        } else {
            result = true;
        }


        return result;
    }

    /**
     * The Vasco path verifies before any popup is shown, so mVerificationResponse is ready when
     * the user confirms the code.
     */
    private void verifyTransaction(final TipoAutenticazioneResponse response, boolean vascoSelected, String smsCode) {
        VerificaLimitiOperativiRequest verificaOperazioneRequest = new VerificaLimitiOperativiRequest(vascoSelected, smsCode);
        verificaOperazioneRequest.setLimitiOperativi(this.mGetLimitiOperativiResponse);

        this.mProtezioneCarteManager.verifyLimitiOperativi(verificaOperazioneRequest, mCardNumber)
                .subscribe(new BPSSubscriber(mView, true, true) {
                    @Override
                    public void onNext(Object data) {
                        mVerificationResponse = (VerificaLimitiOperativiResponse) data;
                        startTransactionExecution(response);
                    }
                });
    }

    /**
     * The three setters act on the loaded limits object, so they need fetchData to have delivered
     * data first.
     */
    public void setECommerceValue(boolean value) {
        mGetLimitiOperativiResponse.setECommerce(value);
    }

    public void setContactlessValue(boolean value) {
        mGetLimitiOperativiResponse.setContactless(value);
    }

    public void setGamblingValue(boolean value) {
        mGetLimitiOperativiResponse.setGambling(value);
    }

    /**
     * Identitel dispatches on how many phone numbers there are; if neither count flag is set, no
     * popup appears. The Vasco branch matches on the auth mode's toString value.
     */
    private void startTransactionExecution(TipoAutenticazioneResponse response) {
        mView.hideKeyboards();

        if (response.isIdentitel()) {
            if (response.isDueNumeri()) {
                gestioneIdentitelDoppioNumero(response);
            } else if (response.isSingoloNumero()) {
                manageSingleNumberIdentitel(response);
            }
        } else if ("VASCO".equalsIgnoreCase(response.getModAuth().toString())) {
            mView.showVascoPopup(response.getModAuth().toString(), response);
        }
    }

    public VerificaLimitiOperativiResponse getmVerificationResponse() {
        return mVerificationResponse;
    }
}
