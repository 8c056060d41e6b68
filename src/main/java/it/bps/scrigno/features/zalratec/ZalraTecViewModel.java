/*
 * Drives a card request flow that needs strong authentication: the fragment first fills in the
 * card number, card type, delivery type and, for SMS delivery, the chosen contact and password
 * through the setters. sendNewRequest then asks which authentication applies and either verifies
 * the transaction first (VASCO) or goes straight to the Identitel popup. For Identitel, askForSMS
 * does the verification later. The verification result in autenticazioneLoginForte is shared
 * state: confirmation reads its transaction id and generateVasco reads its URI, so verification
 * must succeed before either. It also builds the postal address text and computes future working
 * dates that skip weekends and holidays.
 */
package it.bps.scrigno.features.zalratec;

import android.app.Dialog;
import android.os.Handler;

import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.core.beneficiario.detail.ValidationException;
import app.data.UserSession;
import app.log.Logger;
import app.zalratec.support.PinIdentitelView;
import it.bps.scrigno.entities.IndirizzoFiliale;
import it.bps.scrigno.entities.enumeration.TipoCanaleRecapito;
import it.bps.scrigno.entities.enumeration.TipoCartaZalraTec;
import it.bps.scrigno.entities.enumeration.TipoInvioZalraTec;
import it.bps.scrigno.entities.geoblocco.ConfirmationCode;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.profilo.BaseRecapiti;
import it.bps.scrigno.services.profilo.ProfiloManager;
import it.bps.scrigno.services.profilo.ProfiloResponse;
import it.bps.scrigno.services.zalratec.ConfermaTransazioneRequest;
import it.bps.scrigno.services.zalratec.ConfermaTransazioneResponse;
import it.bps.scrigno.services.zalratec.ZalraTecManager;
import it.bps.scrigno.services.zalratec.VerificaTransazioneRequest;
import it.bps.scrigno.services.zalratec.VerificaTransazioneResponse;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.obtemex.presenter.SpanUtils;

import org.apache.commons.lang3.text.WordUtils;

public class ZalraTecViewModel {
	
	/**
	 * Error code that manageException sends to the Identitel or action-sheet wrong-code handler,
	 * depending on the dialog type.
	 */
	private static final String ERRORWRONGCODE = "SEC306";
	/**
	 * Error code that reaches the action-sheet wrong-code handler only when the exception is not
	 * retryable, because the retryable check comes first.
	 */
	private static final String VALIDAZIONESMS = "SEC315";
	
	private final ZalraTecManager zalraTecManager;
	private final ProfiloManager profiloManager;
	private IndirizzoFiliale indirizzoFiliale;
	/**
	 * Receipt date from the last successful confirmation; null until one succeeds.
	 */
	private Date dataFutura;
	private String cardNumber;
	private boolean isCartaChiara = false; //per default impostiamo la carta come criptata (= no carta chiara)
	private PinIdentitelView mView;
	private ZalraTecFragment fragment;
	private String password;
	private TipoCartaZalraTec cardType;
	private TipoInvioZalraTec tipoInvio;
	/**
	 * Contact used for SMS delivery; it is needed before any SMS-type verification request is
	 * built. It is set automatically when the profile lists exactly one SMS number.
	 */
	private BaseRecapiti numeroIdentitelScelto = null;
	private UserSession dataManager;
	/**
	 * Result of the last verification; confirmation takes its transaction id, and
	 * validateConfirmationCode refuses to proceed while it is null.
	 */
	private VerificaTransazioneResponse autenticazioneLoginForte;

	/**
	 * Bound to the Looper of the thread that constructs the view model.
	 */
	public Handler mHandler = new Handler();

	public ZalraTecViewModel(PinIdentitelView mView, ZalraTecManager zalraTecManager,
			ProfiloManager profiloManager, ZalraTecFragment mFragment, UserSession dataManager) {
		super();
		this.mView = mView;
		this.zalraTecManager = zalraTecManager;
		this.profiloManager = profiloManager;
		this.fragment = mFragment;
		this.dataManager = dataManager;
	}
	
