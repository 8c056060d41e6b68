/*
 * Drives the card geoblocking screen. It collects the chosen block type, expiry date and
 * description into one GeoBlocco, validates the form, then runs a verify-then-execute exchange
 * through ProtezioneCarteManager. manageConfirm starts the flow, and getAuthentication picks the
 * Identitel or VASCO path from the auth type, stores it on the session and has the view show the
 * matching popup. For Identitel, generateIdentitel verifies with the user's input before the
 * second popup; for VASCO, the verify call runs before the popup opens. Either way
 * mVerificationResponse must be set before performIdentitel or performVasco, because execution
 * sends its transaction id together with the code the user typed.
 */
package it.bps.scrigno.features.profilo;

import android.app.Dialog;
import android.widget.RadioButton;

import it.bps.scrigno.entities.geoblocco.ConfirmationCode;
import it.bps.scrigno.entities.geoblocco.ExecuteGeobloccoRequest;
import it.bps.scrigno.entities.geoblocco.GeoBlocco;
import it.bps.scrigno.entities.geoblocco.GetGeobloccoResponse;
import it.bps.scrigno.entities.geoblocco.VerificaGeobloccoRequest;
import it.bps.scrigno.entities.geoblocco.VerificaGeobloccoResponse;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.helpers.validator.ErrorCode;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.profilo.ProtezioneCarteManager;
import it.popso.SCRIGNOapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;

import app.profile.callbacks.GeobloccoView;
import app.profile.callbacks.GeobloccoAuthClickListener;
import app.core.beneficiario.detail.ValidationException;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.data.UserSession;
import app.log.Logger;
import app.obtemex.presenter.SpanUtils;

public class GeobloccoViewModel {
	private final GeobloccoView mView;
	private final ProtezioneCarteManager mProtezioneCarteManager;
	private UserSession dataManager;
	private final String mCardNumber;
	private final GeobloccoFragment mBaseFragment;
	/**
	 * Set by verifyTransaction and askForSMS. executeTransaction refuses to run while it is null,
	 * and it reads the transaction id from it.
	 */
	private VerificaGeobloccoResponse mVerificationResponse;
	/**
	 * Accumulates the user's choices through the setters and is attached to every verify request.
	 */
	private GeoBlocco mGeoblocco = new GeoBlocco();
	/**
	 * True when the block loaded by fetchData was already of type XX; in that case the XX
	 * confirmation alert is not shown.
	 */
	private boolean mWasXXAlreadyChecked;
	/**
	 * Counts successful executions that switched to XX in this view model. Once it reaches 1,
	 * manageConfirm no longer shows the XX alert.
	 */
	private int mXXDialogCount;

	/**
	 * A verification without OTP authentication passes a null URI. Any exception, including one
	 * from a null mVerificationResponse, is logged here and shown on the dialog, not rethrown.
	 */
	public void generateVasco(OtpDialogView otpActionSheet) {
		mView.hideKeyboards();
		clearErrorMessageSicurezza((Dialog) otpActionSheet);
		try {
			// The auth type passed here is the one getAuthentication stored on the session, so
			// that call must have completed first.
			Utils.launchVasco(mBaseFragment, mVerificationResponse.getAutenticazioneOtp() != null ? mVerificationResponse.getAutenticazioneOtp().getUriVasco() : null, dataManager.authTypeResponse);
		} catch (Exception ex) {
			Logger.errorWithTrace("ERRORE", ex, GeobloccoViewModel.class);
			mView.showErrorMessageSecurity(otpActionSheet, R.string.dispositive_sms_text);
		}
	}

	/**
	 * Branch order matters. A wrong code is routed by dialog class first; otherwise a retryable
	 * error shows a message, and a non-retryable error with errorCode 404 is dropped with nothing
	 * shown. A wrong code from any other dialog class falls through to the later checks.
	 */
	public void manageException(OtpDialogView dialog, Throwable e) {
		ValidationException error = (ValidationException) e;
		if (RiepilogoDispositivaFragment.checkWrongCode(error.code) && (dialog instanceof SmsOtpDialog)) {
			mView.manageErrorWrongCodeIdentitel(dialog, e);
		} else if (RiepilogoDispositivaFragment.checkWrongCode(error.code) && (dialog instanceof OtpActionSheetDialog)) {
			mView.manageErrorWrongCodeActionsheet(dialog, e);
		} else if (error.retryable) {
			mView.showErrorMessage(error.message, true);
		} else if (error.errorCode != 404) {
			mView.onTransactionExecutionKO(dialog, error.message);
		}
	}

