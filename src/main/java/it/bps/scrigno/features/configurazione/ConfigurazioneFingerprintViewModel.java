/*
 * Runs the server exchange that enables fingerprint login and reports its results to a
 * FingerprintPopupListener. getToken fetches the authentication type. Identitel responses go
 * straight to a phone-number popup, while responses where isVasco() holds first call verificaToken
 * and store the AutenticazioneLoginForte result. The user then asks for an SMS through
 * generateIdentitel, which also stores that result, or opens the link through generateVasco.
 * Submitting the code through performIdentitel or performVasco validates it and calls
 * confermaToken; manageException routes every failure.
 */
package it.bps.scrigno.features.configurazione;

import android.app.Dialog;

import it.bps.scrigno.entities.AutenticazioneLoginForte;
import it.bps.scrigno.entities.UserObject;
import it.bps.scrigno.entities.geoblocco.ConfirmationCode;
import it.bps.scrigno.entities.impostazioni.DefaultAccountVerifyRequest;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.fingerprint.CodiceConfermaFingerprintRequest;
import it.bps.scrigno.services.fingerprint.FingerprintManager;
import it.bps.scrigno.services.fingerprint.TokenAutenticazioneFingerprintResponse;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import rx.Observable;

import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.fenrorel.FingerprintPopupListener;
import app.core.beneficiario.detail.ValidationException;
import app.core.util.FingerprintPreferences;
import app.data.UserPreferences;
import app.data.UserSession;
import app.log.Logger;

import app.obtemex.presenter.SpanUtils;
import de.adorsys.android.securestoragelibrary.SecurePreferences;

public class ConfigurazioneFingerprintViewModel {

    private UserPreferences mSharedPreferencesManager;
    /**
     * Null until verificaToken answers in verifyTransaction or askForSMS; validateConfirmationCode
     * rejects any code while it is null.
     */
    private AutenticazioneLoginForte autenticazioneLoginForte;
    @Inject
    public FingerprintManager fingerprintManager;
    private UserSession dataManager;
    public FingerprintPopupListener mView;

    public ConfigurazioneFingerprintFragment fragment;


    /**
     * Returns the session's isPremium flag; no permission is queried here.
     */
    public boolean checkPhonePermission() {
        return dataManager.isPremium;
    }

    public AutenticazioneLoginForte getAutenticazioneLoginForte() {
        return this.autenticazioneLoginForte;
    }

    /**
     * If validation fails nothing is sent, and the dialog already shows the reason.
     */
    private void executeTransaction(final OtpDialogView otpDialog, final TipoAutenticazioneResponse authType) {
        if (validateConfirmationCode(otpDialog)) {
            BPSSubscriber<TokenAutenticazioneFingerprintResponse> mSubscriber = new BPSSubscriber<TokenAutenticazioneFingerprintResponse>(mView, true, true, false) {
                @Override
                public void onError(Throwable e) {
                    // Progress is hidden only when the subscriber's hideLoaderOnCompleted flag is
                    // set; then the error is classified.
                    super.onError(e);
                    if (this.hideLoaderOnCompleted) {
                        fragment.hideProgressDialogThreadUI();
                    }
                    ConfigurazioneFingerprintViewModel.this.manageException(otpDialog, e);
                }

                @Override
                public void onNext(TokenAutenticazioneFingerprintResponse transactionResponse) {
                    // The token and user object are saved and the preference enabled before
                    // onTransactionExecutionOK tells the fragment that activation succeeded.
                    SecurePreferences.setValue("FINGERPRINT_ALIAS", transactionResponse.getTokenProssimaLogin());
                    ConfigurazioneFingerprintViewModel.this.storeUsername();
                    FingerprintPreferences.enableFingerprint(fragment.getActivity());
                    ConfigurazioneFingerprintViewModel.this.mView.onTransactionExecutionOK(otpDialog);
                }
            };

            boolean isVasco = SpanUtils.isAuthType(authType, "VASCO");
            CodiceConfermaFingerprintRequest codiceConfermaFingerprintRequest = new CodiceConfermaFingerprintRequest(isVasco, new ConfirmationCode(otpDialog.getOtpCode()), dataManager.getTitle());
            fingerprintManager.confermaToken(codiceConfermaFingerprintRequest).subscribe(mSubscriber);
        }
    }

    public void generateVasco(OtpDialogView otpDialog) {
        mView.hideKeyboards();
        // The cast requires the OTP dialog to also be an android Dialog.
        clearErrorMessageSicurezza((Dialog) otpDialog);
        try {
            // The URI is null when the verification result has no OTP part. Any exception from
            // opening it is logged and not rethrown, so the caller sees no failure.
            Utils.openVasco(fragment,
                    autenticazioneLoginForte.getAutenticazioneOtp() != null ? autenticazioneLoginForte.getAutenticazioneOtp().getUriVasco() : null,
                    dataManager.authTypeResponse);
        } catch (Exception e) {
            Logger.errorWithTrace("ERRORE", e, ConfigurazioneFingerprintFragment.class);
        }
    }