	/**
	 * Reads the static UserSession.instance rather than the dataManager field, and lowercases then
	 * capitalizes each word, so "VIA ROMA 1" becomes "Via Roma 1". The province is uppercased
	 * instead. A null field throws NullPointerException.
	 */
	public String generaIndirizzoPosta() {

		String indirizzoPosta = WordUtils.capitalize(UserSession.instance.userInfo.getAnagraficaUtente().getNome().toLowerCase())
				+ " "
				+ WordUtils.capitalize(UserSession.instance.userInfo.getAnagraficaUtente().getCognome().toLowerCase())
				+ "\n"
				+ WordUtils.capitalize(UserSession.instance.userInfo.getAnagraficaUtente().getIndirizzo().toLowerCase())
				+ "\n"
				+ WordUtils.capitalize(UserSession.instance.userInfo.getAnagraficaUtente().getCap().toLowerCase())
				+ " "
				+ WordUtils.capitalize(UserSession.instance.userInfo.getAnagraficaUtente().getComune().toLowerCase())
				+ " ("
				+ WordUtils.capitalize(UserSession.instance.userInfo.getAnagraficaUtente().getProvincia().toUpperCase())
				+ ")";

		return indirizzoPosta;
	}

	/**
	 * Opens the OTP generator URI from the last verification, passing null when the response has
	 * no OTP authentication. Any exception, including the one raised when no verification has
	 * happened yet, is only logged.
	 */
	public void generateVasco(OtpActionSheetDialog dialog) {
		mView.hideKeyboards();
		clearErrorMessageSicurezza(dialog);
		
		String onVascoUri;
		try {

			if (autenticazioneLoginForte.getAutenticazioneOtp() != null) {
				onVascoUri = autenticazioneLoginForte.getAutenticazioneOtp().getUriVasco();
			}else{
				onVascoUri = null;
			}			
			Utils.openVascoUri(fragment, onVascoUri, dataManager.authTypeResponse);

		} catch (Exception e) {
			Logger.errorWithTrace("ERRORE", e, ZalraTecFragment.class);
		}
	}
	
	/**
	 * Casts any throwable to ValidationException, so other error types throw ClassCastException
	 * here. The branch order matters: wrong code by dialog type, then retryable, then the SMS
	 * validation code, then 404 ignored silently, then the generic failure. For example, SEC306
	 * from an SmsOtpDialog goes to the Identitel wrong-code handler.
	 */
	public void manageException(OtpDialogView dialog,Throwable e) {
		
		ValidationException valException = (ValidationException) e;

		if ((ERRORWRONGCODE.equalsIgnoreCase(valException.code)) && dialog instanceof SmsOtpDialog)
			mView.manageErrorWrongCodeIdentitel(dialog,e);
		else if ((ERRORWRONGCODE.equalsIgnoreCase(valException.code)) && dialog instanceof OtpActionSheetDialog)
			mView.manageErrorWrongCodeActionsheet(dialog,e);
		/* Gestione retryable*/
		else if (valException.retryable)
			mView.showErrorMessage( valException.message,true);
		else if (VALIDAZIONESMS.equalsIgnoreCase(valException.code))
 			mView.manageErrorWrongCodeActionsheet(dialog,e);
		else if (valException.errorCode==404) {	

		} else
			mView.onTransactionExecutionKO(dialog,valException.message);
	
		
	}

	/**
	 * Only the two known dialog types have their errors cleared; any other dialog is left
	 * unchanged.
	 */
	private void clearErrorMessageSicurezza(Dialog dialog) {
		if (dialog instanceof OtpActionSheetDialog) {
			((OtpActionSheetDialog)dialog).clearErrors();
		}else if (dialog instanceof SmsOtpDialog) {
			((SmsOtpDialog)dialog).clearErrors();
		}
	}