	/**
	 * A null date stores null and clears the expiry. Otherwise the date becomes a yyyy-MM-dd
	 * string in the device's default time zone, with month and day zero-padded, so the ninth day
	 * of the third month is written as 03-09 after the year.
	 */
	public void setDataScadenza(Date dataScadenza) {
		String formattedDate = null;
		if (dataScadenza != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			formattedDate = sdf.format(dataScadenza);
		}
		mGeoblocco.setDataScadenza(formattedDate);
	}

	/**
	 * The session reference is kept so getAuthentication can store the auth type on it and
	 * generateVasco can read it back.
	 */
	public GeobloccoViewModel(ProtezioneCarteManager protezioneCarteManager, GeobloccoView view, String numeroCarta, GeobloccoFragment fragment, UserSession dataManager) {
		mView = view;
		mBaseFragment = fragment;
		mProtezioneCarteManager = protezioneCarteManager;
		this.dataManager = dataManager;
		mCardNumber = numeroCarta;
	}

	private void executeTransaction(OtpDialogView dialog, TipoAutenticazioneResponse tipoAutenticazione) {
		// Nothing is sent unless validateConfirmationCode passes, which also ensures that a
		// verification response exists to supply the transaction id.
		if (validateConfirmationCode(dialog)) {

			BPSSubscriber<Object> subscriber = new BPSSubscriber<Object>(mView, true, true, false) {
				@Override
				public void onError(Throwable e) {
					super.onError(e);
					if (hideLoaderOnCompleted) {
						fragment.hideProgressDialogThreadUI();
					}
					ValidationException error = (ValidationException) e;
					// DUB_002 closes the OTP dialog before reporting the failure. Every other
					// error keeps the dialog open and goes through manageException.
					if (ErrorCode.DUB_002.getErrorCode().equalsIgnoreCase(error.code)) {
						mView.hideDialog(dialog);
						mView.onTransactionExecutionKO(dialog, error.message);
					} else {
						manageException(dialog, e);
					}
				}

				@Override
				public void onNext(Object executeGeobloccoResponse) {
					mView.onTransactionExecutionOK(dialog);

					// Counts the first successful switch to XX, so manageConfirm skips the XX
					// alert on later confirms.
					if (mGeoblocco.getTipoGeoBlocco().equals(GetGeobloccoResponse.Geoblocco.XX.getLabel()) && !mWasXXAlreadyChecked && mXXDialogCount < 1) {
						mXXDialogCount++;
					}
				}
			};

			// The auth mode is derived by checking the auth type against VASCO, and the typed OTP
			// is sent as the confirmation code.
			ExecuteGeobloccoRequest request = new ExecuteGeobloccoRequest(SpanUtils.getAuthMode(tipoAutenticazione, "VASCO"), new ConfirmationCode(dialog.getOtpCode()));

			mProtezioneCarteManager.executeGeoblocco(request, mCardNumber, mVerificationResponse.getIdTransazione()).subscribe(subscriber);
		}
	}

	private void gestioneIdentitelDoppioNumero(TipoAutenticazioneResponse tipoAutenticazione) {
		String firstNumber = tipoAutenticazione.getNumeriTelefono().get(0).getNumeroTelIdentitel();
		String secondNumber = tipoAutenticazione.getNumeriTelefono().get(1).getNumeroTelIdentitel();
		// One-based index of the default number: 1 when the first entry is the default, otherwise
		// 2. The list needs at least two entries.
		int numSelected = (tipoAutenticazione.getNumeriTelefono().get(0).isDefault() ? 1 : 2);
		mView.showTwoDigitIdentitelPopup(firstNumber, secondNumber, numSelected, tipoAutenticazione);
	}

	private void manageSingleNumberIdentitel(TipoAutenticazioneResponse tipoAutenticazione) {
		String firstPhoneNumber = tipoAutenticazione.getNumeriTelefono().get(0).getNumeroTelIdentitel();
		mView.showSingleDigitIdentitelPopup(firstPhoneNumber, tipoAutenticazione);
	}

