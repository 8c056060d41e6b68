/*
 * Drives the strong-authentication steps that enable fingerprint login from the access settings
 * screen. getToken fetches the authentication type and stores it in the session. For Identitel it
 * opens a phone-number popup straight away; for VASCO it first runs a token verification and
 * caches the returned AutenticazioneLoginForte in a field. The dialog callbacks then read that
 * cached object, and executeTransaction will not send the OTP until it is set. A successful
 * confirmation stores the next-login token in secure preferences, and failures are routed through
 * manageException to the view's error handlers.
 */
package it.bps.scrigno.features.impostazioni;

import android.app.Dialog;

import app.data.UserSession;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.log.Logger;
import app.core.beneficiario.detail.ValidationException;
import app.settings.actions.FingerprintSecurityView;
import it.bps.scrigno.entities.AutenticazioneLoginForte;
import it.bps.scrigno.entities.geoblocco.ConfirmationCode;
import it.bps.scrigno.entities.impostazioni.DefaultAccountVerifyRequest;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.fingerprint.CodiceConfermaFingerprintRequest;
import it.bps.scrigno.services.fingerprint.FingerprintManager;
import it.bps.scrigno.services.fingerprint.TokenAutenticazioneFingerprintResponse;
import it.popso.SCRIGNOapp.R;

import rx.Observable;

import de.adorsys.android.securestoragelibrary.SecurePreferences;
import app.obtemex.presenter.SpanUtils;

/**
 * Every UI outcome goes to mView, and every request is an Observable from fingerprintManager that
 * is subscribed here with a BPSSubscriber bound to mView.
 */
public class ImpostazioniAccessoViewModel {

    private final FingerprintSecurityView mView;
    private final FingerprintManager fingerprintManager;
    private final ImpostazioniAccessoFragment fragment;
    /**
     * Session shared beyond this class: getToken writes authTypeResponse into it, and
     * generateVasco reads it back when opening the VASCO URI.
     */
    private UserSession dataManager;
    /**
     * Result of the latest token verification. It is null until verifyTransaction or askForSMS
     * receives onNext, and validateConfirmationCode rejects any submission while it is still null.
     */
    private AutenticazioneLoginForte autenticazioneLoginForte;

    /**
     * Reduces to the session's isPremium flag; no Android permission is queried.
     */
    public boolean checkPhonePermission(){
        return dataManager.isPremium;
    }

    public ImpostazioniAccessoViewModel(FingerprintSecurityView presenter, FingerprintManager fingerprintManager, ImpostazioniAccessoFragment fragment, UserSession dataManager) {
        this.mView = presenter;
        this.fingerprintManager = fingerprintManager;
        this.fragment = fragment;
        this.dataManager = dataManager;
    }

    /**
     * Reads the first two phone entries, so the list must hold at least two or get throws. The
     * default position is 1-based: 1 when the first entry is flagged default, and 2 in every other
     * case, including when neither entry is flagged.
     */
    private void gestioneIdentitelDoppioNumero(TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        String numero1 = tipoAutenticazioneResponse.getNumeriTelefono().get(0).getNumeroTelIdentitel();
        String numero2 = tipoAutenticazioneResponse.getNumeriTelefono().get(1).getNumeroTelIdentitel();
        int defaultNumberPos;
        if (tipoAutenticazioneResponse.getNumeriTelefono().get(0).isDefault()) {
            defaultNumberPos = 1;
        } else {
            defaultNumberPos = 2;
        }
        mView.showTwoDigitIdentitelPopup(numero1, numero2, defaultNumberPos, tipoAutenticazioneResponse);
    }

    /**
     * Uses only the first entry of the phone list.
     */
    private void manageSingleNumberIdentitel(TipoAutenticazioneResponse tipoAutenticazioneResponse){
        String numero = tipoAutenticazioneResponse.getNumeriTelefono().get(0).getNumeroTelIdentitel();
        mView.showSingleDigitIdentitelPopup(numero, tipoAutenticazioneResponse);
    }

    /**
     * The progress dialog is shown before the returned Observable is subscribed, so the subscriber
     * must hide it. isVasco is true when the mode code matches VASCO ignoring case; for example,
     * "vasco" also counts.
     */
    private Observable<AutenticazioneLoginForte> performVerification(String confirmationCode, TipoAutenticazioneResponse authTypeResponse) {
        mView.showProgressDialog();
        boolean isVasco = authTypeResponse.getModAuth().getCode().equalsIgnoreCase("VASCO");
        DefaultAccountVerifyRequest defaultAccountVerifyRequestBO = new DefaultAccountVerifyRequest(isVasco, confirmationCode);
        return fingerprintManager.verificaToken(defaultAccountVerifyRequestBO);
    }