	/**
	 * Calls the service only after the code passes validation. On success it stores the receipt
	 * date before notifying the view, so getDataFutura is current when the view reacts.
	 */
	private void confirmTransaction(final OtpDialogView dialog,final TipoAutenticazioneResponse authTypeResponse) {
		if (validateConfirmationCode(dialog)) {

			BPSSubscriber subscriber = new BPSSubscriber(mView,true,true,false) {
				@Override
				public void onError(Throwable e) {
					super.onError(e);
					// Hides the progress dialog from the UI thread only when this subscriber was
					// built to hide the loader.
					if (hideLoaderOnCompleted) {
						fragment.hideProgressDialogThreadUI();
					}
					manageException(dialog,e);

				}

				@Override
				public void onNext(Object data) {

					ConfermaTransazioneResponse response = (ConfermaTransazioneResponse) data;
					dataFutura = response.getDataRicezionePin();
					mView.onTransactionExecutionOK(dialog);
				}
			};
			// The auth mode comes from the session's auth-type response, and the OTP is sent as
			// typed, untrimmed.
			ConfermaTransazioneRequest request = new ConfermaTransazioneRequest(SpanUtils.buildAuthMode(authTypeResponse,"VASCO"),new ConfirmationCode(dialog.getOtpCode()));
			zalraTecManager.confermaTransazione(request, autenticazioneLoginForte.getIdTransazione()).subscribe(subscriber);
		}
	}


	/**
	 * Holidays are fetched for the year of today, not the year of date, and are matched on day and
	 * month only. Easter Monday is checked separately because its date moves each year.
	 */
	private boolean isFestivita(Calendar date) {

		ArrayList<Calendar> l = (ArrayList<Calendar>) Utils.getHolidays(Calendar.getInstance(Locale.ITALIAN).get(Calendar.YEAR));

		for (Calendar d : l) {
			if (d.get(Calendar.DATE) == date.get(Calendar.DATE)
					&& d.get(Calendar.MONTH) == date.get(Calendar.MONTH)) {
				return true;
			}

		}

	  Calendar pasquetta = Utils.getPasquetta(Calendar.getInstance().get(Calendar.YEAR));

		if (pasquetta.get(Calendar.DATE) == date.get(Calendar.DATE)
				&& pasquetta.get(Calendar.MONTH) == date.get(Calendar.MONTH)) {
			return true;
		}

		return false;
	}

	private void manageDoubleNumberIdentitel(TipoAutenticazioneResponse authTypeResponse) {
		String oneNumber = authTypeResponse.getNumeriTelefono().get(0).getNumeroTelIdentitel();
		String twoNumber = authTypeResponse.getNumeriTelefono().get(1).getNumeroTelIdentitel();
		// One-based index of the default number: 1 if the first entry is marked default, otherwise
		// 2. Two entries are assumed to exist.
		int defaultNumber = (authTypeResponse.getNumeriTelefono().get(0).isDefault()) ? 1 : 2;

		mView.showTwoDigitIdentitelPopup(oneNumber, twoNumber, defaultNumber,authTypeResponse);
	}

	private void manageSingleNumberIdentitel(TipoAutenticazioneResponse authTypeResponse) {
		String oneNumber = authTypeResponse.getNumeriTelefono().get(0).getNumeroTelIdentitel();
		mView.showSingleDigitIdentitelPopup(oneNumber,authTypeResponse);
	}

	/**
	 * Identitel with neither two numbers nor a single number shows nothing, and non-Identitel
	 * modes other than VASCO also show nothing.
	 */
	private void showProperPopup(TipoAutenticazioneResponse authTypeResponse) {

		mView.hideKeyboards();
        if (authTypeResponse.isIdentitel()) {
            if (authTypeResponse.isDueNumeri()) {
                manageDoubleNumberIdentitel(authTypeResponse);
            } else if (authTypeResponse.isSingoloNumero()){
                manageSingleNumberIdentitel(authTypeResponse);
            }
        } else if ("VASCO".equalsIgnoreCase(authTypeResponse.getModAuth().toString())){
            mView.showVascoPopup(authTypeResponse.getModAuth().toString(), authTypeResponse);
        }

	}

	/**
	 * Returns true only when the code is non-empty, is exactly six characters after trimming and a
	 * verification exists. For example, "12345" gets the length error, and "   " gets the length
	 * error too because it is not equal to "".
	 */
	private boolean validateConfirmationCode(OtpDialogView dialog) {

		boolean areCredentialsCorrectGreaterThanSix = false;

		if ("".equalsIgnoreCase(dialog.getOtpCode())) {
			mView.showErrorMessageSecurity(dialog,R.string.dispositive_sms_norichiesta);
		} else if (dialog.getOtpCode().trim().length() != 6) {
			mView.showErrorMessageSecurity(dialog,R.string.dispositive_sms_validation_length);
		} else if (autenticazioneLoginForte == null) {
			mView.showErrorMessageSecurity(dialog,R.string.dispositive_sms_text);
		} else {
			areCredentialsCorrectGreaterThanSix = true;
		}
		return areCredentialsCorrectGreaterThanSix;
	}
	