	private Observable<VerificaGeobloccoResponse> performVerification(String userInput, TipoAutenticazioneResponse tipoAutenticazione) {
		// The progress dialog is shown here; askForSMS hides it in both its success and error
		// callbacks.
		mView.showProgressDialog();
		// The VASCO flag compares the auth mode code case-insensitively, so "vasco" also matches.
		boolean isVasco = tipoAutenticazione.getModAuth().getCode().equalsIgnoreCase("VASCO");
		VerificaGeobloccoRequest request = new VerificaGeobloccoRequest(isVasco, userInput);
		request.setGeoBlocco(mGeoblocco);
		return mProtezioneCarteManager.verifyGeoblocco(request, mCardNumber);
	}

	private void startTransactionExecution(TipoAutenticazioneResponse response) {
		mView.hideKeyboards();
		// IDENTITEL
		if (response.isIdentitel()) {
			// dueNumeri
			if (response.isDueNumeri()) {
				gestioneIdentitelDoppioNumero(response);
			}
			// 1 numero
			else if (response.isSingoloNumero()) {
				manageSingleNumberIdentitel(response);
			}
		}
		// VASCO
		else {
			if ("VASCO".equalsIgnoreCase(response.getModAuth().toString())) {
				mView.showVascoPopup(response.getModAuth().toString(), response);
			}
		}
	}


	private boolean validateConfirmationCode(OtpDialogView iView) {
		// Checks run in order: empty code, then length after trimming, then a missing
		// verification. For example, " 12345 " trims to five characters and fails, while "123456"
		// passes.
		if (("").equalsIgnoreCase(iView.getOtpCode())) {
			mView.showErrorMessageSecurity(iView, R.string.dispositive_sms_norichiesta);
			return false;
		} else {
			if (iView.getOtpCode().trim().length() != 6) {
				mView.showErrorMessageSecurity(iView, R.string.dispositive_sms_validation_length);
				return false;
			} else {
				if (mVerificationResponse == null) {
					mView.showErrorMessageSecurity(iView, R.string.dispositive_sms_text);
					return false;
				}
			}
		}
		return true;
	}

	private boolean validateDate() {
		// With a date present, the error views are reset only when the radio check also passes, so
		// a radio error stays visible.
		if (Utils.isNotEmpty(mGeoblocco.getDataScadenza())) {
			if (validateRadio()) {
				mView.resetErrorViews();
			}
			return true;
		} else {
			mView.showNoDateError();
			return false;
		}
	}

	private boolean validateRadio() {
		RadioButton secondaryLastSelection = mView.getSecondaryLastSelection();
		// Only type YY needs a secondary area selection; any other type passes and clears the
		// errors.
		if (mGeoblocco.getTipoGeoBlocco().equals(GetGeobloccoResponse.Geoblocco.YY.getLabel()) && secondaryLastSelection == null) {
			mView.showUnselectedRadioError();
			return false;
		} else {
			mView.resetErrorViews();
			return true;
		}
	}

	private boolean validateView() {
		if (mView.isYYSelected()) {
			boolean radioResult;
			boolean dateResult;
			try {
				radioResult = validateRadio();
				dateResult = validateDate();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

			// Both checks have already run before they are combined, so each can show its own
			// error. An exception in either check counts as invalid.
			return radioResult & dateResult;
		} else {
			// With YY not selected there is nothing to check, so the errors are cleared and the
			// form passes.
			mView.resetErrorViews();
			return true;
		}
	}

	private void verifyTransaction(final TipoAutenticazioneResponse tipoAutenticazioneResponse, boolean isVasco, String value) {
		// Used on the VASCO path with an empty value. The response is stored before the popup
		// opens, so the later execution has a transaction id.
		VerificaGeobloccoRequest request = new VerificaGeobloccoRequest(isVasco, value);
		request.setGeoBlocco(mGeoblocco);
		mProtezioneCarteManager.verifyGeoblocco(request, mCardNumber).subscribe(new BPSSubscriber<VerificaGeobloccoResponse>(mView, true, true) {
			@Override
			public void onNext(VerificaGeobloccoResponse response) {
				mVerificationResponse = response;
				startTransactionExecution(tipoAutenticazioneResponse);
			}
		});
	}

	public void askForSMS(final OtpDialogView dialog, String value, final TipoAutenticazioneResponse dataManager) {
		BPSSubscriber<VerificaGeobloccoResponse> subscriber = new BPSSubscriber<VerificaGeobloccoResponse>(mView, false, true) {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mView.hideProgressDialogThreadUI();
			}

			@Override
			public void onNext(final VerificaGeobloccoResponse response) {
				mVerificationResponse = response;
				mView.hideProgressDialog();
				// The response is stored before the second Identitel step, because
				// executeTransaction needs it.
				mView.showPopupIdentitelStep2(dialog, dataManager);
			}
		};
		performVerification(value, dataManager).subscribe(subscriber);
	}

