/*
 * A fragment for the phone top-up step of the payment flow: the user picks a debit account, a
 * phone operator, a prefix and a number, then pages through the amounts the operator offers before
 * verification and the summary. onCreateView asks the view model for the service suspension state,
 * and the LiveData observer for it starts the account and operator requests through
 * effettuaChiamateInitForm. There are three entry paths, chosen by the fragment arguments:
 * repeating an earlier disposition, prefilling from an address-book phone, or manual entry.
 * prefissoTelefono and numeroTelefono hold the raw phone parts while the edit texts may show
 * masked text. tagli and selectedTaglio feed the summary rows, the verification request and
 * validazione.
 */
package it.bps.scrigno.features.telsalia;

import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.dispositive.DettaglioTelsaLiaResponse;
import it.bps.scrigno.entities.dispositive.RipetiTelsaLiaResponse;
import it.bps.scrigno.entities.telsalia.GestoreTelefonico;
import it.bps.scrigno.entities.telsalia.TagliOperatori;
import it.bps.scrigno.entities.rubrica.BaseDetailData;
import it.bps.scrigno.entities.rubrica.ContattoRequest;
import it.bps.scrigno.entities.rubrica.DettagliModificabili;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.Telefono;
import it.bps.scrigno.features.common.AddInRubricaFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaFragment;
import it.bps.scrigno.features.common.DispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.features.rubrica.RubricaActivity;
import it.bps.scrigno.features.rubrica.RubricaHomonymousFragment;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideTelsaLiaViewModelFactory;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorRapporti;
import it.bps.scrigno.helpers.ui.SelectorRapportoDispositiva;
import it.bps.scrigno.helpers.ui.aosv.ScrollState;
import it.bps.scrigno.helpers.ui.ricaricacell.operatori.SelectorGestoreTelefonico;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.ElencoRapportiAddebito;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;
import it.bps.scrigno.services.telsalia.OperatoriTelsaLiaResponse;
import it.bps.scrigno.services.telsalia.TagliOperatoriRequest;
import it.bps.scrigno.services.telsalia.TagliTelsaLiaResponse;
import it.bps.scrigno.services.telsalia.VerificaTelsaLiaRequest;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;
import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.di.ManagerModule;
import app.telsalia.callbacks.DisableFieldsRunnable;
import app.telsalia.callbacks.OperatorPresentValidator;
import app.telsalia.callbacks.PhoneFieldsFilledValidator;
import app.telsalia.callbacks.PreselectOperatorTask;
import app.telsalia.callbacks.RapportoAddebitoValidator;
import app.telsalia.callbacks.SetOperatorsByCodeRunnable;
import app.telsalia.callbacks.SetOperatorsByOperatorRunnable;
import app.telsalia.callbacks.SixOrSevenDigitValidator;
import app.telsalia.callbacks.ThreeDigitValidator;
import app.core.beneficiario.detail.ValidationException;
import app.core.dispositive.scroll.NoOpScrollListener;
import app.core.rubrica.listeners.GestoreTelefonicoDialog;
import app.core.tooltip.ToolTipContainer;
import app.core.tooltip.TooltipShower;
import app.log.Logger;
import app.core.util.StringMasker;
import app.core.util.TextSpanFormatter;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;

import app.obtemex.presenter.SpanUtils;

public class TelsaLiaFragment extends DispositivaFragment implements SelectorRapporti.OnRapportoSelectedListener, GestoreTelefonicoDialog.GestoreSelectedListener, RubricaHomonymousFragment.OnActionEventListener, TooltipShower {

	/**
	 * Request code passed to setTargetFragment by each newInstance factory.
	 */
	public static final int DEFAULT_REQUEST_CODE = 0;
	@BindView(R.id.selector_rapporto_dispositiva)
	public SelectorRapportoDispositiva selectorRapportoDispositiva;

	@BindView(R.id.selector_operatore_telefonico)
	public SelectorGestoreTelefonico selectorGestoreTelefonico;

	@BindView(R.id.prefisso_telefonico_ricarica)
	public BPSDispositiveEditText prefissoET;

	@BindView(R.id.numero_telefonico_ricarica)
	public BPSDispositiveEditText numeroET;

	@Inject
	public TelsaLiaViewModel telsaLiaViewModel;

	@BindView(R.id.ricarica_cell_button_prosegui)
	public BPSTextButton proseguiButton;

	@BindView(R.id.ricarica_cell_button_esegui)
	public BPSTextButton eseguiButton;

	@BindView(R.id.ricarica_cell_button_indietro)
	public BPSTextButton indietroButton;

	@BindView(R.id.container_importo_ricarica)
	public ViewGroup containerImporto;

	@BindView(R.id.next_importo)
	public ImageView nextImporto;

	@BindView(R.id.prev_importo)
	public ImageView prevImporto;

	@BindView(R.id.importo_ricarica)
	public BPSTextView importoRicarica;

	/**
	 * Response of the last amounts request. It stays null until recuperaTagli succeeds.
	 * hideImporto(true) and clear set its list to null, and after that validazione returns false
	 * until the amounts are fetched again.
	 */
	private TagliTelsaLiaResponse tagli = null;

    @BindView(R.id.rubrica_image)
    public ImageView rubricaButton;

    @BindView(R.id.reset_image)
    public ImageView resetButton;

	@BindView(R.id.tooltip_container)
	public ToolTipLayout tooltipContainer;

	@BindView(R.id.sospensioneServizi)
	public SospensioneServiziWidget sospensioneServizi;

    /**
     * Operator chosen in the dialog or matched from an address-book contact. manageHomonymyChecked
     * reads its id for the contact it builds.
     */
    private GestoreTelefonico mCurrentGestoreTelefonico;

	/**
	 * Last operator list received. onRubricaDetailSelected matches a contact's operator code
	 * against it; while it is still null, that loop throws a NullPointerException, which is caught
	 * there.
	 */
	public OperatoriTelsaLiaResponse operatori = null;

	/**
	 * Index into tagli's amount list. Only aggiornaImporto changes it, and only when the requested
	 * index is within the list.
	 */
	private int selectedTaglio = 0;

	/**
	 * Cached so that onCreateView inflates, binds and starts the suspension check only once per
	 * fragment instance.
	 */
	private View rootView = null;

	private boolean mScrollToResume = true;

	/**
	 * Raw prefix used in requests and in the summary; prefissoET may show a masked version of it.
	 */
	private String prefissoTelefono = null;

	/**
	 * Raw number used in requests and in the summary; numeroET may show a masked version of it.
	 */
	private String numeroTelefono = null;

	/**
	 * True while an earlier disposition is being repeated; indietroPagamento then keeps the phone
	 * fields and the operator disabled.
	 */
	private boolean ripeti = false;

	/**
	 * Set to true by gestisciBeneficiarioDaRubrica whenever arguments exist, and by a selection
	 * from the address book.
	 */
	private Boolean addFromRubrica = false;

    /**
     * True when the user types the number. The repeat and address-book paths set it to false, and
     * indietroPagamento restores rubrica mode only when it is true.
     */
    private boolean mManualMode = true;

