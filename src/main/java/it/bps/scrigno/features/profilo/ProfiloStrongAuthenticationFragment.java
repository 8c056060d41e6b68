/*
 * Hosts the profile screen where a light/strong switch starts a server-driven change of the
 * authentication mode, walks the user through OTP dialogs and then confirms the new setting.
 * Toggling the switch calls onSwitchChanged. When the choice differs from the original, it fetches
 * the authentication type, and the modAuth value then routes to SmsOtpDialog steps (two phone
 * numbers), an OtpActionSheetDialog (one number) or, after a preliminary verification, the VASCO
 * sheet. Callback objects receive this fragment together with the dialog they serve. The flow
 * state lives in the injected view model, and the host LandingPageActivity's isSubFlowActive flag
 * tracks whether a change is pending.
 */
package it.bps.scrigno.features.profilo;

import androidx.fragment.app.FragmentTransaction;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.beneficiario.detail.ValidationException;
import app.core.util.TextSpanFormatter;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.auth.flow.AuthFlowLauncher;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.profile.callbacks.AuthRetryCallback;
import app.profile.callbacks.AuthSuccessCallback;
import app.profile.callbacks.ProfiloAuthKeyListener;
import app.profile.callbacks.ProfiloStrongAuthenticationTask;
import app.profile.callbacks.SmsCodeCallback;
import app.profile.callbacks.SmsReceivedCallback;
import app.profile.callbacks.StrongAuthDialogBackListener;
import app.profile.callbacks.StrongAuthDialogKeyListener;
import app.profile.callbacks.StrongAuthProgressKeyListener;
import app.profile.callbacks.StrongAuthResultCallback;
import app.profile.callbacks.StrongAuthVerifyCallback;

import it.bps.scrigno.entities.AutenticazioneSms;
import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.ConfermaBloccoCanale;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;
import it.bps.scrigno.services.profilo.LightStrongResponse;
import it.bps.scrigno.services.profilo.VerificaLoginRequest;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;

import javax.inject.Inject;

import app.obtemex.presenter.SpanUtils;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Dialog fragment for switching between light and strong authentication. Fields are injected in
 * onCreate and views are bound in onCreateView, so both are null before those run.
 */
public class ProfiloStrongAuthenticationFragment extends BaseDialogFragment {

    /**
     * Holds the flow state shared by the steps below: the authentication type response, the
     * verification response, the entered code, the switch state, and the current and original
     * choice flags.
     */
    @Inject
    public ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel;
    /**
     * Istanza di contenitore per gestione dati utente
     */
    @Inject
    public UserSession dataManager;


    /**
     * Interruttore light/strong
     */
    @BindView(R.id.switch_light_strong)
    public CheckBoxImageInterrutoreView switchLightStrong;

/**
 * Testo iniziale
 */
    @BindView(R.id.profilo_text_view_iniziale)
    public BPSTextView textViewIniziale;
    /**
     * Testo centrale
     */
    @BindView(R.id.profilo_text_view_middle)
    public BPSTextView textViewMiddle;

    /**
     * Testo finale
     */
    @BindView(R.id.profilo_text_view_final)
    public BPSTextView textViewFinal;

    /**
     * Contenitore dei tooltip
     */
    @BindView(R.id.tooltip_container)
    public ToolTipLayout tooltipContainer;

    @BindView(R.id.dettaglio_back_button)
    public ImageView backBtn;

	/**
	 * Second dialog of the two-number path. It reuses both numbers from the first dialog, passes 0
	 * and 2 where step one passed its selection and 1, and hands the first dialog in.
	 * AuthSuccessCallback handles its primary action.
	 */
	private void generaPopupStep2Identitel(final SmsOtpDialog secondProgressDialog) {
		final SmsOtpDialog dialog = new SmsOtpDialog(getActivity(),secondProgressDialog.firstNumber, secondProgressDialog.secondNumber, 0, 2, secondProgressDialog);
		dialog.primaryHelper = new AuthSuccessCallback(this,dialog);
		dialog.setOnKeyListener(new ProfiloAuthKeyListener(this, dialog));
	}