	public void clearErrorMessageSicurezza(Dialog dialog) {
		if (dialog instanceof OtpActionSheetDialog) {
			((OtpActionSheetDialog) dialog).clearErrors();
		} else if (dialog instanceof SmsOtpDialog) {
			((SmsOtpDialog) dialog).clearErrors();
		}
	}

	public void fetchData() {
		mProtezioneCarteManager.getGeobloccoByCardNumber(mCardNumber).subscribe(new BPSSubscriber<GetGeobloccoResponse>(mView, true, true) {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// On failure the view still gets a callback, with null as the data.
				mView.onDataAvailable(null);
			}

			@Override
			public void onNext(GetGeobloccoResponse geobloccoResponse) {
				// Remembers whether XX was already active before editing; only a change to XX
				// triggers the confirmation alert.
				mWasXXAlreadyChecked = geobloccoResponse.getGeobloccoEnum() == GetGeobloccoResponse.Geoblocco.XX;
				GeobloccoViewModel.this.setDescrizione(geobloccoResponse.getDescrizione());
				mView.onDataAvailable(geobloccoResponse);
			}
		});
	}

	public void generateIdentitel(OtpDialogView otpActionSheet, String utente, TipoAutenticazioneResponse dataManager) {
		mView.hideKeyboards();
		clearErrorMessageSicurezza((Dialog) otpActionSheet);
		askForSMS(otpActionSheet, utente, dataManager);
	}

	public void getAuthentication() {
		mProtezioneCarteManager.getAuthType().subscribe(new BPSSubscriber<TipoAutenticazioneResponse>(mView, true, true) {
			@Override
			public void onNext(TipoAutenticazioneResponse tipoAutenticazioneResponse) {
				// Stored on the session so that generateVasco can pass it to launchVasco.
				dataManager.authTypeResponse = tipoAutenticazioneResponse;
				// Identitel opens its popup straight away, while VASCO first verifies and opens
				// its popup only after the response. Any other type does nothing.
				if (tipoAutenticazioneResponse.isIdentitel()) {
					startTransactionExecution(tipoAutenticazioneResponse);
				} else if (tipoAutenticazioneResponse.isVasco()) {
					verifyTransaction(tipoAutenticazioneResponse, true, "");
				}
			}
		});
	}

	public VerificaGeobloccoResponse getmVerificationResponse() {
		return mVerificationResponse;
	}

	public void manageConfirm() {
		if (validateView()) {
			// The first switch to XX asks for confirmation through an alert whose listener
			// receives this view model; otherwise authentication starts at once.
			if (mGeoblocco.getTipoGeoBlocco().equals(GetGeobloccoResponse.Geoblocco.XX.getLabel()) && !mWasXXAlreadyChecked && mXXDialogCount < 1) {
				mView.showAlertMessageWithoutAttenction(mView.getActivity().getString(R.string.alert_tutti_i_continenti), new GeobloccoAuthClickListener(GeobloccoViewModel.this));
			} else {
				getAuthentication();
			}
		}
	}

	/**
	 * Shares its steps with performVasco; the auth type decides which mode executeTransaction
	 * sends.
	 */
	public void performIdentitel(OtpDialogView otpActionSheet, TipoAutenticazioneResponse authType) {
		mView.hideKeyboards();
		clearErrorMessageSicurezza((Dialog) otpActionSheet);
		executeTransaction(otpActionSheet, authType);
	}

	public void performVasco(OtpDialogView otpActionSheet, TipoAutenticazioneResponse authType) {
		mView.hideKeyboards();
		clearErrorMessageSicurezza((Dialog) otpActionSheet);
		executeTransaction(otpActionSheet, authType);
	}

	public void setDescrizione(String descrizione) {
		mGeoblocco.setDescrizione("");
	}

	public void setTipoGeoblocco(String selectedTipoGeoblocco) {
		// The stored label is later compared with the XX and YY labels during validation,
		// confirmation and execution.
		mGeoblocco.setTipoGeoBlocco(selectedTipoGeoblocco);
	}
}