	/**
	 * Built by setValidation from onCreateView, so onGestoreSelected and validaProsegui need the
	 * view to have been created first.
	 */
	public FormValidator validationHandler;

	/**
	 * Set by riempiRapporti when exactly one account exists; enableRapportiSelector then uses the
	 * single-account calls.
	 */
	private boolean singoloRapporto = false;

	/**
	 * Result of the latest suspension event; together with checkNotComplete it decides the host's
	 * isPagareFlowActive.
	 */
	private boolean isServizioSospeso = false;

    /**
     * True after switchPhoneNumberInDeleteMode, when the number came from a contact or a repeat
     * and is shown masked with a reset button. Rubrica mode sets it back to false.
     */
    private boolean mIsIndeleteMode;

	@Override
	public ArrayList<RiepilogoKeyValues> generaListaKeyValues() {
		long nowNumber = System.currentTimeMillis();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		String now = dateFormat.format(nowNumber);

		// Rows in order: account, operator, phone, amount, an optional commission row, then the
		// total. It needs a selected account, a selected operator and a loaded amount list indexed
		// by selectedTaglio, as after switchToSecondStep.
		ArrayList<RiepilogoKeyValues> riepilogo = new ArrayList<>();
		RiepilogoKeyValues rkv = new RiepilogoKeyValues(getResources().getString(R.string.ricarica_telefonica_riepilogo_conto), selectorRapportoDispositiva.selectedRapporto.getLabel());
		riepilogo.add(rkv);
		rkv = new RiepilogoKeyValues(getResources().getString(R.string.ricarica_telefonica_riepilogo_operatore), selectorGestoreTelefonico.gestoreSelected.getNomeOperatore());
		riepilogo.add(rkv);
        // Prefix and number are joined with a space, e.g. "333" and "1234567" give "333 1234567".
        String cell = prefissoTelefono + " " + numeroTelefono;
        // In delete mode the summary masks the phone just as the fields do.
        if (isInDeleteMode()) cell = StringMasker.maskTwoPartValue(prefissoTelefono + " " + numeroTelefono);
        rkv = new RiepilogoKeyValues(getResources().getString(R.string.ricarica_telefonica_riepilogo_cell), cell);
		riepilogo.add(rkv);
		rkv = new RiepilogoKeyValues(getResources().getString(R.string.ricarica_telefonica_riepilogo_importo), TextSpanFormatter.formatAmount(tagli.getTagliOperatori().get(selectedTaglio).getImporto()) + " " + getResources().getString(R.string.dispositive_riepilogo_divisa));
		riepilogo.add(rkv);
		// The commission row is added only when the selected amount carries a commission.
		if(tagli.getTagliOperatori().get(selectedTaglio).getCommissione() != null) {
			rkv = new RiepilogoKeyValues(getResources().getString(R.string.ricarica_telefonica_riepilogo_commissioni), TextSpanFormatter.formatAmount(tagli.getTagliOperatori().get(selectedTaglio).getCommissione()) + " " + getResources().getString(R.string.dispositive_riepilogo_divisa));
			riepilogo.add(rkv);
		}
		rkv = new RiepilogoKeyValues(getResources().getString(R.string.ricarica_telefonica_riepilogo_importo_totale), TextSpanFormatter.formatAmount(tagli.getTagliOperatori().get(selectedTaglio).getImportoTotale()) + " " + getResources().getString(R.string.dispositive_riepilogo_divisa));
		riepilogo.add(rkv);
		return riepilogo;
	}

	@Override
	public Serializable generaVerificaDispositivaRequest() {
		// Uses the same operator and amount as the summary rows.
		VerificaTelsaLiaRequest verificaTelsaLiaRequest = new VerificaTelsaLiaRequest();
		verificaTelsaLiaRequest.setOperatoreTelefonico(selectorGestoreTelefonico.gestoreSelected);
		verificaTelsaLiaRequest.setTaglioOperatore(tagli.getTagliOperatori().get(selectedTaglio));
		// The parts are concatenated without a separator, e.g. "333" + "1234567" gives
		// "3331234567", unlike the spaced summary value.
		verificaTelsaLiaRequest.setNumeroTelefono(prefissoTelefono + numeroTelefono);
		return verificaTelsaLiaRequest;
	}