	/**
	 * Precondition: the phone list has at least two entries, which goToSecondStep checks with size
	 * == 2.
	 */
	private void gestioneIdentitelDoppioNumero() {
		String telefono1 = profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse().getNumeriTelefono().get(0).getNumeroTelIdentitel();
		String telefono2 = profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse().getNumeriTelefono().get(1).getNumeroTelIdentitel();
		// Selection is 1 when the first number is flagged default, otherwise 2; for example,
		// default flags [false, true] give 2.
		int selected = profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse().getNumeriTelefono().get(0).isDefault() ? 1 : 2;
		final SmsOtpDialog secondProgressDialog = new SmsOtpDialog(getActivity(),telefono1, telefono2, selected, 1, null);
		secondProgressDialog.primaryHelper = new SmsReceivedCallback(this, secondProgressDialog);
		secondProgressDialog.setOnKeyListener(new StrongAuthProgressKeyListener(this, secondProgressDialog));
	}

	/**
	 * Single-number path. It reads the first listed number, so the list must not be empty, and
	 * hands it to SmsCodeCallback. The sheet's flag is the literal false, where gestioneVasco
	 * computes it.
	 */
	private void gestioneIdentitelSingoloNumero(TipoAutenticazioneResponse verificaResponse) {
		final String telIdentitelDefault = profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse().getNumeriTelefono().get(0).getNumeroTelIdentitel();
		OtpActionSheetDialog bottomSheetDialog = new OtpActionSheetDialog(getActivity(), profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse().getModAuth().toString(),false);
		bottomSheetDialog.resendListener = new StrongAuthResultCallback(this, bottomSheetDialog);
		bottomSheetDialog.clearListener = new SmsCodeCallback(this, bottomSheetDialog, telIdentitelDefault);
		bottomSheetDialog.show();
		bottomSheetDialog.setOnKeyListener(new StrongAuthDialogBackListener(this, bottomSheetDialog));
	}

	/**
	 * VASCO path: the same sheet type, but its flag comes from AuthFlowLauncher.requiresVascoAuth,
	 * and StrongAuthVerifyCallback receives the verification response.
	 */
	private void gestioneVasco(TipoAutenticazioneResponse verificaResponse) {
		OtpActionSheetDialog bottomSheetDialog = new OtpActionSheetDialog(getActivity(), profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse().getModAuth().toString(),AuthFlowLauncher.requiresVascoAuth(profiloStrongAuthenticationViewModel));
		bottomSheetDialog.resendListener = new AuthRetryCallback(this, bottomSheetDialog);
		bottomSheetDialog.clearListener = new StrongAuthVerifyCallback(this, bottomSheetDialog, verificaResponse);
		bottomSheetDialog.show();
		bottomSheetDialog.setOnKeyListener(new StrongAuthDialogKeyListener(this, bottomSheetDialog));
	}

    @OnClick(R.id.dettaglio_back_button)
    public void back() {
		// The host must be a LandingPageActivity, otherwise the cast throws ClassCastException.
		// Nothing happens if no fragment carries the tag "tag_profilo_strong_auth".
		LandingPageActivity activity = LandingPageActivity.class.cast (getActivity());
		Fragment frag = SpanUtils.findFragmentByTag (activity, "tag_profilo_strong_auth");

    	if (frag != null) {
			FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
			FragmentTransaction transaction = supportFragmentManager.beginTransaction();
			transaction.remove(frag);
			// commitAllowingStateLoss lets the removal proceed even after the activity saved its
			// state, where commit() would throw. executePendingTransactions then applies it at
			// once instead of on a later loop pass.
			transaction.commitAllowingStateLoss();
			activity.getSupportFragmentManager().executePendingTransactions();
    	}
    }

    /**
     * Sets the switch opposite to the stored state: stored on makes it show off and locked, stored
     * off makes it show on and enabled. The stored stateSwitch is left unchanged, the pending
     * choice is cleared and the host is told no sub-flow is running.
     */
    public void disableSwitch() {
		if (profiloStrongAuthenticationViewModel.isStateSwitch()) {
			switchLightStrong.setState(false);
			switchLightStrong.setEnabled (false);
		}
		else {
			switchLightStrong.setState(true);
			switchLightStrong.setEnabled(true);
        }

		profiloStrongAuthenticationViewModel.setChoise(false);
		LandingPageActivity.class.cast (getActivity()).isSubFlowActive = false;
    }