	/**
	 * Sends the flag true with an empty OTP. SMS delivery adds the chosen contact id and password,
	 * so numeroIdentitelScelto must already be set. The popup is shown only after the response is
	 * stored, because confirmation depends on it.
	 */
	private void verifyTransaction(final TipoAutenticazioneResponse authTypeResponse) {
		
		VerificaTransazioneRequest request;
		if(tipoInvio.equals(TipoInvioZalraTec.SMS)){
			request= new VerificaTransazioneRequest(true,"", cardNumber, numeroIdentitelScelto.getIdRecapito(), password, cardType,tipoInvio);
		}else{
			request = new VerificaTransazioneRequest(true,"", cardNumber, cardType, tipoInvio);
		}
		zalraTecManager.verificaTransazione(request).subscribe(new BPSSubscriber(mView,true,true) {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (hideLoaderOnCompleted) {
					fragment.hideProgressDialogThreadUI();
				}
			}

			@Override
			public void onNext(Object data) {
				autenticazioneLoginForte = (VerificaTransazioneResponse) data;
				showProperPopup(authTypeResponse);

			}
		});
		
	}
	
	/**
	 * Shows progress before the request. The success path hides it itself because this subscriber
	 * does not hide the loader on completion.
	 */
	public void askForSMS(final OtpDialogView dialog,String OTP, final TipoAutenticazioneResponse authTypeResponse) {
		BPSSubscriber subscriber = new BPSSubscriber(mView,false,true) {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (hideLoaderOnCompleted) {
					fragment.hideProgressDialogThreadUI();
				}
				manageException(dialog,e);
			}

			@Override
			public void onNext(Object data) {
				autenticazioneLoginForte = (VerificaTransazioneResponse) data;
				mView.hideProgressDialog();
				mView.showPopupIdentitelStep2(dialog,authTypeResponse);
			}
		};

		mView.showProgressDialog();

		// True only when the auth mode code equals VASCO, ignoring case.
		boolean identitel = authTypeResponse.getModAuth().getCode().equalsIgnoreCase("VASCO") ? true : false;
		
		VerificaTransazioneRequest request;
		if(tipoInvio.equals(TipoInvioZalraTec.SMS)){
			request= new VerificaTransazioneRequest(identitel,OTP, cardNumber, numeroIdentitelScelto.getIdRecapito(), password, cardType,tipoInvio);
		}else{
			 request = new VerificaTransazioneRequest(identitel,OTP, cardNumber, cardType, tipoInvio);
		}
		
		zalraTecManager.verificaTransazione(request).subscribe(subscriber);
	}

	/**
	 * Entry point from the Identitel dialog; the cast assumes the OtpDialogView is also a Dialog.
	 */
	public void confirmIdentitel(final OtpDialogView dialog,final TipoAutenticazioneResponse authTypeResponse) {

		fragment.hideKeyboards();
		clearErrorMessageSicurezza((Dialog)dialog);
		confirmTransaction(dialog, authTypeResponse);
	}

	/**
	 * Entry point from the VASCO action sheet: it clears old errors, then validates and confirms.
	 */
	public void confirmVasco(OtpActionSheetDialog dialog, final TipoAutenticazioneResponse authTypeResponse) {

		mView.hideKeyboards();
		clearErrorMessageSicurezza(dialog);
		confirmTransaction(dialog, authTypeResponse);
	}

	/**
	 * Entry point that requests or verifies with the given OTP after clearing the dialog's errors.
	 */
	public void generateIdentitel(final OtpDialogView dialog, String OTP, final TipoAutenticazioneResponse authTypeResponse) {
		mView.hideKeyboards();
		clearErrorMessageSicurezza((Dialog)dialog);
		askForSMS(dialog, OTP,authTypeResponse);				
		
	}

	public VerificaTransazioneResponse getAutenticazioneLoginForte() {
		return autenticazioneLoginForte;
	}


	public String getCardNumber() {
		return cardNumber;
	}

	public TipoCartaZalraTec getCardType() {
		return cardType;
	}

	public Date getDataFutura() {
		return dataFutura;
	}

	/**
	 * Counts today if it is a working day and moves forward one day after each check, so the
	 * result is the day after the days-th working day, with the current time of day kept. For
	 * example, Monday with days=2 and no holidays counts Monday and Tuesday and returns Wednesday.
	 * A value of 0 or less returns now.
	 */
	public Date getFutureWorkingDateFromNow(int days) {

		final Calendar c = Calendar.getInstance(Locale.ITALIAN);

		int addedDays = 0;

		while (addedDays < days) {

			if (c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY && c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY
					&& !this.isFestivita(c)) {
				addedDays++;
			}

			c.add(Calendar.DATE, 1);
		}

		return c.getTime();

	}

	public IndirizzoFiliale getIndirizzoFiliale() {
		return indirizzoFiliale;
	}	
	
	/**
	 * Merges the Identitel contacts with the added contacts whose channel equals the SMS code.
	 * With exactly one contact it is selected automatically and the selector is hidden. The list,
	 * possibly empty, is always passed to the view.
	 */
	public void getListaNumeriIdetitel() {
		BPSSubscriber subscriber = new BPSSubscriber(mView,true,true, true) {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (hideLoaderOnCompleted) {
					fragment.hideProgressDialogThreadUI();
				}
				showErrorMessage(e);
			}

			@Override
			public void onNext(Object data) {
				ProfiloResponse response = (ProfiloResponse) data;
				ArrayList<BaseRecapiti> numeriSmsList = new ArrayList<BaseRecapiti>();
				
				if (response.getRecapitiIdentitel() != null && response.getRecapitiIdentitel().size() > 0) {
					numeriSmsList.addAll(response.getRecapitiIdentitel());
				}
				if (response.getRecapitiAggiunti() != null && response.getRecapitiAggiunti().size() > 0) {
					for (BaseRecapiti recapito : response.getRecapitiAggiunti()) {
						if (recapito.getTipoCanale().equals(TipoCanaleRecapito.SMS.getCode())) {
							numeriSmsList.add(recapito);
						}
					}
				}

				if (numeriSmsList.size() == 1) {
					ZalraTecViewModel.this.numeroIdentitelScelto = numeriSmsList.get(0);
					mView.hideSelectorNumeri();
					mView.setLblSceltaSms(numeriSmsList.get(0).getDettaglioRecapito());
				}
				
				mView.riempiNumeri(numeriSmsList);
			}
		};
		profiloManager.getRecapitiAttiviProfilo().subscribe(subscriber);
	}

	public BaseRecapiti getNumeroIdentitelScelto() {
		return numeroIdentitelScelto;
	}

	public TipoInvioZalraTec getTipoInvio() {
		return tipoInvio;
	}

	public boolean isCartaChiara() {
		return isCartaChiara;
	}

	/**
	 * Identitel goes straight to the number popup, and verification happens later in askForSMS.
	 * VASCO verifies first so the popup has a transaction to confirm. Any other type does nothing.
	 */
	public void sendNewRequest() {
		zalraTecManager.getAuthType().subscribe(new BPSSubscriber(mView,true,true) {
			@Override
			public void onNext(Object data) {

				TipoAutenticazioneResponse authTypeResponse = (TipoAutenticazioneResponse) data;
				// Stored in the session because generateVasco later passes
				// dataManager.authTypeResponse to the URI opener.
				dataManager.authTypeResponse =  authTypeResponse;
				if (authTypeResponse.isIdentitel()) {
					showProperPopup(authTypeResponse);
				} else if (authTypeResponse.isVasco()) {
					verifyTransaction(authTypeResponse);
				}

			}
		});

	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCardType(TipoCartaZalraTec cardType) {
		this.cardType = cardType;
	}

	public void setCartaChiara(boolean isCartaChiara) {
		this.isCartaChiara = isCartaChiara;
	}

	public void setIndirizzoFiliale(IndirizzoFiliale indirizzo) {
		this.indirizzoFiliale = indirizzo;
	}

	public void setNumeroIdentitelScelto(BaseRecapiti identitelRecapiti) {
		this.numeroIdentitelScelto = identitelRecapiti;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * SMS delivery makes verification requests include the chosen contact and password.
	 */
	public void setTipoInvio(TipoInvioZalraTec tipoInvio) {
		this.tipoInvio = tipoInvio;
	}


}