    /**
     * Verifies with the caller's VASCO flag and code; getToken passes true and an empty code. The
     * result is cached before startTransactionExecution runs, so the popup opens with
     * autenticazioneLoginForte already set.
     */
    private  void verifyTransaction(final TipoAutenticazioneResponse response, boolean isvascopremium, String confirmationCode) {
        DefaultAccountVerifyRequest defaultAccountVerifyRequestBO = new DefaultAccountVerifyRequest(isvascopremium, confirmationCode);
        fingerprintManager.verificaToken(defaultAccountVerifyRequestBO)
                .subscribe(new BPSSubscriber<AutenticazioneLoginForte>(mView, true, true) {

                    @Override
                    public void onNext(AutenticazioneLoginForte autenticazioneLoginForte) {
                        ImpostazioniAccessoViewModel.this.autenticazioneLoginForte = autenticazioneLoginForte;
                        startTransactionExecution(response);
                    }
                });
    }

    /**
     * Identitel chooses its popup by number count, and if neither count flag is set nothing is
     * shown. Any other mode opens the VASCO popup only when the mode's toString matches VASCO
     * ignoring case; otherwise only the keyboards are hidden.
     */
    private void startTransactionExecution(TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        mView.hideKeyboards();
        if (tipoAutenticazioneResponse.isIdentitel()) {
            if (tipoAutenticazioneResponse.isDueNumeri()) {
                gestioneIdentitelDoppioNumero(tipoAutenticazioneResponse);
            } else if (tipoAutenticazioneResponse.isSingoloNumero()) {
                manageSingleNumberIdentitel(tipoAutenticazioneResponse);
            }
        } else {
            String typeOfTran = tipoAutenticazioneResponse.getModAuth().toString();
            if ("VASCO".equalsIgnoreCase(typeOfTran)) {
                mView.showVascoPopup(tipoAutenticazioneResponse.getModAuth().toString(), tipoAutenticazioneResponse);
            }
        }
    }

    /**
     * A throwable that is not a ValidationException produces no further UI here. SEC305 and
     * SEC306 go to the wrong-code handler for the dialog type.
     * Otherwise, retryable errors show a message. A non-retryable error shows the KO result unless
     * its errorCode is 404, which produces no UI.
     */
    public void manageException(OtpDialogView otpDialogView, Throwable e) {
        // Only ValidationException carries code, retryable and errorCode, so other throwables end
        // here with no UI from this method.
        if (!(e instanceof ValidationException)) {
            return;
        }
        ValidationException ve = (ValidationException) e;
        // The wrong-code branch depends on the dialog class as well as the code. An SEC305 or
        // SEC306 raised from any other OtpDialogView falls through to the retryable and errorCode
        // checks below.
        if (("SEC305".equalsIgnoreCase(ve.code) || "SEC306".equalsIgnoreCase(ve.code))
                && (otpDialogView instanceof SmsOtpDialog)) {
            mView.manageErrorWrongCodeIdentitel(otpDialogView, e);
        } else if (("SEC305".equalsIgnoreCase(ve.code) || "SEC306".equalsIgnoreCase(ve.code))
                && (otpDialogView instanceof OtpActionSheetDialog)) {
            mView.manageErrorWrongCodeActionsheet(otpDialogView, e);
        } else {
            // Retryable errors take priority over the 404 check, so a retryable error with
            // errorCode 404 still shows its message.
            if (ve.retryable) {
                mView.showErrorMessage(ve.message, true);
            } else if (ve.errorCode != 404) {
                mView.onTransactionExecutionKO(otpDialogView, ve.message);
            }
        }
    }

    /**
     * Clears errors on either OTP dialog type and leaves any other Dialog untouched.
     */
    public void clearErrorMessageSicurezza(Dialog dialog) {
        if ((dialog instanceof OtpActionSheetDialog)) {
            ((OtpActionSheetDialog) dialog).clearErrors();
        } else {
            if ((dialog instanceof SmsOtpDialog)) {
                ((SmsOtpDialog) dialog).clearErrors();
            }
        }
    }

    public void generateVasco(OtpDialogView dialogOtpView) {
        mView.hideKeyboards();
        // The OtpDialogView passed in must also be a Dialog, or this cast throws
        // ClassCastException before the URI is opened.
        clearErrorMessageSicurezza((Dialog) dialogOtpView);
        try {
            // Passes a null URI when the cached result has no OTP part. Any exception raised while
            // building or opening the URI is logged and not rethrown, so the caller sees no
            // failure.
            Utils.openVascoUri(fragment, this.autenticazioneLoginForte.getAutenticazioneOtp() != null ? this.autenticazioneLoginForte.getAutenticazioneOtp().getUriVasco() : null, dataManager.authTypeResponse);
        } catch (Exception e) {
            Logger.errorWithTrace("ERRORE", e, ImpostazioniAccessoFragment.class);
        }
    }