	/**
	 * Each call flips the choice flag. Example: with original false and choice false, one toggle
	 * makes choice true, which differs from the original and starts avviaProceduraSwitch. A second
	 * toggle makes it false again and starts nothing.
	 */
	public void onSwitchChanged(boolean enabled) {

		profiloStrongAuthenticationViewModel.setChoise(!profiloStrongAuthenticationViewModel.isChoiseChanged());
		// memorizza il nuovo stato dello switch
		profiloStrongAuthenticationViewModel.setStateSwitch(enabled);
		// The switch stays enabled only while it is on.
		switchLightStrong.setEnabled(enabled);

		// se la scelta attuale differisce da quella originale avvia la procedura di cambio
		if (profiloStrongAuthenticationViewModel.isChoiseChanged() != profiloStrongAuthenticationViewModel.isOriginalChoiseChanged())
			avviaProceduraSwitch(profiloStrongAuthenticationViewModel.isStateSwitch ());

		// informa il sistema di gestione dei subflow se c'è un flow in corso
		LandingPageActivity.class.cast (getActivity()).isSubFlowActive = profiloStrongAuthenticationViewModel.isStateSwitch()
				!= profiloStrongAuthenticationViewModel.isOriginalStateSwitch();
	}

	/**
	 * Stores the verification result, which must be a VerificaDispositivaChoiceResponse for the
	 * cast to succeed. Only for an SmsOtpDialog does it close the dialog and open step two on the
	 * UI thread; for any other dialog it only stores the response.
	 */
	public void gestisciOKVerifica(Object result, Dialog dialog) {
		profiloStrongAuthenticationViewModel.setVerificaResponse((VerificaDispositivaChoiceResponse) result);
		// nel caso si tratti di una richiesta SMS OTP, prosegui chiudendo la dialog ed aprendo la successiva
		if (dialog instanceof SmsOtpDialog) {
			((SmsOtpDialog) dialog).dismiss();
			getActivity().runOnUiThread(() -> {
				dialog.dismiss();
				generaPopupStep2Identitel((SmsOtpDialog) dialog);
			});
		}
	}

    /**
     * Metodo chiamato alla creazione del fragment. Qui vengono iniettate le dipendenze
     */
	@Override
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Injection must finish before onCreateView, because initView and every flow method read
        // the view model. ViewModelModule receives this fragment.
        DaggerAppComponent.builder()
                .applicationModule(new ViewModelModule(this))
                .managerModule(new ManagerModule())
                .build()
                .inject(this);

        // Process-wide AppCompat setting that allows vector drawables from resources; it is not
        // limited to this fragment.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

	public void setChangedChoiceStrongAuthentication() {
		// Here the sub-flow is active when the current choice differs from the original one.
		LandingPageActivity.class.cast(getActivity()).isSubFlowActive = profiloStrongAuthenticationViewModel.isChoiseChanged ()	!= profiloStrongAuthenticationViewModel.isOriginalChoiseChanged();
	}

	/**
	 * Shows progress, then stores the fetched type both in the shared UserSession and in the view
	 * model before routing. Later steps read it from the view model.
	 */
	private void avviaProceduraSwitch(final boolean statoSwitch) {

		showProgressDialogThreadUI();

		profiloStrongAuthenticationViewModel.richieditipoAutenticazione()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe (new BPSSubscriber (this,true) {
					@Override
					public void onNext(Object response) {
						final TipoAutenticazioneResponse tipoAutenticazioneResponse = (TipoAutenticazioneResponse) response;

						// Inserisco il tipoAuth nel dataManager
						dataManager.authTypeResponse = tipoAutenticazioneResponse;

						// Inserisco la risposta della modalita' nella bean di Strong authentication
						profiloStrongAuthenticationViewModel.setTipoAutenticazioneResponse(tipoAutenticazioneResponse);

						// Gestico popup in bas al tipo di modAuth
						final String modAuth = tipoAutenticazioneResponse.getModAuth().toString();

						// Matching ignores case. IDENTITEL goes straight to the dialogs, VASCO
						// first runs verifica() to obtain the verification response, and any other
						// value opens no dialog.
						if ("IDENTITEL".equalsIgnoreCase(modAuth)) {
							goToSecondStep();
						} else if ("VASCO".equalsIgnoreCase(modAuth)) {
							// VASCO
							verifica();
						}
					}
				});
	}