	public void gestisciDisposizioneRipeti(TelsaLiaFragment telsaLiaFragment) {
		final Bundle args = getArguments();

		// The repeat flags are set before setup starts. isPagareFlowActive is computed from the
		// current field contents and suspension flag.
		mScrollToResume = false;
		ripeti = true;
        mManualMode = false;
        boolean disableDisposiveButtons = (checkNotComplete() || isServizioSospeso);
        ((LandingPageActivity) getActivity()).isPagareFlowActive = !disableDisposiveButtons;
		// The listener must be registered before setupDisposizione, which reports completion
		// through it.
		telsaLiaViewModel.setOnDisposizioneSetupCompleteListener(new TelsaLiaViewModel.OnDisposizioneSetupCompleteListener() {

			@Override
			public void onSetupComplete(RipetiTelsaLiaResponse telsaLiaResponse) {
				// Raw values are stored right away, so requests and summary use the unmasked
				// number.
				prefissoTelefono = telsaLiaViewModel.getDisposizione().getTelefono().getPrefisso();
				numeroTelefono = telsaLiaViewModel.getDisposizione().getTelefono().getNumero();
                // The field updates are posted to mHandler, so they run later on the handler's
                // thread, while the account and operator requests below start immediately.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Masking works on this copy array, so the fields show masked text while
                        // the raw values stay in the two fields of this class.
                        String[] prefAndNumber = {telsaLiaViewModel.getDisposizione().getTelefono().getPrefisso(),
                            telsaLiaViewModel.getDisposizione().getTelefono().getNumero()
                        };
                        StringMasker.maskPairInPlace(prefAndNumber);
                        prefissoET.setText(prefAndNumber[0]);
                        numeroET.setText(prefAndNumber[1]);
                        fieldDisabledAferRipeti();
                        switchPhoneNumberInDeleteMode();
                    }
                });
				// With a disposition loaded, riempiRapporti also fetches operators for the
				// disposition's phone once the accounts arrive.
				effettuaChiamata();
				// The repeat arguments hold no beneficiary entry, so gestisciBeneficiarioDaRubrica
				// returns false here and the plain operator request runs too.
				if(!gestisciBeneficiarioDaRubrica()) effettuaChiamataOperatori();
			}

		});
		// Key written by the newInstance overload that takes a DettaglioTelsaLiaResponse.
		telsaLiaViewModel.setupDisposizione(this, (DettaglioTelsaLiaResponse) args.getSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DISPOSIZIONE"));
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builds the component by hand and injects each dependency. The managers and
		// DispositivaViewModel go to the base classes; telsaLiaViewModel comes from its module
		// factory. All of this must happen before onCreateView, which uses both view models.
		DaggerAppComponent.Builder componentBuilder = DaggerAppComponent.builder();
		componentBuilder.applicationModule = new ViewModelModule(this);
		componentBuilder.managerModule = new ManagerModule();
		DaggerAppComponent component = componentBuilder.build();
		AddInRubricaFragment_MembersInjector.injectMDispositiveManager(this, component.dispositiveManager.get());
		AddInRubricaFragment_MembersInjector.injectMRubricaManager(this, component.newRubricaManager());
		AddInRubricaFragment_MembersInjector.injectMDataManager(this, component.dataManager.get());
		DispositivaFragment_MembersInjector.injectDispositivaViewModel(this, component.createDispositivaViewModel());
		TelsaLiaFragment_MembersInjector.injectTelsaLiaViewModel(this, ViewModelModule_ProvideTelsaLiaViewModelFactory.provideTelsaLiaViewModel(component.applicationModule,
				component.newTelsaLiaManager(),
				component.dispositiveManager.get(),
				component.dataManager.get(),
				component.utenteManager.get()
		));
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		// Class.cast throws ClassCastException when the host is not a LandingPageActivity. The
		// host is flagged as running a custom flow.
		LandingPageActivity landingPage = LandingPageActivity.class.cast(getActivity());
		landingPage.hasCustomFlow = true;
	}

	@Override
	public void onGestoreSelected(GestoreTelefonico gestoreTelefonico) {
		// Records the choice, clears the operator error and recomputes whether the host flow may
		// go on.
		mCurrentGestoreTelefonico = gestoreTelefonico;
		selectorGestoreTelefonico.setGestoreSelected(gestoreTelefonico, false);
		validationHandler.resetField(R.id.ricarica_telefonica_error_operatore);
		((LandingPageActivity)getActivity()).isPagareFlowActive = !checkNotComplete() && !isServizioSospeso;
		// Any non-null choice hides the amount panel and drops the loaded amounts, so amounts are
		// fetched again for the new operator.
		if (gestoreTelefonico != null) {
			hideImporto(true);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Starts in rubrica mode, with the fields editable and the address-book button shown; the
		// trusted-beneficiary box is hidden.
		switchPhoneNumberInRubricaMode(true);
		evaluateBeneficiariFidatiEnabled(false);

		// Tied to the view lifecycle. Each unhandled event decides whether the form is blocked or
		// its init requests start.
		telsaLiaViewModel.getSospensioneLiveData().observe(getViewLifecycleOwner(), eventSospensione -> onVerificaSospensione(eventSospensione));

		// Returns to manual entry. Emptying the prefix fires its watcher, which switches back to
		// rubrica mode; resetComponent(true) then re-enables the inputs.
		resetButton.setOnClickListener(viewForRubric -> {
            mManualMode = true;
            prefissoET.setText("");
            numeroET.setText("");
            selectorGestoreTelefonico.setGestoreSelected(null,false);
            ripeti = false;
            resetComponent(true);
            enableAddInRubricaSwitch(true);
        });

        // Opens the address book filtered on phone numbers; the chosen detail arrives in
        // onRubricaDetailSelected.
        rubricaButton.setOnClickListener(viewForRubric -> {
             openDetailedRubrica(RubricaActivity.RubricaDetailType.NUMERO_DI_TELEFONO.getDetailType());
        });
		prefissoET.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
            // Rubrica mode comes back only once the prefix field is empty.
            if (s.toString().isEmpty() && SpanUtils.isEmpty(prefissoET)) {
                switchPhoneNumberInRubricaMode(true);
            }
            // Text containing "*" is not copied, so the raw value stored alongside masked display
            // text survives.
            if (!s.toString().contains("*")) {
                prefissoTelefono = s.toString();
            }
			}

		});

		numeroET.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
            if (s.toString().isEmpty() && SpanUtils.isEmpty(prefissoET)) {
                switchPhoneNumberInRubricaMode(true);
            }
            // Same rule as the prefix watcher: text with "*" leaves numeroTelefono unchanged.
            if (!s.toString().contains("*")) {
                numeroTelefono = s.toString();
            }
			}

		});

		final Bundle args = getArguments();
		// Beneficiary path. Only a Telefono argument fills the label and switches the fields to
		// disabled and delete mode; any other type only turns manual mode off.
		if (args != null && args.getSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_BENEFICIARIO") != null) {
			mManualMode = false;
            if (args.getSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_BENEFICIARIO") instanceof Telefono) {
				final Telefono telefono = (Telefono) args.getSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_BENEFICIARIO");
				// Label example: name "Home" and alias "Mobile" give "Home: Mobile"; an empty name
				// gives just "Mobile".
				String contactName = args.getString("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DENOMINAZIONE", "");
                if (Utils.hasText(contactName)) {
					contactName = SpanUtils.concat(contactName, ": ");
                }
				contactName = SpanUtils.builder(contactName).append(telefono.getAlias()).toString();
				setInDisabledMode(contactName, telefono);

				switchPhoneNumberInDeleteMode();

                // DisableFieldsRunnable is posted with a 500 ms delay instead of running now.
                mHandler.postDelayed(new DisableFieldsRunnable(this), 500);
            }
        }
		// Captured so the anonymous listener can pass this fragment to verificaSospensione.
		final TelsaLiaFragment rtf = this;

		((PagareFragment) mParentFragment).registerStepsScrollListener(new NoOpScrollListener() {

			// The suspension check is requested again only when the fragment is still added and on
			// the first downward scroll that is still under 200 px. On an active service, the
			// event then runs effettuaChiamateInitForm again.
			@Override
			public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, ScrollState scrollState) {
				if (isAdded()) {
					if (firstScroll && scrollState == ScrollState.DOWN && scrollY < 200) {
						telsaLiaViewModel.verificaSospensione(rtf);
					}
				}

			}

		});

		// Beneficiari fidati
		mBeneficiarioFidatoViewModel.setCheckboxTexts(getBeneficiarioFidatoCheckboxText(), getBeneficiarioFidatoInfoText());
		// The fragment serves as the TooltipShower for the trusted-beneficiary info. Validators
		// are set up after the texts and the enabler are in place.
		mBeneficiarioFidatoViewModel.tooltipEnabler = this;
		mBeneficiarioFidatoViewModel.setupValidators();
	}

	@OnClick(R.id.ricarica_cell_button_prosegui)
	public void proseguiPagamento() {
		// There are three outcomes. If the add-to-address-book toggle is checked, a homonymy check
		// runs and continues in onNoHomonymy or onOverwriteVerificationCompleted. If a contact
		// update is pending and the trusted option is on, the homonymy step is bypassed. Otherwise
		// the flow goes on with address book saving off.
		if (validaProsegui()) {
			if (isAddInRubricaEnabled() && mAddInRubricaToggle.checked) {
            manageHomonymyChecked();
			} else if (mDettaglioContattoResponseToUpdate != null && mBeneficiarioFidatoViewModel.state.enabled) {
				updateHomonymyBypass(mDettaglioContattoResponseToUpdate);
			} else {
            setRubricaOff(false);
            setmBfe(null);
				onProseguiPressed(this, true);
			}
		}
	}

	public void recuperaTagli(final GestoreTelefonico gestoreTelefonico) {
		// The request takes the operator, the raw phone parts and the selected account id;
		// enableImporto checks beforehand that an account is selected.
		TagliOperatoriRequest tagliRequest = new TagliOperatoriRequest();
		tagliRequest.setIdOperatore(gestoreTelefonico.getIdOperatore());
		tagliRequest.setNomeOperatore(gestoreTelefonico.getNomeOperatore());
		tagliRequest.setPrefissoTelefono(prefissoTelefono);
		tagliRequest.setNumeroTelefono(numeroTelefono);
		tagliRequest.setIdConto(selectorRapportoDispositiva.selectedRapporto.getId());
		showProgressDialog();
		Observable<TagliTelsaLiaResponse> tagliObservable = telsaLiaViewModel.recuperaTagli(tagliRequest);
		tagliObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber<TagliTelsaLiaResponse>(this, true) {

			@Override
			public void onNext(TagliTelsaLiaResponse t) {
				// The amounts are stored here and registered with the view model before the UI
				// moves to the second step.
				tagli = t;
				telsaLiaViewModel.registraTagli(tagli);
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						switchToSecondStep();
						// In delete mode with an amount from the disposition, the amount equal to
						// it is preselected. The last match wins, and with no match index 0 stays.
						if (telsaLiaViewModel.getDisposizione() != null && telsaLiaViewModel.getDisposizione().getImporto() != null && isInDeleteMode()) {
							int index = 0;
							for (int idx = 0; idx < tagli.getTagliOperatori().size(); idx++) {
								TagliOperatori operatore = tagli.getTagliOperatori().get(idx);
								// compareTo ignores scale, so 10.0 and 10.00 match where equals
								// would not.
								if (telsaLiaViewModel.getDisposizione().getImporto().getImporto().compareTo(operatore.getImporto()) == 0) {
									index = idx;
								}
							}
							aggiornaImporto(index);
						}
					}

				});

			}

			@Override
			public void onError(Throwable e) {
				// The dialog is hidden before BPSSubscriber's own error handling runs.
				e.printStackTrace();
				hideProgressDialogThreadUI();
				super.onError(e);
			}

		});
	}

	@Override
	public void registerFieldsForEmptyCheck() {
		// These four views are the fields the base class checks for emptiness.
		registerFieldForEmptyCheck(selectorRapportoDispositiva.rapporto);
		registerFieldForEmptyCheck(numeroET);
		registerFieldForEmptyCheck(prefissoET);
		registerFieldForEmptyCheck(importoRicarica);
	}

	public void setValidation() {
		// Five entries: prefix and number together, prefix alone, number alone, operator selector
		// and account selector. The three phone entries share one error view, and the prefix and
		// number entries share one message.
		validationHandler = new FormValidator(getActivity());
		int[] ids = new int[]{R.id.prefisso_telefonico_ricarica, R.id.numero_telefonico_ricarica};
		ErrorIndicator ei = new ErrorIndicator(getActivity(), ids, PhoneFieldsFilledValidator.instance, R.id.ricarica_telefonica_error_numero, getResources().getString(R.string.dispositive_validation_dati_assenti));
		validationHandler.entries.add(ei);

		ei = new ErrorIndicator(getActivity(), R.id.prefisso_telefonico_ricarica, ThreeDigitValidator.instance, R.id.ricarica_telefonica_error_numero, getResources().getString(R.string.ricarica_cell_error));
		validationHandler.entries.add(ei);

		ei = new ErrorIndicator(getActivity(), R.id.numero_telefonico_ricarica, SixOrSevenDigitValidator.instance, R.id.ricarica_telefonica_error_numero, getResources().getString(R.string.ricarica_cell_error));
		validationHandler.entries.add(ei);

		ei = new ErrorIndicator(getActivity(), R.id.selector_operatore_telefonico, OperatorPresentValidator.instance, R.id.ricarica_telefonica_error_operatore, getResources().getString(R.string.dispositive_validation_dati_assenti));
		validationHandler.entries.add(ei);

		ei = new ErrorIndicator(getActivity(), R.id.selector_rapporto_dispositiva, RapportoAddebitoValidator.instance, R.id.ricarica_telefonica_error_rapporto, getResources().getString(R.string.dispositive_validation_dati_assenti));
		validationHandler.entries.add(ei);

	}

	/*
	* Begin TooltipShower implementation
	* */
	@Override
	public void showTooltip(View anchor, View target, int colorRes) {
		// After the existing tooltips are hidden, a new one is added only if the container has no
		// children left.
		tooltipContainer.hideTooltips();
		if (tooltipContainer.getChildCount() == 0) {
			int screenHeight = getScreenHeight(getContext());
			int[] coords = { 0, 0 };
			anchor.getLocationOnScreen(coords);
			// 48 = sopra l'ancora, 80 = sotto l'ancora
			int gravity = coords[1] > screenHeight/2 ? 48 : 80;
			ToolTipContainer.ToolTipBuilder builder = new ToolTipContainer.ToolTipBuilder(getContext());
			builder.anchor = anchor;
			builder.gravity = gravity;
			// The color resource is resolved to an int and assigned to pointerSize.
			builder.pointerSize = ContextCompat.getColor(getContext(), colorRes);
			builder.size = 15;
			builder.target = target;
			builder.animated = true;
			ToolTipContainer toolTip = builder.build();
			tooltipContainer.addTooltip(toolTip);
		}
	}

	@Override
	public void willShow(boolean willShow) {
	}

	/*
	* End TooltipShower implementation
	* */

	@Override
	public String getTagText() {
		return null;
	}

	private void effettuaChiamata() {
		// Loads the debit accounts, stores them in the view model and fills the selector on the UI
		// thread.
		showProgressDialogThreadUI();
		Observable<ElencoRapportiAddebito> chiamata = telsaLiaViewModel.richiamaDispositive();
		chiamata.observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber<ElencoRapportiAddebito>(this, true) {

			@Override
			public void onNext(ElencoRapportiAddebito rapporti) {
				telsaLiaViewModel.registraRapportiDispositiva(rapporti);
				riempiRapporti();
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				hideProgressDialog();
				super.onError(e);
			}
		});
	}

	private void effettuaChiamataOperatori() {
		showProgressDialogThreadUI();
		Observable<OperatoriTelsaLiaResponse> chiamata = telsaLiaViewModel.recuperaOperatori();
		chiamata.observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber<OperatoriTelsaLiaResponse>(this, true) {

			@Override
			public void onNext(OperatoriTelsaLiaResponse t) {
				operatori = t;
				telsaLiaViewModel.registraOperatori(operatori);
				// Preselection is posted to mHandler, so it runs after this callback returns.
				mHandler.post(new PreselectOperatorTask(TelsaLiaFragment.this));
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				super.onError(e);
				hideProgressDialog();
			}

		});
	}

	private void enableNumberFieldButtons(boolean enabled) {
		// Toggles both the reset and the address-book icons next to the phone fields.
		resetButton.setEnabled(enabled);
		rubricaButton.setEnabled(enabled);
	}

	private void enableRapportiSelector(boolean enabled) {
		// With several accounts read-only is the inverse of enabled; with a single account the
		// single-account call is used and read-only follows enabled.
		if (!singoloRapporto) {
			selectorRapportoDispositiva.setAbilitato(enabled);
			selectorRapportoDispositiva.setReadOnly(!enabled);
		} else {
			selectorRapportoDispositiva.setAbilitatoRapportoSingolo(enabled, false);
			selectorRapportoDispositiva.setReadOnly(enabled);
		}

	}

	private void fieldDisabledAferRipeti() {
		// Locks the phone fields and the operator selector; the account selector is not touched.
		prefissoET.setEnabled(false);
		numeroET.setEnabled(false);
		selectorGestoreTelefonico.setAbilitato(false);
		selectorGestoreTelefonico.setEnabledState(false);
	}

	public final void gestioneOKChiamataOperatori(OperatoriTelsaLiaResponse operatori) {
		// The fragment is both listeners passed to the selector, so choices come back through
		// onGestoreSelected.
		selectorGestoreTelefonico.setListaOperatori(operatori.getOperatoriTelefonici(), this, this, getFragmentManager());
	}

	private void gestioneOKChiamataOperatoriDaDisposizione(final OperatoriTelsaLiaResponse operatori, final it.bps.scrigno.entities.dispositive.Telefono telefono) {
		// The operator preselection for a disposition phone runs on the UI thread.
		getActivity().runOnUiThread(new SetOperatorsByOperatorRunnable(this, operatori, telefono));
	}

	private void gestioneOKChiamataOperatoriDaRubrica(final OperatoriTelsaLiaResponse operatori, final Telefono target) {
		// The preselection by the contact's operator code runs on the UI thread.
		getActivity().runOnUiThread(new SetOperatorsByCodeRunnable(this, operatori, target));
	}

	private boolean gestisciBeneficiarioDaRubrica() {
		// The method returns true only when a beneficiary argument exists, of any type, but fills
		// the form only for a Telefono. addFromRubrica becomes true whenever there are arguments
		// at all, including repeat arguments.
		final Bundle args = getArguments();
		if (args != null) {
			addFromRubrica = true;
			if (args.getSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_BENEFICIARIO") != null) {
				if (args.getSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_BENEFICIARIO") instanceof Telefono) {
					final Telefono telefono = (Telefono) args.getSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_BENEFICIARIO");
					riempiTelsaLia(telefono);
				}
				return true;
			}
		}
		return false;
	}

	private void gestisciOperatori(final Telefono telefono) {
		// Fetches the operators and then preselects the contact's operator through
		// gestioneOKChiamataOperatoriDaRubrica.
		showProgressDialog();
		Observable<OperatoriTelsaLiaResponse> chiamata = telsaLiaViewModel.recuperaOperatori();
		chiamata.observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber<OperatoriTelsaLiaResponse>(this, true) {

			@Override
			public void onNext(OperatoriTelsaLiaResponse t) {
				operatori = t;
				telsaLiaViewModel.registraOperatori(operatori);
				gestioneOKChiamataOperatoriDaRubrica(operatori, telefono);
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				super.onError(e);
				hideProgressDialogThreadUI();
			}

		});
	}

	private void gestisciOperatoriDaDisposizione(final it.bps.scrigno.entities.dispositive.Telefono telefono) {
		// Same as gestisciOperatori, but it preselects from the disposition's phone.
		showProgressDialog();
		Observable<OperatoriTelsaLiaResponse> chiamata = telsaLiaViewModel.recuperaOperatori();
		chiamata.observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber<OperatoriTelsaLiaResponse>(this, true) {

			@Override
			public void onNext(OperatoriTelsaLiaResponse t) {
				operatori = t;
				telsaLiaViewModel.registraOperatori(operatori);
				gestioneOKChiamataOperatoriDaDisposizione(operatori, telefono);
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				super.onError(e);
				hideProgressDialogThreadUI();
			}

		});
	}

	private void hideImporto(boolean clearValues) {
		// true hides the panel and empties the amount list while keeping the tagli object, so
		// validazione fails until the amounts are fetched again; false only shows the panel.
		containerImporto.setVisibility(clearValues ? View.GONE : View.VISIBLE);
		if (clearValues && tagli != null) {
			tagli.setTagliOperatori(null);
		}
    }

	private void initView() {
		setValidation();
	}

	private void lockComponent(boolean lock) {
		// lock=true is used on the second step: account, operator and phone are disabled, the
		// address-book switch and the field buttons are turned off.
		selectorRapportoDispositiva.setAbilitato(!lock);
		selectorGestoreTelefonico.setAbilitato(!lock);
		prefissoET.setEnabled(!lock);
		numeroET.setEnabled(!lock);
		selectorRapportoDispositiva.setReadOnly(lock);
		selectorGestoreTelefonico.setEnabledState(!lock);
		setAddInrubricaEnabled(!lock, getOmonimia(), null, null);
		enableNumberFieldButtons(!lock);
	}

    /**
     * Metodo invocato quando l'utente sceglie di aggiungere un contatto in rubrica. In tale contesto si deve
     * mandare una richiesta per verificare la presenza di contatti omonimi.
     */
    private void manageHomonymyChecked() {
        // The contact comes from the homonymy form fields and holds one phone built from the raw
        // parts and the current operator's id, so an operator must already have been chosen or
        // matched.
        final String phoneNumberPrefix = prefissoTelefono;
        final String phoneNumber = numeroTelefono;
        final DettaglioContattoResponse contattoToAdd = new DettaglioContattoResponse();
        contattoToAdd.setNome(getHomonymyNomeFieldText());
        contattoToAdd.setCognome(getHomonymyCognomeFieldText());
        contattoToAdd.setRagioneSociale(getHomonymyRagioneSocialeFieldText());
        contattoToAdd.setNaturaGiuridica(getHomonymyNaturaGiuridicaFieldText());
        DettagliModificabili dettagliModificabili = new DettagliModificabili();
        ArrayList<Telefono> listaTelefoni = new ArrayList<>();
        Telefono telefono = new Telefono();
        telefono.setCodiceOperatore(mCurrentGestoreTelefonico.getIdOperatore());
        telefono.setPrefisso(phoneNumberPrefix);
        telefono.setNumero(phoneNumber);
        listaTelefoni.add(telefono);
        dettagliModificabili.setTelefoni(listaTelefoni);
        contattoToAdd.setDettagliModificabili(dettagliModificabili);
        checkHomonymy(contattoToAdd);
    }

	/**
	 * Disposition argument: effettuaChiamateInitForm takes the repeat path.
	 */
	public static TelsaLiaFragment newInstance(DettaglioTelsaLiaResponse disposizione, ScrollingNestedParentFragment snpf) {
		TelsaLiaFragment f = new TelsaLiaFragment();
		f.setTargetFragment(snpf, DEFAULT_REQUEST_CODE);
		Bundle args = new Bundle();
		args.putSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DISPOSIZIONE", disposizione);
		f.setArguments(args);
		return f;
	}

	/**
	 * Phone and contact-name arguments: onViewCreated builds the label and the address-book path
	 * prefills the fields.
	 */
	public static TelsaLiaFragment newInstance(Telefono telefono, String contactName, ScrollingNestedParentFragment snpf) {
		TelsaLiaFragment f = new TelsaLiaFragment();
		f.setTargetFragment(snpf, DEFAULT_REQUEST_CODE);
		Bundle args = new Bundle();
		args.putSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_BENEFICIARIO", telefono);
		args.putString("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DENOMINAZIONE", contactName);
		f.setArguments(args);
		return f;
	}

	/**
	 * No arguments: manual entry.
	 */
	public static TelsaLiaFragment newInstance(ScrollingNestedParentFragment snpf) {
		TelsaLiaFragment f = new TelsaLiaFragment();
		f.setTargetFragment(snpf, DEFAULT_REQUEST_CODE);
		return f;
	}

	private void resetComponent(boolean enable) {
		// Used by the reset button. The address-book switch is always turned off here, and the
		// reset icon then re-enables it.
		selectorRapportoDispositiva.setAbilitato(enable);
		selectorGestoreTelefonico.setAbilitato(enable);
		prefissoET.setEnabled(enable);
		numeroET.setEnabled(enable);
		selectorRapportoDispositiva.setReadOnly(!enable);
		selectorGestoreTelefonico.setEnabledState(!enable);
		setAddInrubricaEnabled(false, getOmonimia(), null, null);
		enableNumberFieldButtons(enable);
	}

	private void riempiRapporti() {

		// The runnable runs only when the fragment still has an activity.
		Runnable uiRunnable = new Runnable() {

			@Override
			public void run() {
				selectorRapportoDispositiva.setListaRapporti(telsaLiaViewModel.getRapporti(), TelsaLiaFragment.this, getFragmentManager());
				// With a disposition, the account whose id matches ignoring case is selected and
				// the operators for its phone are fetched; otherwise the first account is
				// selected.
				if (!telsaLiaViewModel.getRapporti().isEmpty()) {
					if (telsaLiaViewModel.getDisposizione() != null) {
						for (RapportoAddebito rapporto : telsaLiaViewModel.getRapporti()) {
							if (telsaLiaViewModel.getDisposizione().getRapporto().getIdRapporto().equalsIgnoreCase(rapporto.getId())) {
								selectorRapportoDispositiva.setRapportoSelected(rapporto);
							}
						}
						gestisciOperatoriDaDisposizione(telsaLiaViewModel.getDisposizione().getTelefono());
					} else {
						selectorRapportoDispositiva.setRapportoSelected(telsaLiaViewModel.getRapporti().get(0));
					}
				}
				// A single account is locked read-only and remembered for enableRapportiSelector.
				if (telsaLiaViewModel.getRapporti().size() == 1) {
					selectorRapportoDispositiva.setReadOnly(true);
					singoloRapporto = true;
				}
			}
		};

		if (getActivity() != null) {
			getActivity().runOnUiThread(uiRunnable);
		}

	}

	private void riempiTelsaLia(Telefono telefono) {
		Runnable riempiRicaricaRunnable = new Runnable() {

			@Override
			public void run() {
				// The raw parts are stored and the masked copy is shown. Each field is filled and
				// disabled only when its part is non-null.
				String[] prefixAndNumber = {telefono.getPrefisso(), telefono.getNumero()};
				prefissoTelefono = telefono.getPrefisso();
				numeroTelefono = telefono.getNumero();
				StringMasker.maskPairInPlace(prefixAndNumber);
				if (telefono.getPrefisso() != null) {
					prefissoET.setText(prefixAndNumber[0]);
					prefissoET.setEnabled(false);
				}
				if (telefono.getNumero() != null) {
					numeroET.setText(prefixAndNumber[1]);
					numeroET.setEnabled(false);
				}
				// Operators are fetched so that the contact's operator can be preselected.
				gestisciOperatori(telefono);
			}

		};
		getActivity().runOnUiThread(riempiRicaricaRunnable);
	}

	private void showButtonsProsegui(boolean enable) {
		// true shows only Prosegui; false shows Esegui and Indietro.
		proseguiButton.setVisibility(enable ? View.VISIBLE : View.GONE);
		eseguiButton.setVisibility(!enable ? View.VISIBLE : View.GONE);
		indietroButton.setVisibility(!enable ? View.VISIBLE : View.GONE);
	}

	private void switchPhoneNumberInDeleteMode() {
		// The address-book listener is removed, not only hidden, and adding to the address book is
		// disabled while the number comes from a contact.
		resetButton.setVisibility(View.VISIBLE);
		rubricaButton.setVisibility(View.GONE);
		rubricaButton.setOnClickListener(null);
		enableAddInRubricaSwitch(false);
		mIsIndeleteMode = true;
	}

    /**
     * Configura i controlli alla pressione di resetta campi o ricerca in rubrica.
	 */
	private void switchPhoneNumberInRubricaMode(boolean setupOldListeners) {
		// Clears the trusted flag and re-enables the inputs. The address-book listener is attached
		// again because delete mode removed it; setupMeasures runs only when the flag is true.
		isContattoTrusted = false;
		numeroET.setEnabled(true);
		prefissoET.setEnabled(true);
		selectorGestoreTelefonico.setAbilitato(true);
        mAddInRubricaToggle.setDisabilitato(false);
        resetButton.setVisibility(View.GONE);
        rubricaButton.setVisibility(View.VISIBLE);
        rubricaButton.setOnClickListener(viewForRubric -> {
		openDetailedRubrica(RubricaActivity.RubricaDetailType.NUMERO_DI_TELEFONO.getDetailType());
		});
		setInEnabledMode();
        if (setupOldListeners) setupMeasures();
        enableAddInRubricaSwitch(true);
        mIsIndeleteMode = false;
    }

    /**
     * Se l'operatore ha tagli disponibili mostra la scelta dell'importo e blocca i campi,
     * altrimenti azzera l'operatore selezionato.
     */
	private void switchToSecondStep() {
		// An empty or missing list clears the operator selection and keeps the first step.
		if (tagli.getTagliOperatori() == null || tagli.getTagliOperatori().isEmpty()) {
			selectorGestoreTelefonico.setGestoreSelected(null,true);
			containerImporto.setVisibility(View.GONE);
			return;
		}
		containerImporto.setVisibility(View.VISIBLE);
		// On the second step the inputs are locked, Esegui and Indietro replace Prosegui, and the
		// first amount is shown.
		lockComponent(true);
        showButtonsProsegui(false);
		aggiornaImporto(0);
	}

	private boolean validaProsegui() {
		// Runs every entry built in setValidation; the result gates proseguiPagamento.
		return validationHandler.validate();
	}

	@OnClick(R.id.next_importo)
	public void onClickNextImporto() {
		// The next and previous arrows are disabled at the ends of the list by aggiornaImporto, so
		// the index normally stays in range.
		aggiornaImporto(selectedTaglio + 1);
	}

	@OnClick(R.id.prev_importo)
	public void onClickPrevImporto() {
		aggiornaImporto(selectedTaglio - 1);
	}

	@Override
	public void beginOperation() {
		// Passes the selected operator; enableImporto falls back to the selector anyway when it is
		// null.
		enableImporto(selectorGestoreTelefonico.gestoreSelected);
	}

	@Override
	public boolean checkNotComplete() {
		// True only when both fields are empty, so filling one field already counts as complete
		// for isPagareFlowActive.
		return SpanUtils.isEmpty(prefissoET) && SpanUtils.isEmpty(numeroET);
	}

	@Override
	public RiepilogoDispositivaFragment generateRiepilogo() {
        // The parent fragment must be a PagareFragment, or the cast fails.
        return RiepilogoTelsaLiaFragment.newInstance((PagareFragment) mParentFragment);
	}

	@Override
	public void clear() {
		// Returns to the first step: empty fields, no operator, the amounts dropped and only
		// Prosegui shown.
		super.clear();
		prefissoET.setText("");
		numeroET.setText("");
		selectorGestoreTelefonico.setGestoreSelected(null,true);
		containerImporto.setVisibility(View.GONE);
		if (tagli != null) {
			tagli.setTagliOperatori(null);
		}
		showButtonsProsegui(true);
		evaluateBeneficiariFidatiEnabled(false);
	}

	public void effettuaChiamateInitForm() {
		// The disposition argument selects the repeat path; otherwise the accounts are loaded, and
		// the operators too unless a beneficiary argument prefills the form.
		final Bundle args = getArguments();
		if (args != null && args.getSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DISPOSIZIONE") != null) {
            gestisciDisposizioneRipeti(this);
		} else {
			effettuaChiamata();
			if(!gestisciBeneficiarioDaRubrica()) effettuaChiamataOperatori();
		}
    }

	@OnClick(R.id.ricarica_cell_button_esegui)
	public void eseguiPagamento() {
		esegui();
	}

	@OnClick(R.id.ricarica_cell_button_indietro)
	public void indietroPagamento() {
		// Back to the first step: the amounts are dropped, the account and field buttons are
		// re-enabled and adding to the address book becomes possible again.
		hideImporto(true);
		enableNumberFieldButtons(true);
		enableRapportiSelector(true);
		selectorGestoreTelefonico.setEnabledState(false);
		showButtonsProsegui(true);
		setAddInrubricaEnabled(true, false, null, null);

		// In repeat mode the phone and the operator stay locked.
		if (ripeti) {
			fieldDisabledAferRipeti();
		}
        // Only manual entry goes back to rubrica mode, and without calling setupMeasures again.
        if (mManualMode) switchPhoneNumberInRubricaMode(false);
		// The scroll to the disposition runs after a 200 ms delay.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				mParentFragment.scrollToDisposizione(true, true, false);
			}

		} , 200);
	}

	private void enableImporto(GestoreTelefonico gestoreSelected) {
		if (gestoreSelected == null) {
			gestoreSelected = selectorGestoreTelefonico.gestoreSelected;
		}
		// The amounts are fetched only with an operator, both phone fields non-empty and an
		// account selected; otherwise the panel is hidden and the amounts are dropped. Example: an
		// empty number field hides the panel.
		if (gestoreSelected == null || prefissoET.getText().length() <= 0 || numeroET.getText().length() <= 0 || selectorRapportoDispositiva.selectedRapporto == null) {
			hideImporto(true);
			return;
		}
		if (!this.ripeti && !addFromRubrica) {
			ripeti = false;
		}
		recuperaTagli(gestoreSelected);
	}

	@Override
	public void onRapportoSelected(Object o) {
		// The selector passes an Object, which must be a RapportoAddebito.
		selectorRapportoDispositiva.setRapportoSelected((RapportoAddebito) o);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The one-time setup marks this as the first step with add-to-address-book on, builds the
		// validators and requests the suspension state that starts the init chain.
		super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_ricarica_telefonica, container, false);
			ButterKnife.bind(this, rootView);
			dispositivaViewModel.setFromThirdStep(false);
			dispositivaViewModel.setIsAddInRubrica(true);
			dispositivaViewModel.setRiepilogoStep(false);
			initView();
			telsaLiaViewModel.verificaSospensione(this);
		}
		return rootView;
	}

	@Override
	public void onNoHomonymy(DettaglioContattoResponse contact) {
		// No homonym found: the contact is kept for saving and the flow goes on.
		setContactToAdd(contact);
		setRubricaOff(false);
        setmBfe(null);
		onProseguiPressed(this, true);
	}

	@Override
	public void onOverwriteButtonPressed(DettaglioContattoResponse detailToUpdate) {
		// The overwrite is verified first; on success onOverwriteVerificationCompleted continues
		// the flow with the updated contact.
		manageOverwriteVerification(detailToUpdate);
	}

	@Override
	public void onOverwriteVerificationCompleted(DettaglioContattoResponse detailToUpdate) {
		setContactToAdd(detailToUpdate);
		setRubricaOff(false);
        setmBfe(null);
		onProseguiPressed(this, true);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mScrollToResume) {
			mScrollToResume = true;
		}
	}

	@Override
	public void onRubricaDetailSelected(BaseDetailData bdd, DettaglioContattoResponse contattoResponse) {
		// Only a Telefono detail is handled. The raw parts are stored, masked text is shown and
		// the contact's operator is matched by code, where the last match wins and no match clears
		// the selection.
		super.onRubricaDetailSelected(bdd, contattoResponse);
		if (bdd != null && bdd instanceof Telefono) {
			addFromRubrica = true;
            mManualMode = false;
            mAddInRubricaToggle.setState(false);
			Telefono telefono = (Telefono) bdd;
			prefissoTelefono = telefono.getPrefisso();
			numeroTelefono = telefono.getNumero();
			String[] prefixAndNumber = { telefono.getPrefisso(), telefono.getNumero() };

			StringMasker.maskPairInPlace(prefixAndNumber);
			try {
				prefissoET.setText(prefixAndNumber[0]);
				numeroET.setText(prefixAndNumber[1]);
				prefissoET.setEnabled(false);
				numeroET.setEnabled(false);
				GestoreTelefonico foundGestore = null;
				for (final GestoreTelefonico gestore : operatori.getOperatoriTelefonici()) {
					if(gestore.getIdOperatore() == telefono.getCodiceOperatore()) {
						foundGestore = gestore;
						mCurrentGestoreTelefonico = gestore;
					}
				}
				selectorGestoreTelefonico.setGestoreSelected(foundGestore, true);
				selectorGestoreTelefonico.setAbilitato(false);
                mAddInRubricaToggle.setDisabilitato(true);
                // The label is the contact name and the alias joined by ": ". A null
                // contattoResponse or operatori list ends in the caught NullPointerException,
                // which skips the rest of this block.
                setInDisabledMode(contattoResponse.getDenominazione() + ": " + telefono.getAlias(), bdd);
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

			// Runs even after a caught exception, so the fields end in delete mode either way.
			switchPhoneNumberInDeleteMode();
		}

	}

	@Override
	public void onRubricaoffProsegui(ValidationException bfe, FeatureView target) {
		// Goes on with address book saving off and keeps the validation error for later steps.
		setRubricaOff(true);
        setmBfe(bfe);
		onProseguiPressed(this, true);
	}

	@Override
	public boolean validazione() {
		// Without loaded amounts the step is invalid; otherwise the address-book data and the
		// trusted-beneficiary state decide.
		if (tagli == null || tagli.getTagliOperatori() == null || tagli.getTagliOperatori().isEmpty()) {
			return false;
		}
		return validateAddInRubrica() && mBeneficiarioFidatoViewModel.isValid();
	}

	@Override
	public void verificaDispositiva() {
		// The request is built from the current state, and the transaction id and the OTP URI are
		// stored with null checks before the summary opens.
		showProgressDialog();
		Observable<VerificaDispositivaChoiceResponse> richiesta = telsaLiaViewModel.verificaRicarica((VerificaTelsaLiaRequest) generaVerificaDispositivaRequest());
		richiesta.observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber<VerificaDispositivaChoiceResponse>(this, true) {

			@Override
			public void onNext(VerificaDispositivaChoiceResponse t) {
				setIdTransazione(t != null ? t.getIdTransazione() : null);
				setUriVasco(t != null && t.getAutenticazioneOtp() != null ? t.getAutenticazioneOtp().getUriVasco() : null);
				setVerificaDispositivaChoiceResponse(t);
				goToRiepilogo();
				hideProgressDialogThreadUI();
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				hideProgressDialogThreadUI();
				super.onError(e);
			}

		});
	}

	public void gestisciRipetiDaConferma() {
		// Goes back from confirmation into repeat mode: the amounts are dropped, the account
		// becomes selectable again and the stored raw phone is shown masked and locked.
		ripeti = true;
		mScrollToResume = false;
		mManualMode = false;
		hideImporto(true);
		selectorRapportoDispositiva.setAbilitato(true);
		selectorRapportoDispositiva.setReadOnly(false);
		String[] prefAndNumber = { prefissoTelefono, numeroTelefono };
		StringMasker.maskPairInPlace(prefAndNumber);
		prefissoET.setText(prefAndNumber[0]);
		numeroET.setText(prefAndNumber[1]);
		showButtonsProsegui(true);
		fieldDisabledAferRipeti();
		switchPhoneNumberInDeleteMode();
	}

	@Override
	public void gestisciDisposizioneRipeti() {

	}

	@Override
	public SpannableStringBuilder getBeneficiarioFidatoCheckboxText() {
		// The checkbox text is styled by TextSpanFormatter over the range given by the Point.
		return TextSpanFormatter.buildStyledString(getActivity(), R.string.trusted_phone, new Point[]{ new Point(0, 13) });
	}

	@Override
	public ArrayList<RiepilogoKeyValues> generaListaKeyValuesDub() {
		return null;
	}

    @Override
    public SpannableStringBuilder getBeneficiarioFidatoInfoText() {
        // Two Points give the ranges of the info string that TextSpanFormatter styles.
        Point[] points = { new Point(29, 38), new Point(72, 111) };
        return TextSpanFormatter.buildStyledString(getActivity(), R.string.ben_fid_description_phone_label, points);
    }

	public boolean isInDeleteMode() { return mIsIndeleteMode; }

	@Override
	public boolean isAddInRubricaEnabled() {
		return true;
    }

	@Override
	public void bindBeneficariFidatiData(ContattoRequest request) {
		// Only the first phone of the request gets the operating limit, and only when the list has
		// elements.
		if (Utils.hasElements(request.getListaTelefoni())) {
			request.getListaTelefoni().get(0).setImportoLimiteOperativo(mBeneficiarioFidatoViewModel.state.amount);
		}
	}

	private void evaluateBeneficiariFidatiEnabled(boolean hasMinimalRequirements) {
		if (mBeneficiarioFidatoViewModel != null) {
			// false also hides the box. The visibility is updated only when adding to the address
			// book is checked, a contact update is pending or a transfer beneficiary argument is
			// present.
			mBeneficiarioFidatoViewModel.showSimple = hasMinimalRequirements;
			if (!hasMinimalRequirements) {
				mBeneficiarioFidatoViewModel.updateVisibility(false);
			}
			if (isAddInRubricaChecked() || mDettaglioContattoResponseToUpdate != null || (getArguments() != null && getArguments().getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_BENEFICIARIO_BONIFICO") != null)) {
				mBeneficiarioFidatoViewModel.updateVisibility(hasMinimalRequirements);
			}
		}
    }

	@Override
	public boolean onBackPressed() {
		// Always reports the back press as consumed.
		return true;
	}

	private void onVerificaSospensione(SingleEvent<SospensioneServiziModel> eventSospensione) {
		// SingleEvent gives its content only once, so a value delivered again after it has been
		// handled is ignored.
		SospensioneServiziModel contentIfNotHandled = eventSospensione.getContentIfNotHandled();
		if(contentIfNotHandled != null) {
			// "SPENTO" shows the banner and blocks the flow. Any other state hides it and starts
			// the init requests again.
			if (contentIfNotHandled.getStatoServizio().equals("SPENTO")) {
				sospensioneServizi.setMessage(getResources().getString(R.string.bonifico_non_disponibile));
				sospensioneServizi.setVisibility(View.VISIBLE);
				isServizioSospeso = true;
				((LandingPageActivity) getActivity()).isPagareFlowActive = (checkNotComplete() || isServizioSospeso) ? false : true;
			} else {
				sospensioneServizi.setVisibility(View.GONE);
				effettuaChiamateInitForm();
				isServizioSospeso = false;
				((LandingPageActivity) getActivity()).isPagareFlowActive = (checkNotComplete() || isServizioSospeso) ? false : true;
			}
		}
	}

	private void aggiornaImporto(int index) {
		// Example with 3 amounts: index 2 shows the third amount, enables the previous arrow and
		// disables the next one, since 2 >= 2. Index 0 disables the previous arrow.
		int size = tagli != null ? tagli.getTagliOperatori().size() : 0;
		if (tagli == null || size <= index) {
			this.importoRicarica.setText("");
		} else {

			selectedTaglio = index;
			TagliOperatori op = tagli.getTagliOperatori().get(selectedTaglio);
			BigDecimal importo = op.getImporto();
			NumberFormat numberFormat = TextSpanFormatter.amountFormat;
			String formatted;
			// The shared formatter is used under a lock on TextSpanFormatter.class, since a
			// NumberFormat is not meant for concurrent use. A formatting failure is logged and
			// falls back to the plain BigDecimal string.
			synchronized (TextSpanFormatter.class) {
				try {
					formatted = TextSpanFormatter.amountFormat.format(importo);
				} catch (Exception e) {
					Logger.e("ERRORE", e, TextSpanFormatter.class);
					formatted = String.valueOf(importo);
				}
			}
			importoRicarica.setText(formatted);
		}
		if (index == 0) {
			prevImporto.setImageResource(R.drawable.indicatore_meno_disabled);
			prevImporto.setEnabled(false);
		} else {
			prevImporto.setImageResource(R.drawable.indicatore_meno_attivo);
			prevImporto.setEnabled(true);
		}
		if (index >= size - 1) {
			nextImporto.setImageResource(R.drawable.indicatore_plus_disabled);
			nextImporto.setEnabled(false);
		} else {
			nextImporto.setImageResource(R.drawable.indicatore_plus_attivo);
			nextImporto.setEnabled(true);
		}
	}

}