    /**
     * Hides keyboards and clears old errors before the verification request, so a stale message is
     * not carried into the second step.
     */
    public void generateIdentitel(final OtpDialogView dialog, String confirmationCode, final TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) dialog);
        askForSMS(dialog, confirmationCode, tipoAutenticazioneResponse);
    }

    /**
     * performVerification has already shown progress. On success this caches the result, hides
     * progress and moves the same dialog to the second Identitel step. On error the base
     * subscriber handles it first, and progress is then hidden through the UI-thread variant.
     */
    public void askForSMS(final OtpDialogView dialog, String confirmationCode, final TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        performVerification(confirmationCode, tipoAutenticazioneResponse)
                .subscribe(new BPSSubscriber<AutenticazioneLoginForte>(mView, false, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgressDialogThreadUI();
                    }

                    @Override
                    public void onNext(AutenticazioneLoginForte autenticazioneLoginForte) {
                        ImpostazioniAccessoViewModel.this.autenticazioneLoginForte = autenticazioneLoginForte;
                        mView.hideProgressDialog();
                        mView.showPopupIdentitelStep2(dialog, tipoAutenticazioneResponse);
                    }
                });
    }

    /**
     * Entry point of the flow. The authentication type is saved in the session before branching,
     * so later generateVasco calls can read it. A response that is neither Identitel nor VASCO
     * only updates the session.
     */
    public void getToken() {
        fingerprintManager.getAuthType()
                .subscribe(new BPSSubscriber<TipoAutenticazioneResponse>(mView, true, true) {
                    @Override
                    public void onNext(TipoAutenticazioneResponse tipoAutenticazioneResponse) {
                        dataManager.authTypeResponse = tipoAutenticazioneResponse;
                        if (tipoAutenticazioneResponse.isIdentitel()) {
                            startTransactionExecution(tipoAutenticazioneResponse);
                        } else if (tipoAutenticazioneResponse.isVasco()) {
                            verifyTransaction(tipoAutenticazioneResponse, true, "");
                        }
                    }
                });
    }

    /**
     * Performs the same steps as performIdentitel. Both reach executeTransaction, which takes the
     * VASCO flag from the response rather than from which method was called.
     */
    public void performVasco(OtpDialogView dialogOtpView, TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) dialogOtpView);
        executeTransaction(dialogOtpView, tipoAutenticazioneResponse);
    }

    public void performIdentitel(OtpDialogView dialogOtpView, TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) dialogOtpView);
        executeTransaction(dialogOtpView, tipoAutenticazioneResponse);
    }

    private void executeTransaction(final OtpDialogView dialog, TipoAutenticazioneResponse response) {
        // Nothing is sent unless validation passes; on failure the dialog already shows the error.
        if (validateConfirmationCode(dialog)) {

            // On error, the fragment's progress is hidden only when the inherited
            // hideLoaderOnCompleted flag is set, and then the dialog-specific error routing runs.
            BPSSubscriber<TokenAutenticazioneFingerprintResponse> subscriber = new BPSSubscriber<TokenAutenticazioneFingerprintResponse>(mView, true, true, false) {

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (hideLoaderOnCompleted) {
                        fragment.hideProgressDialogThreadUI();
                    }
                    manageException(dialog, e);
                }

                @Override
                public void onNext(TokenAutenticazioneFingerprintResponse response) {
                    mView.abititaSwitchFingerprint();
                    // Overwrites any earlier value under the FINGERPRINT_ALIAS key with the token
                    // returned by this confirmation.
                    SecurePreferences.setValue("FINGERPRINT_ALIAS", response.getTokenProssimaLogin());
                    mView.onTransactionExecutionOK(dialog);

                }
            };

            boolean isVascoPremium = SpanUtils.isAuthMode(response, "VASCO");
            ConfirmationCode code = new ConfirmationCode(dialog.getOtpCode());
            // The request takes its title from the static UserSession.instance, not from the
            // injected dataManager.
            CodiceConfermaFingerprintRequest request = new CodiceConfermaFingerprintRequest(isVascoPremium, code, UserSession.instance.title);

            fingerprintManager.confermaToken(request).subscribe(subscriber);

        }
    }

    /**
     * Checks run in order and only the first failure is reported: empty code, then a trimmed
     * length other than 6, then a missing cached verification. For example, " 12345 " trims to 5
     * characters and fails, and three spaces pass the first test but trim to 0 and fail the
     * second. A value of -1 means no error.
     */
    private boolean validateConfirmationCode(OtpDialogView dialog) {
        int msg = -1;
        if ("".equalsIgnoreCase(dialog.getOtpCode())) {
            msg = R.string.dispositive_sms_norichiesta;
        } else {
            if (dialog.getOtpCode().trim().length() != 6) {
                msg = R.string.dispositive_sms_validation_length;
            } else {
                if (this.autenticazioneLoginForte == null) {
                    msg = R.string.dispositive_sms_text;
                }
            }
        }

        if (msg != -1) {
            mView.showErrorMessageSecurity(dialog, msg);
            return false;
        }

        return true;
    }

    /**
     * Null before any verification has succeeded.
     */
    public AutenticazioneLoginForte getAutenticazioneLoginForte() {
        return autenticazioneLoginForte;
    }
}