	/**
	 * Incapsula la chiamata asincrona al server
	 */
	private void effettuaChiamata() {

        // Runs only from willShow(true). This chain has no observeOn, so the success path posts
        // ProfiloStrongAuthenticationTask with runOnUiThread. The error path hides progress before
        // the default handling.
        showProgressDialog();

		profiloStrongAuthenticationViewModel.lightStrongAutenticazione()
				.subscribe(new BPSSubscriber(this, true) {
					@Override
					public void onError(Throwable e) {
						hideProgressDialog();
						super.onError(e);
					}

					@Override
					public void onNext(Object response) {
						final LightStrongResponse lightStrongResponse = (LightStrongResponse) response;
						getActivity().runOnUiThread(new ProfiloStrongAuthenticationTask (ProfiloStrongAuthenticationFragment.this, lightStrongResponse));
					}
				});
    }

	/**
	 * Subscriber for SMS verification: success passes the same dialog to gestisciOKVerifica, and
	 * failure runs the default handling and then hides progress.
	 */
	private BPSSubscriber generaSubscriberVerifica(final Dialog dialog) {
		return new BPSSubscriber(this, true) {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				hideProgressDialogThreadUI();
			}

			@Override
			public void onNext(Object result) {
				gestisciOKVerifica(result, dialog);
			}
		};
	}

	/**
	 * VASCO requests carry no SMS payload, while others wrap the text in AutenticazioneSms. Both
	 * carry the current switch state.
	 */
	private VerificaLoginRequest generaVerifica(final String text) {
		final VerificaLoginRequest verifica = "VASCO".equalsIgnoreCase(profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse().getModAuth().toString())
				? new VerificaLoginRequest(true, null, profiloStrongAuthenticationViewModel.isStateSwitch())
				: new VerificaLoginRequest(false, new AutenticazioneSms (text), profiloStrongAuthenticationViewModel.isStateSwitch());
		return verifica;
	}

	/**
	 * Only true is passed in the calls here. True shows the positive toast, marks the switch's
	 * current state as original and ends the sub-flow. Both choice flags are always reset to
	 * false, so the next toggle compares equal flags.
	 */
	private void gestisciEsito (final boolean c) {
		getActivity().runOnUiThread(new Runnable() {
										@Override
										public void run() {
											if (c) {
												Toast.makeText(getActivity(), R.string.profilo_feedback_positive, Toast.LENGTH_LONG).show();
												switchLightStrong.setOriginalState (true);
												LandingPageActivity.class.cast(getActivity()).isSubFlowActive = false;
											}

											profiloStrongAuthenticationViewModel.setChoise(false);
											profiloStrongAuthenticationViewModel.setOriginalChoise(false);

										}
									});
	}

	/**
	 * Fills each of the three text views from its own list of three string resources, styled
	 * through TextSpanFormatter.applyThreeFontCycle.
	 */
	private void gestisciIniziale() {
		ArrayList<String> stringaIniziale = new ArrayList<>();
		ArrayList<String> stringaFinale = new ArrayList<>();
		ArrayList<String> stringaTerzo = new ArrayList<>();
		stringaIniziale.add(getResources().getString(R.string.profilo_strong_testo_uno_a));
		stringaIniziale.add(getResources().getString(R.string.profilo_strong_testo_uno_b));
		stringaIniziale.add(getResources().getString(R.string.profilo_strong_testo_uno_c));
		stringaFinale.add(getResources().getString(R.string.profilo_strong_testo_uno_d));
        stringaFinale.add(getResources().getString(R.string.profilo_strong_testo_uno_e));
		stringaFinale.add(getResources().getString(R.string.profilo_strong_testo_uno_f));
        stringaTerzo.add(getResources().getString(R.string.profilo_strong_testo_uno_g));
		stringaTerzo.add(getResources().getString(R.string.profilo_strong_testo_uno_h));
		stringaTerzo.add(getResources().getString(R.string.profilo_strong_testo_uno_i));

        TextSpanFormatter.applyThreeFontCycle(textViewIniziale, stringaIniziale);
        TextSpanFormatter.applyThreeFontCycle(textViewMiddle,stringaFinale);
        TextSpanFormatter.applyThreeFontCycle(textViewFinal,stringaTerzo);

	}

	/**
	 * Imposta le modifiche necessarie sulla view del fragment
	 */
	private void initView() {
		gestisciIniziale();

		// Registered after the texts are set; from then on, user toggles reach onSwitchChanged.
		switchLightStrong.setOnCheckStateChangeListenerListener(this::onSwitchChanged);

	}

    /**
     * Nasconde i tooltip visibili al click sulla view
     */
    private void hideTooltipsOnClick() {
        // The call is skipped when the container holds no child views.
        if (tooltipContainer.getChildCount() != 0) tooltipContainer.hideTooltips();
    }

	/**
	 * Plain factory; no arguments bundle is set.
	 */
	public static ProfiloStrongAuthenticationFragment newInstance()
	{
		return new ProfiloStrongAuthenticationFragment();
	}



	/**
	 * Metodo chiamato dal sistema per creare la view del fragment
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment framework adds the returned view itself.
		View view = inflater.inflate (R.layout.fragment_profilo_strong_authentication, container, false);

		// Binding must precede initView, which uses the bound switch and text views.
		ButterKnife.bind (this, view);

		initView();

        view.setOnClickListener (v -> {
			hideTooltipsOnClick();
		});

		return view;
	}

	/**
	 * Copies the OTP code into the view model. Any dialog that is not an OtpActionSheetDialog is
	 * cast to SmsOtpDialog, so other types throw ClassCastException.
	 */
	private void recuperaCodiceConferma(Dialog dialog) {
		if (dialog instanceof OtpActionSheetDialog) {
			final OtpActionSheetDialog otpDialog = ((OtpActionSheetDialog) dialog);
			profiloStrongAuthenticationViewModel.setCodiceConferma(otpDialog.getOtpCode());
		} else {
			final SmsOtpDialog otpDialog = ((SmsOtpDialog) dialog);
			profiloStrongAuthenticationViewModel.setCodiceConferma(otpDialog.getOtpCode());
		}
	}

	/**
	 * Dialogs of neither type get no message.
	 */
	private void showErrorMessageSicurezza(Dialog dialog, String message) {
		if (dialog instanceof OtpActionSheetDialog) {
			((OtpActionSheetDialog) dialog).showErrorMessage(message);
		} else if (dialog instanceof SmsOtpDialog) {
			((SmsOtpDialog) dialog).showErrorMessage(message);
		}
	}

	/**
	 * Checks in order: empty code, trimmed length other than 6, then missing verification
	 * response, and shows the first failing message in the dialog. Example: " 12345 " trims to 5
	 * characters and gets the length message, while "123456" passes only if a verification
	 * response was stored earlier.
	 */
	private boolean validate(Dialog dialog) {
		String message;
		boolean isValid = true;

		if ("".equalsIgnoreCase(profiloStrongAuthenticationViewModel.getCodiceConferma())) {
			message = getResources().getString(R.string.dispositive_sms_norichiesta);
		} else if (profiloStrongAuthenticationViewModel.getCodiceConferma().trim().length() != 6) {
			message = getResources().getString(R.string.dispositive_sms_validation_length);
		} else if (profiloStrongAuthenticationViewModel.getVerificaResponse() == null) {
			message = getResources().getString(R.string.dispositive_sms_text);
		} else {
			return true;
		}

		showErrorMessageSicurezza(dialog, message);

		return false;
	}

	/**
	 * Counterpart of showErrorMessageSicurezza: it clears errors on either dialog type and ignores
	 * other types.
	 */
	public void clearErrorMessageSicurezza(Dialog dialog) {
		if (dialog instanceof OtpActionSheetDialog) {
			((OtpActionSheetDialog) dialog).clearErrors();
		} else if (dialog instanceof SmsOtpDialog) {
			((SmsOtpDialog) dialog).clearErrors();
		}
	}

	/**
	 * Final confirmation. The code is read and validated locally first, and no request is sent
	 * when validation fails.
	 */
	public void effettuaChiamata (Dialog d) {
		recuperaCodiceConferma(d);

		if (validate(d)) {
			showProgressDialogThreadUI();
			final BPSSubscriber subscriber = new BPSSubscriber(this,	true) {
				@Override
				public void onError (Throwable e) {
					// A ValidationException message is shown inside the dialog, which must then
					// implement OtpDialogView; other errors get the default handling. Progress is
					// hidden in both cases.
					if (e instanceof ValidationException) {
						final ValidationException validationException = (ValidationException) e;
						((OtpDialogView) d).showErrorMessage(validationException.message);
					} else {
						super.onError(e);
					}
					hideProgressDialogThreadUI();
				}
				@Override
				public void onNext (Object result) {
					// Success records the outcome, closes the OTP dialog and hides the progress
					// indicator.
					gestisciEsito(true);
					d.dismiss();
					Utils.hideProgressDialog(getActivity());
				}
			};
			// Sends the transaction id of the stored verification response and a ConfermaBlocco.
			// Its flag is true when the modAuth code equals VASCO, ignoring case, and it carries
			// the entered code.
			profiloStrongAuthenticationViewModel.effettuaLightStrongAutenticazione(profiloStrongAuthenticationViewModel.getVerificaResponse().getIdTransazione(),
					new ConfermaBlocco(profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse().getModAuth().getCode().equalsIgnoreCase("VASCO"), new ConfermaBloccoCanale(profiloStrongAuthenticationViewModel.getCodiceConferma()))).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
		}
	}

	/**
	 * Verifies an SMS step with the given text. The result reaches gestisciOKVerifica through
	 * generaSubscriberVerifica.
	 */
	public void riceviSMS(Dialog dialog, String text) {
		final BPSSubscriber subscriber = generaSubscriberVerifica(dialog);
		final VerificaLoginRequest verifica = generaVerifica(text);
		showProgressDialogThreadUI();
		profiloStrongAuthenticationViewModel.verificaLightStrongAutenticazione(verifica)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	/**
	 * Preliminary verification before the dialogs; unlike generaVerifica, neither branch carries
	 * an SMS payload. On success it stores the response for validate and effettuaChiamata(Dialog),
	 * then goToSecondStep opens the dialog.
	 */
	public void verifica () {
		final BPSSubscriber subscriber = new BPSSubscriber(this, true) {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				hideProgressDialogThreadUI();
			}

			@Override
			public void onNext(Object result) {

				// Inserisco la risposta della verifica nella bean di Strong authentication
				profiloStrongAuthenticationViewModel.setVerificaResponse((VerificaDispositivaChoiceResponse) result);
				// Gestisco il tipo di autenticazione
				goToSecondStep();
			}
		};
		final String mod = profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
		final VerificaLoginRequest verifica = "VASCO".equalsIgnoreCase(mod) ?
				new VerificaLoginRequest (true, null, profiloStrongAuthenticationViewModel.isStateSwitch())
				:
				new VerificaLoginRequest(false, null, profiloStrongAuthenticationViewModel.isStateSwitch ());

		showProgressDialogThreadUI();
		profiloStrongAuthenticationViewModel.verificaLightStrongAutenticazione (verifica).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
	}

     /**
      * Hides progress, then picks the dialog. IDENTITEL with exactly two numbers takes the
      * two-step path and any other count takes the single-number sheet; VASCO takes the VASCO
      * sheet.
      */
     public void goToSecondStep() {
		Utils.hideProgressDialog(getActivity());
		// Gestico popup in bas al tipo di modAuth
		if ("IDENTITEL".equalsIgnoreCase(profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse().getModAuth().toString())) {
			if (profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse().getNumeriTelefono().size() == 2) {
				// IDENTITEL con doppio numero
				gestioneIdentitelDoppioNumero();
			} else {
				// IDENTITEL con singolo numero
				gestioneIdentitelSingoloNumero(profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse());
			}
		} else if (profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse().getModAuth().toString().equalsIgnoreCase("VASCO")) {
			// VASCO
			gestioneVasco(profiloStrongAuthenticationViewModel.getTipoAutenticazioneResponse());
		}
	}

	@Override
	public boolean onBackPressed() {
		back();
		return true;
	}

	/**
	 * This is the only caller of the no-argument effettuaChiamata.
	 */
	@Override
	public void willShow(boolean justCloseDialog) {
		if (justCloseDialog) effettuaChiamata();
	}

	@Override
	public String getTagText() {
		return null;
	}
}