    public void manageException(final OtpDialogView otpDialog, Throwable t) {
        // The cast requires t to be a ValidationException. Code SEC305, compared
        // case-insensitively, goes to the wrong-code handler that matches the dialog type. Any
        // other error is shown if retryable; otherwise it is reported as KO, unless errorCode is
        // 404, which is dropped. For example, a non-retryable 500 calls onTransactionExecutionKO.
        ValidationException exception = (ValidationException) t;
        if ("SEC305".equalsIgnoreCase(exception.code) && otpDialog instanceof SmsOtpDialog) {
            mView.manageErrorWrongCodeIdentitel(otpDialog, t);
        } else if ("SEC305".equalsIgnoreCase(exception.code) && otpDialog instanceof OtpActionSheetDialog) {
            mView.manageErrorWrongCodeActionsheet(otpDialog, t);
        } else if (exception.retryable) {
            mView.showErrorMessage(exception.message, true);
        } else {
            if (exception.errorCode != 404) {
                mView.onTransactionExecutionKO(otpDialog, exception.message);
            }
        }
    }

    public void saveChoice() {
        String message = dataManager.getUserMessage();
        // The username is the preference key and true is the value, so the refusal is stored per
        // user.
        String userName = new UserObject(message, dataManager.getUserInfo().getAnagraficaUtente()).getUsername();
        mSharedPreferencesManager.putBoolean(userName, true);
    }

    public void storeUsername() {
        String message = dataManager.getUserMessage();
        // Called from the confirmation success path, right after the token is saved.
        UserObject obj = new UserObject(message, dataManager.getUserInfo().getAnagraficaUtente());
        mSharedPreferencesManager.saveUserObject(obj);
    }

    public ConfigurazioneFingerprintViewModel(ConfigurazioneFingerprintFragment configurazioneFingerprintFragment, FingerprintManager fingerprintManager, FingerprintPopupListener view, UserSession dataManager) {
        this.fragment = configurazioneFingerprintFragment;
        this.mView = view;
        this.fingerprintManager = fingerprintManager;
        this.dataManager = dataManager;
        this.mSharedPreferencesManager = UserPreferences.getInstance();
    }

    private void gestioneIdentitelDoppioNumero(TipoAutenticazioneResponse tipoAuth) {
        // Needs at least two phone numbers in the response. defaultNum stays 1 only when the first
        // number is flagged default; otherwise it is 2, even if the second number is not flagged
        // either, so flags false/false give 2.
        String num1 = tipoAuth.getNumeriTelefono().get(0).getNumeroTelIdentitel();
        String num2 = tipoAuth.getNumeriTelefono().get(1).getNumeroTelIdentitel();
        int defaultNum = 1;
        boolean primoDefault = tipoAuth.getNumeriTelefono().get(0).isDefault();
        if (!primoDefault) {
            defaultNum = 2;
        }
        mView.showTwoDigitIdentitelPopup(num1, num2, defaultNum, tipoAuth);
    }

    private void manageSingleNumberIdentitel(TipoAutenticazioneResponse tipoAuth) {
        String number = tipoAuth.getNumeriTelefono().get(0).getNumeroTelIdentitel();
        mView.showSingleDigitIdentitelPopup(number, tipoAuth);
    }

    private Observable<AutenticazioneLoginForte> performVerification(String utenza, TipoAutenticazioneResponse tipoAuth) {
        // Shows progress before returning the observable; askForSMS subscribes and hides it. Here
        // isVasco compares the mode's code, not the mode's toString.
        mView.showProgressDialog();
        boolean isVasco = tipoAuth.getModAuth().getCode().equalsIgnoreCase("VASCO");
        DefaultAccountVerifyRequest daVerifyRequest = new DefaultAccountVerifyRequest(isVasco, utenza);
        return fingerprintManager.verificaToken(daVerifyRequest);
    }

    private void startTransactionExecution(TipoAutenticazioneResponse tipoAuth) {
        mView.hideKeyboards();
        // An Identitel response picks the two-number or single-number popup, and one with neither
        // flag shows nothing. Otherwise the mode's toString is compared with VASCO and passed on
        // as the popup's number argument.
        if (tipoAuth.isIdentitel()) {
            if (tipoAuth.isDueNumeri()) {
                gestioneIdentitelDoppioNumero(tipoAuth);
            } else if (tipoAuth.isSingoloNumero()) {
                manageSingleNumberIdentitel(tipoAuth);
            }
        } else if ("VASCO".equalsIgnoreCase(tipoAuth.getModAuth().toString())) {
            mView.showVascoPopup(tipoAuth.getModAuth().toString(), tipoAuth);
        }
    }

    private boolean validateConfirmationCode(final OtpDialogView otpDialog) {
        // Checks run in order and the first failure wins. "12345" fails the length check. "   "
        // passes the empty check but trims to length 0 and fails the length check. "123456" still
        // fails when no verification result is stored.
        if ("".equalsIgnoreCase(otpDialog.getOtpCode())) {
            mView.showErrorMessageSecurity(otpDialog, R.string.dispositive_sms_norichiesta);
            return false;
        } else if (otpDialog.getOtpCode().trim().length() != 6) {
            mView.showErrorMessageSecurity(otpDialog, R.string.dispositive_sms_validation_length);
            return false;
        } else if (autenticazioneLoginForte == null) {
            mView.showErrorMessageSecurity(otpDialog, R.string.dispositive_sms_text);
            return false;
        }
        return true;
    }

    private void verifyTransaction(final TipoAutenticazioneResponse authType, final boolean isVasco, final String codiceFiscale) {

        // Called only from getToken's isVasco branch in this class, which passes an empty
        // codiceFiscale.
        DefaultAccountVerifyRequest accountVerifyReq = new DefaultAccountVerifyRequest(isVasco, codiceFiscale);

        fingerprintManager.verificaToken(accountVerifyReq).subscribe(new BPSSubscriber<AutenticazioneLoginForte>(mView, true, true) {
            @Override
            public void onNext(AutenticazioneLoginForte autenticazioneLoginForte) {
                // Stored before the popup is chosen, so a later code submission passes validation.
                ConfigurazioneFingerprintViewModel.this.autenticazioneLoginForte = autenticazioneLoginForte;
                startTransactionExecution(authType);
            }
        });
    }

    public void askForSMS(OtpDialogView otpDialog, String utenza, TipoAutenticazioneResponse tipoAuth) {
        // performVerification has already shown progress, so both the success and error paths hide
        // it explicitly.
        BPSSubscriber<AutenticazioneLoginForte> subscriber = new BPSSubscriber<AutenticazioneLoginForte>(mView, false, true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ConfigurazioneFingerprintViewModel.this.mView.hideProgressDialogThreadUI();
            }

            @Override
            public void onNext(AutenticazioneLoginForte autenticazioneLoginForte) {
                ConfigurazioneFingerprintViewModel.this.autenticazioneLoginForte = autenticazioneLoginForte;
                ConfigurazioneFingerprintViewModel.this.mView.hideProgressDialog();
                // Step two is shown only after the verification result is stored, so a code typed
                // in that dialog can be validated.
                ConfigurazioneFingerprintViewModel.this.mView.showPopupIdentitelStep2(otpDialog, tipoAuth);
            }
        };
        performVerification(utenza, tipoAuth).subscribe(subscriber);
    }

    public void clearErrorMessageSicurezza(Dialog d) {
        if (d instanceof OtpActionSheetDialog) {
            ((OtpActionSheetDialog) d).clearErrors();
        } else if (d instanceof SmsOtpDialog) {
            ((SmsOtpDialog) d).clearErrors();
        }
    }

    public void generateIdentitel(OtpDialogView otpDialog, String username, TipoAutenticazioneResponse tipoAuth) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) otpDialog);
        askForSMS(otpDialog, username, tipoAuth);
    }

    public void getToken() {
        BPSSubscriber<TipoAutenticazioneResponse> mSubscriber = new BPSSubscriber<TipoAutenticazioneResponse>(mView, true, true) {
            @Override
            public void onNext(TipoAutenticazioneResponse ta) {
                // Kept in the session so that generateVasco can later pass it to Utils.openVasco.
                ConfigurazioneFingerprintViewModel.this.dataManager.authTypeResponse = ta;
                // Identitel skips verification here, and askForSMS stores the result later;
                // isVasco verifies first; a response that is neither is ignored.
                if (ta.isIdentitel()) {
                    startTransactionExecution(ta);
                } else if (ta.isVasco()) {
                    verifyTransaction(ta, true, "");
                }
            }
        };
        fingerprintManager.getAuthType().subscribe(mSubscriber);
    }

    public void performIdentitel(OtpDialogView otpDialog, TipoAutenticazioneResponse tipoAuth) {
        // fragment and mView are the same object when the fragment builds this view model, so this
        // matches performVasco.
        fragment.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) otpDialog);
        executeTransaction(otpDialog, tipoAuth);
    }

    public void performVasco(OtpDialogView otpDialog, TipoAutenticazioneResponse tipoAuth) {
        mView.hideKeyboards();
        clearErrorMessageSicurezza((Dialog) otpDialog);
        executeTransaction(otpDialog, tipoAuth);
    }
}
