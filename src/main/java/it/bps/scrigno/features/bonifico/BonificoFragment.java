package it.bps.scrigno.features.bonifico;

import de.adorsys.android.securestoragelibrary.SecurePreferences;
import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.AnagraficaCointestatari;
import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.bonifico.Causale;
import it.bps.scrigno.entities.bonifico.Causali;
import it.bps.scrigno.entities.bonifico.CausaliBonificoResponse;
import it.bps.scrigno.entities.bonifico.Nazione;
import it.bps.scrigno.entities.bonifico.VerificaBonificoIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoRequest;
import it.bps.scrigno.entities.bonifico.VerificaBonificoResponse;
import it.bps.scrigno.entities.bonifico.VerificaFattibilitaBonificoRequest;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoIstantaneoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoResponse;
import it.bps.scrigno.entities.dispositive.Importo;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.enumeration.NazioniSee;
import it.bps.scrigno.entities.enumeration.NazioniSeeIgnore;
import it.bps.scrigno.entities.enumeration.TipoAutenticazione;
import it.bps.scrigno.entities.rubrica.BaseDetailData;
import it.bps.scrigno.entities.rubrica.Beneficiario;
import it.bps.scrigno.entities.rubrica.ContattoRequest;
import it.bps.scrigno.entities.rubrica.CoordinateSepa;
import it.bps.scrigno.entities.rubrica.DettagliModificabili;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.AddInRubricaFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaFragment;
import it.bps.scrigno.features.common.DispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.features.rubrica.RubricaActivity;
import it.bps.scrigno.features.rubrica.RubricaHomonymousFragment;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSNazioniAdapter;
import it.bps.scrigno.helpers.ui.BPSSelectorView;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.bps.scrigno.helpers.ui.SelectorAnagrafica;
import it.bps.scrigno.helpers.ui.SelectorCausale;
import it.bps.scrigno.helpers.ui.SelectorCausaleValutaria;
import it.bps.scrigno.helpers.ui.SelectorDataWithDelete;
import it.bps.scrigno.helpers.ui.SelectorRapporti;
import it.bps.scrigno.helpers.ui.SelectorRapportoDispositiva;
import it.bps.scrigno.helpers.ui.aosv.ScrollState;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.EncryptionUtils;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.bonifico.BonificoDataModel;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.utente.UtenteManager;
import it.bps.scrigno.services.utente.UtenteResponse;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;
import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.bonifico.callbacks.AddebitoIdValidator;
import app.bonifico.callbacks.AmountPositiveValidator;
import app.bonifico.callbacks.BeneficiaryDetailsUpdater;
import app.bonifico.callbacks.BeneficiaryFormToggleListener;
import app.bonifico.callbacks.BeneficiarioNameValidator;
import app.bonifico.callbacks.BeneficiarySummaryUpdater;
import app.bonifico.callbacks.BlankOrValidValidator;
import app.bonifico.callbacks.BlankOrValidValidatorAlt;
import app.bonifico.callbacks.BonificoView;
import app.bonifico.callbacks.CausaleVisibilityValidator;
import app.bonifico.callbacks.CausaliListApplier;
import app.bonifico.callbacks.CausaliLoader;
import app.bonifico.callbacks.CodiceFiscaleValidator;
import app.bonifico.callbacks.DialogCancelListener;
import app.bonifico.callbacks.FocusIgnoreListener;
import app.bonifico.callbacks.FocusNoOpListener;
import app.bonifico.callbacks.IbanFormatValidator;
import app.bonifico.callbacks.InstantBonificoDetailsUpdater;
import app.bonifico.callbacks.LandingCompletionUpdater;
import app.bonifico.callbacks.MaxLength70Validator;
import app.bonifico.callbacks.MinLength15Validator;
import app.bonifico.callbacks.MotivoTextUpdater;
import app.bonifico.callbacks.NazioneValidator;
import app.bonifico.callbacks.NonEmptyStringValidator;
import app.bonifico.callbacks.NonEmptyValidator;
import app.bonifico.callbacks.NotBlankValidator;
import app.bonifico.callbacks.RapportiSelectorUpdater;
import app.core.beneficiario.detail.ValidationException;
import app.data.UserPreferences;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.input.AllowedCharsFilter;
import app.core.rubrica.listeners.CausaleDialog;
import app.core.rubrica.listeners.CausaleValutariaDialog;
import app.core.rubrica.listeners.CointestatarioDialog;
import app.core.dispositive.scroll.NoOpScrollListener;
import app.core.tooltip.ToolTipContainer;
import app.core.tooltip.TooltipShower;
import app.core.util.ResultCallback;
import app.core.util.TextSpanFormatter;
import app.log.Logger;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;

/**
 * Implements many listener and callback interfaces so that selectors, dialogs, the choice fragment
 * and BonificoViewModel (through BonificoView) all call back into the same instance. The widget
 * fields are public and several collaborators are built with this as an argument, so the callback
 * classes in app.bonifico.callbacks can read and write them directly.
 */
public class BonificoFragment extends DispositivaFragment implements CausaleValutariaDialog.CausaleValutariaSelectedListener,
        CausaleDialog.CausaleSelectedListener, CointestatarioDialog.CointestatarioSelectedListener,
        BPSSelectorView.OnItemSelectedListener, RubricaHomonymousFragment.OnActionEventListener, BonificoChoiseFragment.OnActionEventListener,
        SelectorRapporti.OnRapportoSelectedListener, BonificoView, TooltipShower {

    /**
     * Passed as the request code to setTargetFragment by every newInstance overload.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Used only for the debug log in checkShowCausaleValutaria, where it is compared with the
     * whole part of the amount; the visibility decision itself uses the two thresholds below.
     */
    private static final double CAUSALE_VALUTARIA_THRESHOLD = 50000d;
    /**
     * Strict lower bound for countries found in NazioniSee: in verificaCausaleValutaria an order
     * of 50000.50 to such a country gives 50000 + 0.5 > 50000, so it needs a foreign-exchange
     * causale, while exactly 50000.00 does not.
     */
    private static final double CAUSALE_VALUTARIA_THRESHOLD_SEE_COUNTRY = 50000d;
    /**
     * Strict lower bound for countries not found in NazioniSee: 50000.50 to such a country stays
     * below 125000, so no foreign-exchange causale is asked for.
     */
    private static final double CAUSALE_VALUTARIA_THRESHOLD_NO_SEE_COUNTRY = 125000d;
    /**
     * Stored as a double but cast to int when building the LengthFilter in focusListener; the same
     * limit is also checked by MaxLength70Validator in initView.
     */
    private static final double RAGIONE_SOCIAL_MAX_LENGTH = 70d;
    /**
     * Static, so it outlives a single instance: the first newInstance overload sets it false and
     * the instant-detail overload sets it true, while the other two leave the previous value.
     * onViewCreated only honours it when the instant-detail argument is also present, so a stale
     * true does not switch instant mode on by itself.
     */
    private static boolean ripetiIstantaneo = false;

    /**
     * Compared with characters 5 through 9 of the typed IBAN in checkIbanBPSNeedsCausaleValutaria.
     */
    private static final String BPS_ABI = "05696";
    /**
     * Prefix tested case-insensitively by checkBonificoIT; the IBAN must also be longer than this
     * prefix for the prefix test to apply.
     */
    private static final String IBAN_ITALIAN_PREFIX = "IT";
    /**
     * Compared with characters 15 through 17 of the IBAN in checkIbanBPSNeedsCausaleValutaria,
     * together with IBAN_VAR below.
     */
    private static final String IBAN_EDC = "EDC";
    private static final String IBAN_VAR = "VAR";

    /**
     * Shown or hidden by the two suspension handlers and listed first in containerList, so when
     * visible it always takes the first stripe colour.
     */
    @BindView(R.id.info_instant_box_container)
    public RelativeLayout infoInstantBox;

    /**
     * Lets the user pick a co-holder of the selected account; its container is visible only when
     * that account has co-holders, see gestioneSelettoreCointestatari.
     */
    @BindView(R.id.mittente_bon_tv)
    public SelectorAnagrafica mittenteBonTv;

    /*
     * Rubrica
     * */
    @BindView(R.id.rubrica_image)
    public ImageView rubricaButton;
    /**
     * Shown only while the IBAN and beneficiary come from the address book or a repeated order;
     * switchIbanInRubricaMode and switchIbanInDeleteMode keep it and rubricaButton mutually
     * exclusive.
     */
    @BindView(R.id.reset_image)
    public ImageView resetButton;

    /*
     * Causale
     * */
    @BindView(R.id.causale_bon_tv)
    public SelectorCausale selectorCausale;

    /**
     * Its selection is sent as causaleValutaria only while containerCausaleValutaria is visible.
     */
    @BindView(R.id.causale_valutaria_bon_tv)
    public SelectorCausaleValutaria selectorCausaleValutaria;

    /**
     * Each of these containers is part of containerList; any change to their visibility must be
     * followed by updateUIAlternanzaRighe or the alternating backgrounds go out of step.
     */
    @BindView(R.id.container_causale)
    public ViewGroup containerCausale;

    @BindView(R.id.container_causale_valutaria)
    public ViewGroup containerCausaleValutaria;

    @BindView(R.id.container_per_conto_di)
    public ViewGroup containerPerContoDi;

    @BindView(R.id.container_data_esecuzione)
    public ViewGroup containerDataEsecuzione;

    @BindView(R.id.container_nazione)
    public ViewGroup containerNazione;

    /**
     * Its selected date is mirrored into bonificoViewModel by the listener set in
     * gestioneSelettoreData, and the request and summary read the date from the view model, not
     * from this widget.
     */
    @BindView(R.id.data_esecuzione_bon_tv)
    public SelectorDataWithDelete dataEsecuzioneBonTv;

    /*
     * Importo
     * */
    @BindView(R.id.bon_importo_int)
    public BPSDispositiveEditText bonImportoInt;
    /**
     * The amount is typed in two fields, whole and decimal part; recuperaImporto joins them and
     * riempiImporto splits a stored amount back into them.
     */
    @BindView(R.id.bon_importo_dec)
    public BPSDispositiveEditText bonImportoDec;

    /**
     * Request builders, generaListaKeyValues and generateRiepilogo dereference selectedRapporto
     * directly, so they rely on an account having been chosen, which AddebitoIdValidator checks
     * during validation.
     */
    @BindView(R.id.selector_rapporto_dispositiva)
    public SelectorRapportoDispositiva selectorRapportoDispositiva;

    @BindView(R.id.tooltip_container)
    public ToolTipLayout tooltipContainer;

    @BindView(R.id.form_container)
    public ViewGroup formContainer;

    @BindView(R.id.nazione_selecor)
    public BPSSelectorView selectorNazione;

    /**
     * Stays null until riempiNazioni builds it on the UI thread; updateNazioneSelectionByIban and
     * checkNazioneIT tolerate null, while generaVerificaDispositivaRequest and the ordinary repeat
     * path use it directly.
     */
    public BPSNazioniAdapter mNazioniAdapter;

    /*
     * Iban e beneficiario
     * */
    @BindView(R.id.iban_bon_tv)
    public BPSDispositiveEditText ibanBonTv;

    @BindView(R.id.beneficiario_bon_tv)
    public BPSDispositiveEditText beneficiarioBonTv;

    /**
     * When checked, the optional beneficiary name and tax code block is in use; the request
     * includes those fields only while beneficiarioFormContainer is visible.
     */
    @BindView(R.id.beneficiario_toggle)
    public CheckBoxImageInterrutoreView beneficiarioToggle;

    @BindView(R.id.beneficiario_form_container)
    public LinearLayout beneficiarioFormContainer;

    @BindView(R.id.beneficiario_bon_name_tv)
    public BPSDispositiveEditText beneficiarioBonNameTv;

    @BindView(R.id.beneficiario_bon_codice_fiscale_tv)
    public BPSDispositiveEditText beneficiarioBonCodiceFiscaleTv;

    @BindView(R.id.beneficiario_bon_codice_fiscale_text_container)
    public LinearLayout beneficiarioBonCodiceFiscaleTextContainer;

    @BindView(R.id.beneficiario_name_text_container)
    public LinearLayout beneficiarioNameTextContainer;

    /*
     * Motivo
     * */
    @BindView(R.id.motivo_bon_tv)
    public BPSDispositiveEditText motivoBonTv;

    /**
     * Suspension banner for the whole service or the ordinary mode; its message and layout size
     * are set by the suspension handlers.
     */
    @BindView(R.id.bonificoNonDisponibile)
    public SospensioneServiziWidget bonificoNonDisponibile;

    /**
     * Suspension banner for instant mode; in the ordinary SOLO_ISTANT case it stays visible with
     * its text and image hidden.
     */
    @BindView(R.id.bonificoIstNonDisponibile)
    public SospensioneServiziWidget bonificoIstNonDisponibile;

    /**
     * The mode switch: checked means instant. Its state is saved in onSaveInstanceState and,
     * through the change listener in onViewCreated, triggers a new suspension check.
     */
    @BindView(R.id.instantSwitchToggle)
    public CheckBoxImageInterrutoreView instantSwitchToggle;

    @BindView(R.id.info_instant_button)
    public ImageView infoInstantButton;

    @Inject
    public BonificoManager bonificoManager;

    @Inject
    public UserSession dataManager;

    @Inject
    public UtenteManager utenteManager;

    /**
     * Created in onCreate after injection, because its constructor receives the injected managers
     * and this fragment as its view.
     */
    public BonificoViewModel bonificoViewModel;

    /**
     * Cached across view recreations so the layout is inflated, bound and reset only once; later
     * onCreateView calls return the same view.
     */
    private View rootView = null;
    /**
     * Gate for the IBAN text watcher; normalizeIban sets it false while rewriting the field so the
     * rewrite does not re-select the country.
     */
    private boolean mWatchIbanBonTv;
    /**
     * Resource ids of the form rows, in display order; updateUIAlternanzaRighe stripes the visible
     * ones in this order.
     */
    public List<Integer> containerList;
    /**
     * True when the second newInstance overload asked for instant mode or when restored from saved
     * state; used in onViewCreated to set the toggle.
     */
    private boolean isIstantaneo = false;
    /**
     * Last toggle value seen by the change listener, so a suspension check is requested only on a
     * real change and not on repeated same-state callbacks.
     */
    private boolean istantChecked = false;
    /**
     * Set by the suspension handlers; checkNotComplete treats the active mode as blocked when the
     * whole service or that mode is suspended.
     */
    private boolean isBonificoSospeso;
    private boolean isOrdinarioSospeso;
    private boolean isInstantaneoSospeso;
    /**
     * Kept from the last verification so the summary builders can read amounts, fees and totals;
     * only the one for the current mode is read.
     */
    private VerificaBonificoIstantaneoResponse mVerificaBonificoIstantaneoResponse;
    private VerificaBonificoResponse mVerificaBonificoResponse;
    /**
     * Set from the ordinary verification response and read by generateRiepilogo to decide whether
     * to pass the cut-off message.
     */
    private boolean mRiepilogoCutoffMessageNeeded;
    /**
     * Taken from the session in onCreate and appended to the preference key that remembers the
     * instant-payment popup.
     */
    public String username;

    /**
     * Kept so showAlertDialogBonificoIstantaneo can skip showing a second popup while one is still
     * on screen.
     */
    private AlertDialog mAlertMessageCredential;

    private CausaliBonificoResponse mCausaliBonifico;

    /**
     * Stored by notifyChoiceCutOffMessageNeeded.
     */
    private boolean mChoiceCutoffMessageNeeded;

    /**
     * Order matters here: dependencies are injected before BonificoViewModel is constructed with
     * them, the suspension check is started as early as possible, and containerList is filled
     * before onCreateView, whose clear() calls updateUIAlternanzaRighe.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the component with a ViewModelModule bound to this fragment and a fresh
        // ManagerModule, then injects base-class and own fields through the generated injectors.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent component = builder.build();
        AddInRubricaFragment_MembersInjector.injectMDispositiveManager(this, component.dispositiveManagerProvider.get());
        AddInRubricaFragment_MembersInjector.injectMRubricaManager(this, component.rubricaManager());
        AddInRubricaFragment_MembersInjector.injectMDataManager(this, component.dataManagerProvider.get());
        DispositivaFragment_MembersInjector.injectDispositivaViewModel(this, component.dispositivaViewModel());
        BonificoFragment_MembersInjector.injectBonificoManager(this, component.bonificoManager());
        BonificoFragment_MembersInjector.injectDataManager(this, component.dataManagerProvider.get());
        BonificoFragment_MembersInjector.injectUtenteManager(this, component.utenteManagerProvider.get());
        bonificoViewModel = new BonificoViewModel(bonificoManager, dataManager, utenteManager, this);
        // Starts the suspension check; its result comes back through getSospensioneLiveData, which
        // is observed later in onViewCreated.
        bonificoViewModel.verificaSospensione();
        // Lets vector drawables be loaded from resources on older platform versions, as AppCompat
        // allows.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Read from the static session instance; later changes to the session username are not
        // seen by this field.
        username = UserSession.instance.username;
        riempiListaContainer();
    }

    /**
     * The first call inflates, binds, resets the form, sets the dispositiva flags and builds
     * validators; every call resets the date, reinstalls the beneficiary focus listener and puts
     * the date selector back in NORMAL mode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bonifico, container, false);
            ButterKnife.bind(this, rootView);
            // Resets every field before initView so validators start from an empty form; clear
            // also resets the toggle and restripes rows.
            clear();
            dispositivaViewModel.setFromThirdStep(false);
            dispositivaViewModel.setRiepilogoStep(false);
            dispositivaViewModel.setIsAddInRubrica(true);
            initView();
        }
        // Runs on every view creation, so returning to this screen never keeps an old execution
        // date.
        dataEsecuzioneBonTv.setDataSelected(null);
        beneficiarioBonTv.setOnFocusChangeListener(focusListener);
        dataEsecuzioneBonTv.setMode(SelectorDataWithDelete.Mode.NORMAL);
        return rootView;
    }

    /**
     * Limits the beneficiary field to 70 characters only while it has focus; InputFilters also
     * apply to setText, so removing the filter on blur lets longer text be set from the address
     * book or a repeated order, and MaxLength70Validator then reports it instead of silently
     * cutting it.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus)
                beneficiarioBonTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(((int) RAGIONE_SOCIAL_MAX_LENGTH))});
            else
                beneficiarioBonTv.setFilters(new InputFilter[0]);
        }
    };

    /**
     * Saves only the toggle state; every other field relies on the retained rootView or on being
     * refilled from arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("instantToggle", instantSwitchToggle.checked);
    }

    /**
     * Restores the toggle and isIstantaneo together so a later onViewCreated does not switch
     * instant mode back off.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            boolean checked = savedInstanceState.getBoolean("instantToggle");
            instantSwitchToggle.setState(checked);
            isIstantaneo = checked;
        }
    }

    @Override
    public void onAnagraficaSelected(AnagraficaCointestatari item) {
        mittenteBonTv.setCointestatarioSelected(item);
    }

    /**
     * In ordinary mode the date row is shown only for a CONTO_CORRENTE account, compared
     * case-insensitively, and ordinary causali are reloaded; in instant mode instant causali are
     * reloaded. The co-holder selector is refreshed with animation in both cases, since the new
     * account may have a different list.
     */
    @Override
    public void onRapportoSelected(final Object item) {
        selectorRapportoDispositiva.setRapportoSelected((RapportoAddebito) item);

        if(!instantSwitchToggle.checked) {
            gestioneMostraData("CONTO_CORRENTE".equalsIgnoreCase(((RapportoAddebito) item).getTipologiaRapporto()));
            bonificoViewModel.getCausaliBonificoOrdinario();
        } else{
            bonificoViewModel.getCausaliBonificoIstantaneo();
        }

        gestioneSelettoreCointestatari(true);

    }

    @Override
    public void onCausaleSelected(Causali causale) {
        selectorCausale.setCausaleSelected(causale);
    }

    @Override
    public void onCausaleValutariaSelected(Causale causale) {
        selectorCausaleValutaria.setRapportoSelected(causale);
    }

    /**
     * Always reports the back press as handled.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }


    /**
     * Plain entry: sets no arguments, so onViewCreated leaves isIstantaneo false, and it resets
     * the static ripetiIstantaneo.
     */
    public static BonificoFragment newInstance(ScrollingNestedParentFragment mParentFragment) {
        ripetiIstantaneo = false;
        BonificoFragment fragment = new BonificoFragment();
        fragment.setTargetFragment(mParentFragment, DEFAULT_FLAG);
        return fragment;
    }

    /**
     * Passes the instant preference in the arguments; ripetiIstantaneo is left as it was, which
     * does not matter because onViewCreated also requires the instant-detail argument.
     */
    public static BonificoFragment newInstance(ScrollingNestedParentFragment mParentFragment, boolean isIstantaneo) {
        Bundle args = new Bundle();
        args.putBoolean("it.bps.scrigno.features.telsalia.KEY_BUNDLE_IS_ISTANTANEO", isIstantaneo);
        BonificoFragment fragment = new BonificoFragment();
        fragment.setArguments(args);
        fragment.setTargetFragment(mParentFragment, DEFAULT_FLAG);
        return fragment;
    }


    /**
     * Opens the form prefilled from an address-book beneficiary; gestisciBeneficiarioDaRubrica
     * expects both the beneficiary and the denominazione keys, and this overload always writes
     * both.
     */
    public static BonificoFragment newInstance(Beneficiario beneficiario, String denominazione, ScrollingNestedParentFragment pMParentFragment) {
        BonificoFragment bonificoFragment = new BonificoFragment();

        Bundle args = new Bundle();
        args.putSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_BENEFICIARIO_BONIFICO", beneficiario);
        args.putString("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DENOMINAZIONE", denominazione);

        bonificoFragment.setArguments(args);
        bonificoFragment.setTargetFragment(pMParentFragment, DEFAULT_FLAG);


        return bonificoFragment;
    }

    /**
     * Opens the form to repeat an ordinary order, replayed by gestisciDisposizioneRipeti once data
     * has loaded.
     */
    public static BonificoFragment newInstance(DettaglioBonificoResponse dettaglioBonificoResponse, ScrollingNestedParentFragment parentFragment) {
        BonificoFragment bonificoFragment = new BonificoFragment();

        Bundle args = new Bundle();
        args.putSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_DISPOSIZIONE_BONIFICO", dettaglioBonificoResponse);

        bonificoFragment.setArguments(args);
        bonificoFragment.setTargetFragment(parentFragment, DEFAULT_FLAG);


        return bonificoFragment;
    }

    /**
     * Opens the form to repeat an instant order; setting ripetiIstantaneo true together with this
     * argument makes onViewCreated switch the toggle on.
     */
    public static BonificoFragment newInstance(DettaglioBonificoIstantaneoResponse dettaglioBonificoResponse, ScrollingNestedParentFragment parentFragment) {
        ripetiIstantaneo = true;
        BonificoFragment bonificoFragment = new BonificoFragment();

        Bundle args = new Bundle();
        args.putSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_DISPOSIZIONE_BONIFICO_ISTANTANEO", dettaglioBonificoResponse);

        bonificoFragment.setArguments(args);
        bonificoFragment.setTargetFragment(parentFragment, DEFAULT_FLAG);


        return bonificoFragment;
    }

    /**
     * Registers each text input, including the inner value view of the date selector, with the
     * base class's empty check.
     */
    @Override
    public void registerFieldsForEmptyCheck() {
        registerFieldForEmptyCheck(ibanBonTv);
        registerFieldForEmptyCheck(beneficiarioBonTv);
        registerFieldForEmptyCheck(beneficiarioBonNameTv);
        registerFieldForEmptyCheck(beneficiarioBonCodiceFiscaleTv);
        registerFieldForEmptyCheck(bonImportoInt);
        registerFieldForEmptyCheck(bonImportoDec);
        registerFieldForEmptyCheck(motivoBonTv);
        registerFieldForEmptyCheck(dataEsecuzioneBonTv.valueView);
    }

    /**
     * Returns true when the mode in use is suspended. Otherwise instant mode is never reported as
     * incomplete, and ordinary mode returns true only while every field is empty and every
     * optional selector is either hidden or unset. For example, in ordinary mode with only an IBAN
     * typed the result is false; callers store !checkNotComplete() in isPagareFlowActive.
     */
    @Override
    public boolean checkNotComplete() {

        if (!instantSwitchToggle.checked && (isBonificoSospeso || isOrdinarioSospeso)) return true;
        if (instantSwitchToggle.checked && (isBonificoSospeso || isInstantaneoSospeso)) return true;
        if (instantSwitchToggle.checked) return false;
        return (bonImportoInt.getText().toString().isEmpty()
                && bonImportoDec.getText().toString().isEmpty()
                && ibanBonTv.getText().toString().isEmpty()
                && beneficiarioBonTv.getText().toString().isEmpty()
                && beneficiarioBonNameTv.getText().toString().isEmpty()
                && beneficiarioBonCodiceFiscaleTv.getText().toString().isEmpty()
                && motivoBonTv.getText().toString().isEmpty()
                && isDataClear()
                && isCausaleValutariaClear()
                && isCointestatarValutariaClear());
    }

    /**
     * A hidden container counts as clear, so a co-holder, date or foreign-exchange causale left
     * selected in a hidden row does not make the form look touched.
     */
    private boolean isCointestatarValutariaClear() {
        return (containerPerContoDi.getVisibility() == View.GONE || mittenteBonTv.selectedCointestatario == null);
    }

    private boolean isDataClear() {
        return (containerDataEsecuzione.getVisibility() == View.GONE || dataEsecuzioneBonTv.selectedDate == null);
    }

    private boolean isCausaleValutariaClear() {
        return (containerCausaleValutaria.getVisibility() == View.GONE || selectorCausaleValutaria.selectedCausale == null);
    }

    /**
     * Also switches the toggle off and restripes rows, since clearing may change which optional
     * rows are shown.
     */
    @Override
    public void clear() {
        super.clear();
        bonImportoInt.setText("");
        bonImportoDec.setText("");
        ibanBonTv.setText("");
        beneficiarioBonTv.setText("");
        beneficiarioBonNameTv.setText("");
        beneficiarioBonCodiceFiscaleTv.setText("");
        motivoBonTv.setText("");
        dataEsecuzioneBonTv.setDataSelected(null);
        selectorCausaleValutaria.setRapportoSelected(null);
        mittenteBonTv.setCointestatarioSelected(null);
        instantSwitchToggle.setState(false);
        evaluateBeneficiariFidatiEnabled(true);
        updateUIAlternanzaRighe();
    }

    public void clearInstantToggle(){
        instantSwitchToggle.setState(false);
    }

    /**
     * The suspension observer is bound to the view lifecycle, so it is removed with the view and
     * added again on recreation. initView runs again here to build a fresh FormValidator, which
     * replaces the one from onCreateView instead of adding duplicate entries to it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bonificoViewModel.getSospensioneLiveData().observe(getViewLifecycleOwner(), this::onVerificaSospensioneBonifico);

        initView();
        dataEsecuzioneBonTv.setDataSelected(null);
        // Gives the date selector the holiday list held by the session manager.
        dataEsecuzioneBonTv.setDataFestiva(dataManager.giorniFestivi);


        // The toggle starts on when repeating an instant order from the factory that set
        // ripetiIstantaneo, or when instant mode was asked for. For example, the instant-detail
        // factory gives true && key present → on, while the beneficiary factory after an earlier
        // instant repeat has ripetiIstantaneo still true but no such key → off unless
        // isIstantaneo.
        Bundle args = getArguments();
        if (args != null)
            isIstantaneo = args.getBoolean("it.bps.scrigno.features.telsalia.KEY_BUNDLE_IS_ISTANTANEO", false);

        instantSwitchToggle.setState((ripetiIstantaneo && args != null && args.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_DISPOSIZIONE_BONIFICO_ISTANTANEO") != null) || isIstantaneo);
        evaluateBeneficiariFidatiEnabled(true);

        gestioneInputFilter();

        initGestioneCampiCambiati();

        selectorRapportoDispositiva.requestFocus();

        updateUIAlternanzaRighe();

        // Starts in address-book mode, so the IBAN and beneficiary fields are editable until a
        // beneficiary or repeated order fills them.
        switchIbanInRubricaMode();

        gestioneClickDismissTooltip();

        gestisciNazioneData();

        gestioneToggleDenominazioneBeneficiario();
        // Only a real change of mode requests a new suspension check, whose result re-runs the
        // handler for the new mode; the country and date rows are toggled every time.
        instantSwitchToggle.setOnCheckStateChangeListenerListener(checked -> {

            if (istantChecked != checked) {
                bonificoViewModel.verificaSospensione();
            }
            istantChecked = checked;
            gestisciNazioneData();
        });

        // Emptying the IBAN by hand returns the form to address-book mode, which re-enables the
        // fields and brings back the address-book button.
        ibanBonTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().isEmpty()) {
                    switchIbanInRubricaMode();
                }
            }
        });

        // Must run after the listeners above are in place, because it fills fields from the
        // arguments and may switch to delete mode.
        gestisciBeneficiarioDaRubrica();

        mBeneficiarioFidatoViewModel.setCheckboxTexts(getBeneficiarioFidatoCheckboxText(), getBeneficiarioFidatoInfoText());
        mBeneficiarioFidatoViewModel.tooltipEnabler = this;
        // Re-checks suspension when the parent reports a first scroll while still near the top, so
        // pulling the page refreshes availability; isAdded guards against callbacks after detach.
        // The cast requires the parent to be a PagareFragment.
        NoOpScrollListener scrollListener = new NoOpScrollListener() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, ScrollState scrollState) {
                if(isAdded() && firstScroll && scrollY < 200) {
                    bonificoViewModel.verificaSospensione();
                }
            }
        };
        ((PagareFragment) mParentFragment).registerStepsScrollListener(scrollListener);
    }

    /**
     * Country and date are hidden in instant mode and shown in ordinary mode; the date row may be
     * hidden again per account by gestioneMostraData and gestBonificoIstantaneo.
     */
    private void gestisciNazioneData() {

        containerNazione.setVisibility(instantSwitchToggle.checked ? View.GONE : View.VISIBLE);
        containerDataEsecuzione.setVisibility(instantSwitchToggle.checked ? View.GONE : View.VISIBLE);
    }

    /**
     * Requires the host to be a LandingPageActivity. It first clears isPagareFlowActive, fills the
     * form from whichever arguments are present, locks the IBAN when a denominazione was passed,
     * and posts LandingCompletionUpdater after 1500 ms.
     */
    private void gestisciBeneficiarioDaRubrica() {
        Bundle arguments = getArguments();
        LandingPageActivity mLandingPageActivity = (LandingPageActivity) getActivity();
        mLandingPageActivity.isPagareFlowActive = false;
        if (arguments != null) {
            // Stays empty unless a beneficiary argument exists, in which case the label below
            // becomes "denominazione: alias".
            String mAlias = "";

            if (arguments.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_BENEFICIARIO_BONIFICO") != null) {
                String denominazione = (arguments.getString("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DENOMINAZIONE") == null ? "" : arguments.getString("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DENOMINAZIONE"));
                riempiBeneficiario((Beneficiario) arguments.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_BENEFICIARIO_BONIFICO"), denominazione);
                mAlias = ((Beneficiario) arguments.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_BENEFICIARIO_BONIFICO")).getAlias();
            }


            if (arguments.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_DISPOSIZIONE_BONIFICO") != null) {
                riempiBonifico((DettaglioBonificoResponse) arguments.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_DISPOSIZIONE_BONIFICO"));
            }

            if (arguments.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_DISPOSIZIONE_BONIFICO_ISTANTANEO") != null) {
                riempiBonificoIstantaneo((DettaglioBonificoIstantaneoResponse) arguments.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_DISPOSIZIONE_BONIFICO_ISTANTANEO"));
            }


            // A String is Serializable, so getSerializable finds the denominazione key too; this
            // branch then reads the beneficiary argument again without a null check, relying on
            // the beneficiary factory always setting both keys.
            if (arguments.getSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DENOMINAZIONE") != null) {
                setInDisabledMode(arguments.getString("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DENOMINAZIONE", "") + ": " + mAlias, ((Beneficiario) arguments.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_BENEFICIARIO_BONIFICO")).isTrusted(), ((Beneficiario) arguments.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_BENEFICIARIO_BONIFICO")).getImportoLimiteOperativo());
                switchIbanInDeleteMode();
            }

            mHandler.postDelayed(new LandingCompletionUpdater(this, mLandingPageActivity), 1500);
        }
    }

    private void gestioneInputFilter() {
        AllowedCharsFilter filter = new AllowedCharsFilter();
    }

    /**
     * Each picked date is stored in bonificoViewModel, which the request and summary read, and the
     * activity flag is recomputed so picking a date counts as touching the form.
     */
    private void gestioneSelettoreData() {
        dataEsecuzioneBonTv.setDataSelectedListener(new ResultCallback() {
            @Override
            public void onResult(Object date) {
                bonificoViewModel.setDataEsecuzione((Date) date);

                LandingPageActivity activity = (LandingPageActivity) getActivity();
                if (activity != null) {
                    activity.isPagareFlowActive = !checkNotComplete();
                }
            }
        });
    }

    /**
     * When the date row is hidden its selection is also cleared, so a date chosen for a current
     * account is not sent after switching to another account type.
     */
    private void gestioneMostraData(boolean isContoCorrente) {
        containerDataEsecuzione.setVisibility(isContoCorrente ? View.VISIBLE : View.GONE);
        updateUIAlternanzaRighe();
        if (!isContoCorrente) {
            dataEsecuzioneBonTv.setDataSelected(null);
        }
    }

    /**
     * Tapping anywhere on the form background closes any open tooltip.
     */
    private void gestioneClickDismissTooltip() {
        rootView.setOnClickListener(view -> {

            if (tooltipContainer.getChildCount() != 0) {
                tooltipContainer.hideTooltips();
            }
        });
    }

    /**
     * Rebuilds the form validator from scratch. Entries are added in this order, and several
     * target the same field and error container with different validators and messages: the IBAN
     * has three (present, at least 15 characters, format) and the beneficiary has three (not
     * blank, at most 70 characters, allowed characters). Validators built with this read live
     * fragment state when they run.
     */
    private void initView() {

        gestioneSelettoreData();

        validationHandler = new FormValidator(getActivity());

        ErrorIndicator selectorRapportoIndicator = new ErrorIndicator(getActivity(),
                R.id.selector_rapporto_dispositiva, AddebitoIdValidator.INSTANCE, R.id.container_error_rapporto,
                getResources().getString(R.string.dispositive_validation_dati_assenti));
        validationHandler.entries.add(selectorRapportoIndicator);

        ErrorIndicator ibanErrorIndicator = new ErrorIndicator(getActivity(), R.id.iban_bon_tv,
                NonEmptyValidator.INSTANCE, R.id.container_error_iban,
                getResources().getString(R.string.dispositive_validation_dati_assenti));
        validationHandler.entries.add(ibanErrorIndicator);

        ErrorIndicator ibanForwConsonanteErrorIndicator = new ErrorIndicator(getActivity(), R.id.iban_bon_tv,
                MinLength15Validator.INSTANCE, R.id.container_error_iban,
                getResources().getString(R.string.bonifico_iban_non_valido));
        validationHandler.entries.add(ibanForwConsonanteErrorIndicator);


        ErrorIndicator ibanFormatErrorIndicator = new ErrorIndicator(getActivity(), R.id.iban_bon_tv,
                IbanFormatValidator.INSTANCE, R.id.container_error_iban,
                getResources().getString(R.string.bonifico_iban_non_valido));
        validationHandler.entries.add(ibanFormatErrorIndicator);


        ErrorIndicator motivoErrorIndicator = new ErrorIndicator(getActivity(), R.id.motivo_bon_tv,
                new MotivoTextUpdater(this), R.id.container_error_motivo,
                getResources().getString(R.string.dispositive_validation_dati_assenti));
        validationHandler.entries.add(motivoErrorIndicator);

        ErrorIndicator beneficiarioErrorIndicator = new ErrorIndicator(getActivity(), R.id.beneficiario_bon_tv,
                NotBlankValidator.INSTANCE, R.id.container_error_beneficiario,
                getResources().getString(R.string.dispositive_validation_dati_assenti));
        validationHandler.entries.add(beneficiarioErrorIndicator);


        // The amount checks cover both fields together, so one indicator reports empty or zero
        // amounts across the whole and decimal parts.
        int[] importoIds = new int[]{R.id.bon_importo_int, R.id.bon_importo_dec};

        ErrorIndicator importoIntEmptyErrorIndicator = new ErrorIndicator(getActivity(),
                importoIds, NonEmptyStringValidator.INSTANCE, R.id.container_error_importo,
                getResources().getString(R.string.dispositive_validation_dati_assenti));
        validationHandler.entries.add(importoIntEmptyErrorIndicator);

        ErrorIndicator importoIntZeroErrorIndicator = new ErrorIndicator(getActivity(),
                importoIds, AmountPositiveValidator.INSTANCE, R.id.container_error_importo,
                getResources().getString(R.string.dispositive_validation_dati_nonvalidi_mav_zero));
        validationHandler.entries.add(importoIntZeroErrorIndicator);


        ErrorIndicator causaliValutariaErrorIndicator = new ErrorIndicator(getActivity(), R.id.causale_valutaria_bon_tv,
                new CausaleVisibilityValidator(this), R.id.container_error_causale_valutaria,
                getResources().getString(R.string.dispositive_validation_dati_assenti));
        validationHandler.entries.add(causaliValutariaErrorIndicator);

        ErrorIndicator codiceFiscaleErrorIndicator = new ErrorIndicator(getActivity(), R.id.beneficiario_bon_codice_fiscale_tv,
                new CodiceFiscaleValidator(this), R.id.container_error_codice_fiscale,
                getResources().getString(R.string.dispositive_validation_dati_nonvalidi_regex));
        validationHandler.entries.add(codiceFiscaleErrorIndicator);

        ErrorIndicator nazioniErrorIndicator = new ErrorIndicator(getActivity(), R.id.nazione_selecor,
                NazioneValidator.INSTANCE, R.id.container_error_nazione,
                getResources().getString(R.string.dispositive_validation_dati_assenti));
        validationHandler.entries.add(nazioniErrorIndicator);

        ErrorIndicator benificiarioCollapse = new ErrorIndicator(getActivity(), R.id.beneficiario_bon_tv, MaxLength70Validator.INSTANCE, R.id.container_error_beneficiario,
                getResources().getString(R.string.dispositive_validation_ragionesociale_maxlegth));
        validationHandler.entries.add(benificiarioCollapse);

        ErrorIndicator benificiarioTextError = new ErrorIndicator(getActivity(), R.id.beneficiario_bon_tv, BlankOrValidValidator.INSTANCE, R.id.container_error_beneficiario,
                getResources().getString(R.string.dispositive_validation_charset_dati));
        validationHandler.entries.add(benificiarioTextError);

        ErrorIndicator beneficiarioBonNameError = new ErrorIndicator(getActivity(), R.id.beneficiario_bon_name_tv, new BeneficiarioNameValidator(this), R.id.container_error_beneficiario_bon_tv,
                getResources().getString(R.string.dispositive_validation_charset_dati));
        validationHandler.entries.add(beneficiarioBonNameError);

        ErrorIndicator motivoBonTvError = new ErrorIndicator(getActivity(), R.id.motivo_bon_tv, BlankOrValidValidatorAlt.INSTANCE, R.id.container_error_motivo,
                getResources().getString(R.string.dispositive_validation_charset_dati));
        validationHandler.entries.add(motivoBonTvError);

        // The trusted-beneficiary view model comes from the base class and may not exist yet, so
        // its validators are set up only when present.
        if (mBeneficiarioFidatoViewModel != null) {
            mBeneficiarioFidatoViewModel.setupValidators();
        }
    }

    /**
     * Enables the IBAN watcher, installs focus listeners from the callbacks package on the amount
     * fields, and adds text watchers; the amount watchers do nothing, and the IBAN watcher updates
     * the country selection as the user types.
     */
    private void initGestioneCampiCambiati() {

        mWatchIbanBonTv = true;
        bonImportoInt.setOnFocusChangeListener(FocusNoOpListener.INSTANCE);
        bonImportoInt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void afterTextChanged(Editable s) {}
        });

        bonImportoDec.setOnFocusChangeListener(FocusIgnoreListener.INSTANCE);
        bonImportoDec.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        ibanBonTv.setOnFocusChangeListener((view, pN) -> {
            if (!pN && Utils.hasText(ibanBonTv.getText()) && selectorNazione == null) {
                updateNazioneSelectionByIban(ibanBonTv.getText().toString());
            }
        });
        ibanBonTv.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Skipped while normalizeIban rewrites the field, so upper-casing and removing spaces
            // do not re-select the country.
            public void afterTextChanged(Editable s) {
                if (mWatchIbanBonTv) {
                    updateNazioneSelectionByIban(s.toString());
                }
            }
        });
    }

    /**
     * Does nothing until riempiNazioni has built the adapter; riempiNazioni applies the current
     * IBAN itself once it exists.
     */
    private void updateNazioneSelectionByIban(String iban) {
        if (mNazioniAdapter != null) {
            mNazioniAdapter.setNazioneSelectedByIbanCode(iban);
        }
    }

    /**
     * Order here is the on-screen order used for striping; a new row has to be added here in its
     * layout position for the alternating backgrounds to stay correct.
     */
    private void riempiListaContainer() {
        containerList = new ArrayList<>();
        containerList.add(R.id.info_instant_box_container);
        containerList.add(R.id.container_rapporto);
        containerList.add(R.id.container_per_conto_di);
        containerList.add(R.id.container_iban);
        containerList.add(R.id.container_beneficiario);
        containerList.add(R.id.container_nazione);
        containerList.add(R.id.container_importo);
        containerList.add(R.id.container_motivo);
        containerList.add(R.id.container_data_esecuzione);
        containerList.add(R.id.container_causale);
        containerList.add(R.id.container_causale_valutaria);
    }


    /**
     * Submit button: closes tooltips and clears the address-book-off state before handing over to
     * onProseguiPressed, which also normalizes the IBAN.
     */
    @OnClick(R.id.bonifico_avanti)
    public void eseguiPagamento() {
        if (tooltipContainer.getChildCount() != 0) {
            tooltipContainer.hideTooltips();
        }

        setRubricaOff(false);
        setmBfe(null);
        onProseguiPressed(this);
    }

    /**
     * Builds the info content with the title and separator hidden and passes it to showTooltip as
     * the tooltip target, anchored on the info button.
     */
    @OnClick(R.id.info_instant_button)
    public void gestisciTooltip() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_view_info_disposizioni, null, false);


        layout.setOnClickListener(view -> {

            if (tooltipContainer.getChildCount() != 0) {
                tooltipContainer.hideTooltips();
            }
        });

        TextView titleet = layout.findViewById(R.id.stato_operation);
        View line = layout.findViewById(R.id.separator);

        titleet.setVisibility(View.GONE);
        line.setVisibility(View.GONE);

        TextView tv = layout.findViewById(R.id.descrizione_operation);
        tv.setText(getResources().getString(R.string.bonifico_instant_alert_tooltip_new));

        showTooltip(infoInstantButton, layout, R.color.level2_separator);
    }

    /**
     * Only a Beneficiario detail fills the form: IBAN and name are set and locked, the country
     * follows the IBAN, the label shows "denominazione: alias", and the reset button replaces the
     * address-book button.
     */
    @Override
    public void onRubricaDetailSelected(BaseDetailData detail, DettaglioContattoResponse model) {
        super.onRubricaDetailSelected(detail, model);
        if (detail != null) {
            if (detail instanceof Beneficiario) {
                ibanBonTv.setText(((Beneficiario) detail).getCoordinateSepa().getIban());
                ibanBonTv.setEnabled(false);
                updateNazioneSelectionByIban(((Beneficiario) detail).getCoordinateSepa().getIban());
                beneficiarioBonTv.setText(model.getDenominazione());
                beneficiarioBonTv.setEnabled(false);
                setInDisabledMode(model.getDenominazione() + ": " + ((Beneficiario) detail).getAlias(), detail);
                switchIbanInDeleteMode();
            }
        }
    }

    /**
     * Hides open tooltips first, then picks the side by where the anchor sits: with a 2000-pixel
     * screen and the anchor at y 1200, 1200 > 1000 gives TOP, otherwise BOTTOM. The resolved
     * colour of the tipo resource is assigned to pointerSize, and contentView becomes the tooltip
     * target.
     */
    @Override
    public void showTooltip(final View anchor, final View contentView, int tipo) {
        tooltipContainer.hideTooltips();
        if (tooltipContainer.getChildCount() == 0) {
            int gravity;
            final int screenHeight = getScreenHeight(getContext());
            int pos[] = {0, 0};
            anchor.getLocationOnScreen(pos);
            if (pos[1] > screenHeight / 2) {
                gravity = Gravity.TOP;
            } else {
                gravity = Gravity.BOTTOM;
            }
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_view_info_disposizioni, null, false);

            layout.setOnClickListener(view -> {

                if (tooltipContainer.getChildCount() != 0)
                    tooltipContainer.hideTooltips();
            });

            TextView titleet = layout.findViewById(R.id.stato_operation);
            View line = layout.findViewById(R.id.separator);

            titleet.setVisibility(View.GONE);
            line.setVisibility(View.GONE);

            TextView tv = layout.findViewById(R.id.descrizione_operation);
            tv.setText(getResources().getString(R.string.bonifico_instant_alert_tooltip_new));

            ToolTipContainer.ToolTipBuilder toolTipBuilder = new ToolTipContainer.ToolTipBuilder(getContext());
            toolTipBuilder.anchor = anchor;
            toolTipBuilder.gravity = gravity;
            toolTipBuilder.pointerSize = ContextCompat.getColor(getContext(), tipo);
            toolTipBuilder.size = 15;
            toolTipBuilder.target = contentView;
            toolTipBuilder.animated = true;
            ToolTipContainer builder = toolTipBuilder.build();
            tooltipContainer.addTooltip(builder);
        }
    }

    /**
     * Runs on the UI thread because it may be called from elsewhere; locks the IBAN and
     * beneficiary like a repeated order.
     */
    public void gestisciRipetiDaConfermaDubbia() {
        getActivity().runOnUiThread(() -> {
            switchIbanInDeleteMode();
            ibanBonTv.setEnabled(false);
            beneficiarioBonTv.setEnabled(false);

        });
    }

    /**
     * Re-enables manual entry and the add-in-address-book switch, shows the address-book button
     * and removes the reset handler.
     */
    private void switchIbanInRubricaMode() {
        ibanBonTv.setEnabled(true);
        beneficiarioBonTv.setEnabled(true);
        enableAddInRubricaSwitch(true);
        resetButton.setVisibility(View.GONE);
        resetButton.setOnClickListener(null);
        rubricaButton.setVisibility(View.VISIBLE);

        rubricaButton.setOnClickListener(view -> openDetailedRubricaForBeneficiario());
        setInEnabledMode();
    }

    /**
     * The reset handler undoes a prefilled beneficiary: it drops the trusted flag, empties IBAN
     * and name, clears the country, returns to address-book mode, recomputes the activity flag,
     * rebinds trusted-beneficiary listeners and unchecks add-in-address-book.
     */
    private void switchIbanInDeleteMode() {
        resetButton.setVisibility(View.VISIBLE);
        rubricaButton.setVisibility(View.GONE);
        rubricaButton.setOnClickListener(null);
        enableAddInRubricaSwitch(false);

        resetButton.setOnClickListener(view -> {

            isContattoTrusted = false;
            ibanBonTv.setText("");
            beneficiarioBonTv.setText("");

            if (selectorNazione.adapter != null) selectorNazione.adapter.selectItem(null);
            switchIbanInRubricaMode();

            if (getLandingPageActivity() != null) {
                getLandingPageActivity().isPagareFlowActive = !checkNotComplete();
            }

            mBeneficiarioFidatoViewModel.bindListeners();

            mAddInRubricaToggle.setState(false);
        });
    }

    private void openDetailedRubricaForBeneficiario() {
        openDetailedRubrica(RubricaActivity.RubricaDetailType.BENEFICIARIO.getDetailType());
    }

    /**
     * Shows progress before branching; the dialog is hidden by the response callbacks. Instant
     * mode verifies directly, while ordinary mode first runs the feasibility check, whose success
     * callback onVerificaFattibilitaDispositiva then starts verificaBonifico.
     */
    @Override
    public void verificaDispositiva() {
        showProgressDialog();
        if (instantSwitchToggle.checked) {
            verificaBonificoIstantaneo();
        } else {
            verificaFattibilitaDispositiva();
        }
    }

    private void verificaBonificoIstantaneo() {
       verificaFattibilitaBonificoIstantaneo();
    }

    private void verificaBonificoIstantaneoEUnico() {
        verificaFattibilitaBonificoIstantaneoEUnico();
    }

    @Override
    public void notifyRiepilogoCutOffMessageNeeded(boolean pIsRequired) {
        mRiepilogoCutoffMessageNeeded = pIsRequired;
    }

    /**
     * The feasibility check sends only the IBAN as typed.
     */
    @Override
    public void verificaFattibilitaDispositiva() {
        String iban = ibanBonTv.getText().toString();

        VerificaFattibilitaBonificoRequest request = new VerificaFattibilitaBonificoRequest(iban);

        bonificoViewModel.fetchVerificaFattibilitaDispositiva(request);
    }

    /**
     * Dereferences the selected account, so it must run after validation has ensured one is
     * chosen.
     */
    public void verificaFattibilitaBonificoIstantaneo() {

        VerificaBonificoRequest verificaBonificoToGoIstantaneo = (VerificaBonificoRequest) generaVerificaDispositivaIstantaneaRequest();


        String idRapportoSelezionato = selectorRapportoDispositiva.selectedRapporto.getId();
        bonificoViewModel.fetchVerificaBonificoIstantaneo(idRapportoSelezionato, verificaBonificoToGoIstantaneo);
    }

    /**
     * Builds both the ordinary and the instant request from the same form and sends them together
     * with the account id.
     */
    public void verificaFattibilitaBonificoIstantaneoEUnico() {

        VerificaBonificoRequest verificaBonificoToGoOrdinario = (VerificaBonificoRequest) generaVerificaDispositivaRequest();

        VerificaBonificoRequest verificaBonificoToGoIstantaneo = (VerificaBonificoRequest) generaVerificaDispositivaIstantaneaRequest();


        String idRapportoSelezionato = selectorRapportoDispositiva.selectedRapporto.getId();
        bonificoViewModel.fetchVerificaBonificoIstantaneoEUnico(idRapportoSelezionato, verificaBonificoToGoOrdinario, verificaBonificoToGoIstantaneo);
    }

    /**
     * The IBAN is upper-cased; name and tax code are sent only if typed and the optional block is
     * visible; the country comes from mNazioniAdapter, which must exist and have a selection; the
     * foreign-exchange causale only while its row is visible; the date is formatted or explicitly
     * null; the effective payer only when a co-holder is selected.
     */
    @Override
    public Serializable generaVerificaDispositivaRequest() {
        String importo = recuperaImporto();

        VerificaBonificoRequest request = new VerificaBonificoRequest();

        it.bps.scrigno.entities.bonifico.Beneficiario beneficiario = new it.bps.scrigno.entities.bonifico.Beneficiario(ibanBonTv.getText().toString()
                .toUpperCase(), beneficiarioBonTv.getText().toString());
        request.setBeneficiario(beneficiario);

        if (Utils.hasText(beneficiarioBonNameTv.getText()) && beneficiarioFormContainer.getVisibility() == View.VISIBLE) {
            request.setDenominazioneDestinatario(beneficiarioBonNameTv.getText().toString());
        }

        if (Utils.hasText(beneficiarioBonCodiceFiscaleTv.getText()) && beneficiarioFormContainer.getVisibility() == View.VISIBLE) {
            request.setCodiceFiscale(beneficiarioBonCodiceFiscaleTv.getText().toString());
        }

        // selectedCausale is dereferenced without a check, so a causale must be selected before a
        // request is built.
        request.setCausale(selectorCausale.selectedCausale.getCodice());
        request.setNazione(mNazioniAdapter.getItemSelected().getCodice());
        request.setImporto(new BigDecimal(importo));

        if(containerCausaleValutaria.getVisibility()==View.VISIBLE && selectorCausaleValutaria.selectedCausale != null) {
            request.setCausaleValutaria(selectorCausaleValutaria.selectedCausale.getCodice());
        }
        
        if (bonificoViewModel.getDataEsecuzione() != null) {
            request.setDataEsecuzione(Utils.formatDateRequest(bonificoViewModel.getDataEsecuzione()));
        } else {
            request.setDataEsecuzione(null);
        }
        request.setMotivoPagamento(motivoBonTv.getText().toString());
        request.setOrdinanteEffettivo(mittenteBonTv.selectedCointestatario != null? mittenteBonTv.selectedCointestatario.getAnagrafica() :null);

        return request;
    }

    /**
     * Same fields as the ordinary request except country, foreign-exchange causale and execution
     * date, which instant mode does not send; selectedCausale must likewise be set.
     */
    public Serializable generaVerificaDispositivaIstantaneaRequest() {
        String importo = recuperaImporto();

        VerificaBonificoRequest request = new VerificaBonificoRequest();

        it.bps.scrigno.entities.bonifico.Beneficiario beneficiario = new it.bps.scrigno.entities.bonifico.Beneficiario(ibanBonTv.getText().toString()
                .toUpperCase(), beneficiarioBonTv.getText().toString());
        request.setBeneficiario(beneficiario);

        if (Utils.hasText(beneficiarioBonNameTv.getText()) && beneficiarioFormContainer.getVisibility() == View.VISIBLE) {
            request.setDenominazioneDestinatario(beneficiarioBonNameTv.getText().toString());
        }

        if (Utils.hasText(beneficiarioBonCodiceFiscaleTv.getText()) && beneficiarioFormContainer.getVisibility() == View.VISIBLE) {
            request.setCodiceFiscale(beneficiarioBonCodiceFiscaleTv.getText().toString());
        }

        request.setCausale(selectorCausale.selectedCausale.getCodice());

        request.setImporto(new BigDecimal(importo));

        request.setMotivoPagamento(motivoBonTv.getText().toString());
        request.setOrdinanteEffettivo(mittenteBonTv.selectedCointestatario != null? mittenteBonTv.selectedCointestatario.getAnagrafica() :null);

        return request;
    }

    /**
     * Joins the two amount fields and formats with two decimals using Locale.ENGLISH so the
     * separator is always a dot whatever the device locale. For example, "12" and "5" give 12.5,
     * formatted as "12.50"; an empty decimal field gives "12." which parses as 12 and formats as
     * "12.00". The formatted decimal part is posted back into the decimal field, so the form shows
     * what will be sent.
     */
    private String recuperaImporto() {
        BigDecimal top;
        if (bonImportoDec.length() == 0) {
            top = new BigDecimal(bonImportoInt.getText().toString() + ".");
        } else {

            top = new BigDecimal(bonImportoInt.getText().toString() + "." + bonImportoDec.getText().toString());
        }
        String ris = String.format(Locale.ENGLISH, "%.2f", top);

        final String[] app = ris.split("\\.");

        // Posted instead of set directly, so the field update happens after the current request
        // building has finished.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                bonImportoDec.setText(app[1]);

            }
        });
        return ris;
    }


    /**
     * The first validate call makes the form errors appear even when validateAddInRubrica fails,
     * because the && below short-circuits and would otherwise skip the form validator.
     */
    @Override
    public boolean validazione() {
        validationHandler.validate();
        return validateAddInRubrica() && validationHandler.validate() && mBeneficiarioFidatoViewModel.isValid();
    }

    /**
     * Both overloads reset the address-book-off state and normalize the IBAN before the base class
     * goes on, so verification and summary see the cleaned IBAN.
     */
    @Override
    public void onProseguiPressed(BaseDialogFragment baseDialogFragment) {
        setRubricaOff(false);
        setmBfe(null);
        normalizeIban();
        super.onProseguiPressed(baseDialogFragment);
    }

    @Override
    public void onProseguiPressed(BaseDialogFragment dialog, boolean withAuthentication) {
        setRubricaOff(false);
        setmBfe(null);
        normalizeIban();
        super.onProseguiPressed(dialog, withAuthentication);
    }

    /**
     * Removes spaces and upper-cases, for example "it12 ab" becomes "IT12AB". The watcher is muted
     * around setText so the country selection is not recomputed.
     */
    private void normalizeIban() {
        if (ibanBonTv != null) {
            mWatchIbanBonTv = false;
            String iban = ibanBonTv.getText().toString();
            if (Utils.isNotEmpty(iban)) {
                iban = iban.replace(" ", "").trim().toUpperCase();
            }
            ibanBonTv.setText(iban);
            mWatchIbanBonTv = true;
        }
    }

    @Override
    public boolean isAddInRubricaEnabled() {
        return true;
    }

    @Override
    public String getTagText() {
        return null;
    }

    /**
     * These three fill the form on the UI thread through the updater classes; they need an
     * attached activity, since getActivity() is used without a null check.
     */
    private void riempiBonifico(DettaglioBonificoResponse dettaglioBonificoResponse) {
        getActivity().runOnUiThread(new BeneficiaryDetailsUpdater(this, dettaglioBonificoResponse));
    }

    private void riempiBonificoIstantaneo(DettaglioBonificoIstantaneoResponse dettaglioBonificoResponse) {
        getActivity().runOnUiThread(new InstantBonificoDetailsUpdater(this, dettaglioBonificoResponse));
    }

    private void riempiBeneficiario(Beneficiario beneficiario, String denominazione) {
        getActivity().runOnUiThread(new BeneficiarySummaryUpdater(this, beneficiario, denominazione));
    }

    /**
     * Pops the back stack synchronously, so the previous screen is back before this returns.
     */
    public void gestisciRipetiDaConferma() {
        getFragmentManager().popBackStackImmediate();
    }

    /**
     * showSimple always takes the given value and false always hides the trusted-beneficiary
     * block. True shows it only when add-in-address-book is checked, a contact is being updated,
     * or a beneficiary came in the arguments; otherwise the visibility is left as it was.
     */
    private void evaluateBeneficiariFidatiEnabled(boolean condition) {
        if (mBeneficiarioFidatoViewModel != null) {
            mBeneficiarioFidatoViewModel.showSimple = condition;
            if(!condition) {
                mBeneficiarioFidatoViewModel.updateVisibility(false);
            }
            if (isAddInRubricaChecked() || mDettaglioContattoResponseToUpdate != null || (getArguments() != null && getArguments().getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_BENEFICIARIO_BONIFICO") != null)) {
                mBeneficiarioFidatoViewModel.updateVisibility(condition);
            }
        }
    }

    /**
     * Ordinary and instant causali go through the same filler, which adapts the list to the
     * selected account.
     */
    @Override
    public void notifyCausaliBonificoOrdinarioAvailable(List<Causali> causale) {
        riempiCausali(causale);
    }

    @Override
    public void notifyCausaliBonificoIstantaneoAvailable(List<Causali> causali) {
        riempiCausali(causali);
    }

    /**
     * Does nothing without an activity, a non-empty list or a selected account. For a CONTO_CARTA
     * account the causale with code SALA is removed before applying the list; other account types
     * get the list unchanged through CausaliLoader.
     */
    private void riempiCausali(List<Causali> causali) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RapportoAddebito rapporto = selectorRapportoDispositiva.selectedRapporto;
                    List<Causali> causaliList = new ArrayList<>();

                    if (causali != null && causali.size() > 0) {
                        if (rapporto != null) {
                            if (rapporto.getTipologiaRapporto().equals("CONTO_CARTA")) {
                                for (Causali causale : causali) {
                                    if (!causale.getCodice().equals("SALA")) {
                                        causaliList.add(causale);
                                    }
                                }
                                getActivity().runOnUiThread(new CausaliListApplier(BonificoFragment.this, causaliList));
                            } else {
                                getActivity().runOnUiThread(new CausaliLoader(BonificoFragment.this, causali));
                            }
                        }

                    }
                }
            });
        }
    }

    /**
     * Restripes after filling, since the foreign-exchange row may have changed.
     */
    @Override
    public void notifyCausaliValutarieAvailable(List<Causale> causali) {
        riempiCausaleValutaria(causali);
        updateUIAlternanzaRighe();
    }

    /**
     * With add-in-address-book checked, builds a contact from the homonymy fields and the typed
     * IBAN and checks for homonyms, with the bypass dialog reset first. Otherwise an existing
     * contact with the trusted state enabled goes through updateHomonymyBypass, and every other
     * case goes straight to authentication.
     */
    @Override
    public void beginOperation() {
        if (isAddInRubricaEnabled() && mAddInRubricaToggle.checked) {
            String iban = ibanBonTv.getText().toString();
            DettaglioContattoResponse homonymousContact = new DettaglioContattoResponse();
            homonymousContact.setNome(getHomonymyNomeFieldText());
            homonymousContact.setCognome(getHomonymyCognomeFieldText());
            homonymousContact.setRagioneSociale(getHomonymyRagioneSocialeFieldText());
            homonymousContact.setNaturaGiuridica(getHomonymyNaturaGiuridicaFieldText());
            DettagliModificabili dettagli = new DettagliModificabili();
            ArrayList<Beneficiario> beneficiari = new ArrayList<>();
            Beneficiario bene = new Beneficiario();
            CoordinateSepa coord = new CoordinateSepa();
            coord.setIban(iban);
            bene.setCoordinateSepa(coord);
            beneficiari.add(bene);
            dettagli.setBeneficiari(beneficiari);
            homonymousContact.setDettagliModificabili(dettagli);

            // CHECK HOMONYMY
            setBypassHomonymousChoiceDialog(false);
            checkHomonymy(homonymousContact);
        } else {
            if (this.mDettaglioContattoResponseToUpdate != null && mBeneficiarioFidatoViewModel.state.enabled) {
                updateHomonymyBypass(mDettaglioContattoResponseToUpdate);
            } else {
                setBypassHomonymousChoiceDialog(false);
                richiediAutenticazione();
            }
        }
    }

    /**
     * onNoHomonymy and onOverwriteVerificationCompleted both store the contact to add and then
     * request authentication, so either homonymy path ends in the same step.
     */
    @Override
    public void onOverwriteButtonPressed(DettaglioContattoResponse contactSelected) {
        manageOverwriteVerification(contactSelected);
    }

    @Override
    public void onOverwriteVerificationCompleted(DettaglioContattoResponse contactToAdd) {
        setContactToAdd(contactToAdd);
        richiediAutenticazione();
    }

    /**
     * Only the first beneficiary of the request gets the trusted-beneficiary limit, and only when
     * the list has elements.
     */
    @Override
    public void bindBeneficariFidatiData(ContattoRequest contactReq) {
        if (Utils.hasElements(contactReq.getListaBeneficiari())) {
            contactReq.getListaBeneficiari().get(0).setImportoLimiteOperativo(mBeneficiarioFidatoViewModel.state.amount);

        }
    }

    @Override
    public void onNoHomonymy(DettaglioContattoResponse contactToAdd) {
        setContactToAdd(contactToAdd);
        richiediAutenticazione();
    }

    /**
     * Stores the do-not-show flag in SecurePreferences under the encoded constant-plus-username
     * key; any failure is printed and ignored, so at worst the popup shows again.
     */
    private void manageShowInstantPaymentInfobox(boolean doNotShowAgain, String user) {
        try {
            String key = Utils.encodeKey("KEY_SHARED_PREFERENCES_INFOINSTANT_DONT_SHOW_ANYMORE" + user);
            SecurePreferences.setValue(key, doNotShowAgain);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getCryptedUser(String text) {
        String cryptedText = "";
        try {
            cryptedText = EncryptionUtils.encrypt(text);
        } catch (Exception e) {
            Logger.errorWithTrace("error crypt", e, UserPreferences.class);
        }
        return cryptedText;
    }

    /**
     * Not cancelable, so the user has to press the button; the dialog is kept to test isShowing
     * later.
     */
    public void showInstantPaymentAlertPopup() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setMessage(R.string.bonifico_instant_alert_new);

        builder.setPositiveButton(R.string.bonifico_ok_instant_popup, DialogCancelListener.INSTANCE);

        builder.setCancelable(false);

        mAlertMessageCredential = builder.create();
        mAlertMessageCredential.show();
    }

    /**
     * Reads the same key that manageShowInstantPaymentInfobox writes, defaulting to false. After
     * 100 ms the popup appears only if none is already showing and the fragment view is on screen,
     * and the flag is then saved as true, so each username sees it once.
     */
    public void showAlertDialogBonificoIstantaneo() {
        Boolean doNotShowAgain = Boolean.valueOf(SecurePreferences.getBooleanValue(Utils.encodeKey("KEY_SHARED_PREFERENCES_INFOINSTANT_DONT_SHOW_ANYMORE" + username), false));

        if (!doNotShowAgain) {

            mHandler.postDelayed(() -> {
                if ((mAlertMessageCredential == null || !mAlertMessageCredential.isShowing()) && getView() != null && getView().isShown()) {
                    showInstantPaymentAlertPopup();
                    manageShowInstantPaymentInfobox(true, username );
                }
            }, 100);

        }
    }

    /**
     * Continues without the address-book step: the validation exception is stored for later use
     * and authentication is requested directly.
     */
    @Override
    public void onRubricaoffProsegui(ValidationException mBfe, FeatureView pWaitingView) {
        setRubricaOff(true);
        setmBfe(mBfe);
        richiediAutenticazione();
    }

    @Override
    public void notifyChoiceCutOffMessageNeeded(boolean pIsRequired) {
        mChoiceCutoffMessageNeeded = pIsRequired;
    }

    /**
     * Builds the short summary: account, hidden co-holder row, mode, reason, beneficiary, IBAN,
     * then amount, fees and total from the verification response of the current mode, which must
     * be non-null. Fee and total rows reuse the currency of the amount, so they need getImporto to
     * be set as well.
     */
    @Override
    public ArrayList<RiepilogoKeyValues> generaListaKeyValues() {
        ArrayList<RiepilogoKeyValues> valori = new ArrayList<>();
        RiepilogoKeyValues rapporto = new RiepilogoKeyValues(getResources().getString(R.string.dispositiva_riepilogo_conto), selectorRapportoDispositiva.selectedRapporto.getLabel());
        rapporto.setIntestazioneRapporto(selectorRapportoDispositiva.selectedRapporto.getContoAddebito());
        rapporto.setFiliale(selectorRapportoDispositiva.selectedRapporto.getCodiceFiliale());
        rapporto.setConto(selectorRapportoDispositiva.selectedRapporto.getNumeroRapporto());
        valori.add(rapporto);

        if (mittenteBonTv.selectedCointestatario != null) {
            RiepilogoKeyValues cointestatario = new RiepilogoKeyValues(
                    getResources().getString(R.string.bonifico_riepilogo_mittente),
                    mittenteBonTv.selectedCointestatario.getAnagrafica());
            // The co-holder row is added for the data but marked not to be shown.
            cointestatario.setShow(false);
            valori.add(cointestatario);
        }

        String modalitaPagamento = getString(!instantSwitchToggle.checked ? R.string.bonifico_ordinario : R.string.bonifico_istantaneo);
        if (modalitaPagamento != null)
            valori.add(new RiepilogoKeyValues(getResources().getString(R.string.modalita_pagamento), modalitaPagamento));


        valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_motivo), (motivoBonTv.getText().toString())));


        valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_beneficiario), beneficiarioBonTv.getText().toString()));


        valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_iban), (ibanBonTv.getText().toString())));

        if (instantSwitchToggle.checked) {
            if (mVerificaBonificoIstantaneoResponse.getImporto() != null) {
                BigDecimal importo = mVerificaBonificoIstantaneoResponse.getImporto().getImporto();
                String divisa = mVerificaBonificoIstantaneoResponse.getImporto().getDivisa();
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_importo),
                        Utils.formatImporto(importo, divisa)));
            }
        } else {
            if (mVerificaBonificoResponse.getImporto() != null) {
                BigDecimal importo = mVerificaBonificoResponse.getImporto().getImporto();
                String divisa = mVerificaBonificoResponse.getImporto().getDivisa();
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_importo),
                        Utils.formatImporto(importo, divisa)));
            }
        }

        if (instantSwitchToggle.checked) {
            if (mVerificaBonificoIstantaneoResponse.getCommissioni() != null) {
                String divisa = mVerificaBonificoIstantaneoResponse.getImporto().getDivisa();

                // The instant fee parts are turned into BigDecimal; the extra-EU fee row is added
                // only when it is positive, while the base and instant fees are always listed.
                BigDecimal commissioniBase = new BigDecimal(mVerificaBonificoIstantaneoResponse.getCommissioni().getCommissioniSCT());
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.commissioni_base),
                        Utils.formatCommissioni(commissioniBase, divisa)));

                BigDecimal commissioniInst = new BigDecimal(mVerificaBonificoIstantaneoResponse.getCommissioni().getCommissioniINST());
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.commissioni_aggiuntive_instant),
                        Utils.formatCommissioni(commissioniInst, divisa)));

                BigDecimal commissioniEUE = new BigDecimal(mVerificaBonificoIstantaneoResponse.getCommissioni().getCommissioniExtraUE());
                if (Utils.isPositive(commissioniEUE)) {
                    valori.add(new RiepilogoKeyValues(getResources().getString(R.string.commissioni_extra_ue),
                            Utils.formatCommissioni(commissioniEUE, divisa)));
                }
            }
        } else {
            if (mVerificaBonificoResponse.getCommissioni() != null) {
                String divisa = mVerificaBonificoResponse.getImporto().getDivisa();

                BigDecimal commissione = mVerificaBonificoResponse.getCommissioni();
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.commissioni_upper_case),
                        Utils.formatCommissioni(commissione, divisa)));
            }
        }


        if (instantSwitchToggle.checked) {
            if (mVerificaBonificoIstantaneoResponse.getImportoTotale() != null) {
                String divisa = mVerificaBonificoIstantaneoResponse.getImporto().getDivisa();

                BigDecimal importoTotale = mVerificaBonificoIstantaneoResponse.getImportoTotale().getImporto();
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_importo_totale),
                        Utils.formatImporto(importoTotale, divisa)));
            } else {
                // A missing total ends the list here; the result is the same list the normal
                // return gives.
                return valori;
            }
        } else {

            if (mVerificaBonificoResponse.getImportoTotale() != null) {
                String divisa = mVerificaBonificoResponse.getImporto().getDivisa();

                BigDecimal importoTotale = mVerificaBonificoResponse.getImportoTotale().getImporto();
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_importo_totale),
                        Utils.formatImporto(importoTotale, divisa)));
            } else {
                return valori;
            }
        }

        return valori;


    }

    /**
     * Builds the detailed summary rows. It has side effects: in ordinary mode it also stores the
     * commission in dataManager.balanceLimit and the total in dataManager.bonificoAmount. The
     * country row and the foreign-exchange causale row appear only in ordinary mode.
     */
    @Override
    public ArrayList<RiepilogoKeyValues> generaListaKeyValuesDub() {
        ArrayList<RiepilogoKeyValues> valori = new ArrayList<>();
        // Unlike the short summary, the account row's value here is the debit account text, not
        // the label.
        RiepilogoKeyValues rapporto = new RiepilogoKeyValues(getResources().getString(R.string.dispositiva_riepilogo_conto), (selectorRapportoDispositiva.selectedRapporto.getContoAddebito()));
        rapporto.setIntestazioneRapporto(selectorRapportoDispositiva.selectedRapporto.getContoAddebito());
        rapporto.setFiliale(selectorRapportoDispositiva.selectedRapporto.getCodiceFiliale());
        rapporto.setConto(selectorRapportoDispositiva.selectedRapporto.getNumeroRapporto());
        valori.add(rapporto);

        if (mittenteBonTv.selectedCointestatario != null) {
            RiepilogoKeyValues cointestatario = new RiepilogoKeyValues(
                    getResources().getString(R.string.bonifico_riepilogo_mittente),
                    mittenteBonTv.selectedCointestatario.getAnagrafica());
            cointestatario.setShow(false);
            valori.add(cointestatario);
        }

        if (!instantSwitchToggle.checked) {
            if (mNazioniAdapter.getItemSelected() != null && Utils.isNotEmpty(mNazioniAdapter.getItemSelected().getDescrizione())) {
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_label_nazione),
                        (mNazioniAdapter.getItemSelected().getDescrizione())));
            }
        }

        if (instantSwitchToggle.checked) {
            if (mVerificaBonificoIstantaneoResponse.getImporto() != null) {
                BigDecimal importo = mVerificaBonificoIstantaneoResponse.getImporto().getImporto();
                String divisa = mVerificaBonificoIstantaneoResponse.getImporto().getDivisa();
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_importo),
                        Utils.formatImporto(importo, divisa)));
            }
        } else {
            if (mVerificaBonificoResponse.getImporto() != null) {
                BigDecimal importo = mVerificaBonificoResponse.getImporto().getImporto();
                String divisa = mVerificaBonificoResponse.getImporto().getDivisa();
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_importo),
                        Utils.formatImporto(importo, divisa)));
            }
        }

        if (instantSwitchToggle.checked) {
            if (mVerificaBonificoIstantaneoResponse.getCommissioni() != null) {
                String divisa = mVerificaBonificoIstantaneoResponse.getImporto().getDivisa();

                BigDecimal commissioniBase = new BigDecimal(mVerificaBonificoIstantaneoResponse.getCommissioni().getCommissioniSCT());
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.commissioni_base),
                        Utils.formatCommissioni(commissioniBase, divisa)));

                BigDecimal commissioniInst = new BigDecimal(mVerificaBonificoIstantaneoResponse.getCommissioni().getCommissioniINST());
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.commissioni_aggiuntive_instant),
                        Utils.formatCommissioni(commissioniInst, divisa)));

                BigDecimal commissioniEUE = new BigDecimal(mVerificaBonificoIstantaneoResponse.getCommissioni().getCommissioniExtraUE());
                if (Utils.isPositive(commissioniEUE)) {
                    valori.add(new RiepilogoKeyValues(getResources().getString(R.string.commissioni_extra_ue),
                            Utils.formatCommissioni(commissioniEUE, divisa)));
                }
            }
        } else {
            if (mVerificaBonificoResponse.getCommissioni() != null) {
                dataManager.balanceLimit = mVerificaBonificoResponse.getCommissioni();
                String divisa = mVerificaBonificoResponse.getImporto().getDivisa();

                BigDecimal commissione = mVerificaBonificoResponse.getCommissioni();
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.commissioni_upper_case),
                        Utils.formatCommissioni(commissione, divisa)));
            }
        }


        if (instantSwitchToggle.checked) {
            if (mVerificaBonificoIstantaneoResponse.getImportoTotale() != null) {
                String divisa = mVerificaBonificoIstantaneoResponse.getImporto().getDivisa();

                BigDecimal importoTotale = mVerificaBonificoIstantaneoResponse.getImportoTotale().getImporto();
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_importo_totale),
                        Utils.formatImporto(importoTotale, divisa)));
            }
        } else {
            if (mVerificaBonificoResponse.getImportoTotale() != null) {
                dataManager.bonificoAmount = mVerificaBonificoResponse.getImportoTotale();
                String divisa = mVerificaBonificoResponse.getImporto().getDivisa();

                BigDecimal importoTotale = mVerificaBonificoResponse.getImportoTotale().getImporto();
                valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_importo_totale),
                        Utils.formatImporto(importoTotale, divisa)));
            }
        }

        // The execution date row appears only when a date was picked; instant mode has no date
        // row, so it never sets one.
        if (bonificoViewModel.getDataEsecuzione() != null) {
            valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_esecuzione), (Utils.formatDate(bonificoViewModel.getDataEsecuzione()))));
        } 


        valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_beneficiario), (beneficiarioBonTv.getText().toString())));


        valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_iban), (ibanBonTv.getText().toString())));

        valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_motivo), (motivoBonTv.getText().toString())));

        // The effective beneficiary and tax code rows are added only when those fields contain
        // text.
        if (Utils.isFilled(beneficiarioBonNameTv)) {
            valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_beneficiario_effettivo), (beneficiarioBonNameTv.getText().toString())));
        }

        if (!beneficiarioBonCodiceFiscaleTv.getText().toString().isEmpty()) {
            valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_codice_fiscale), (beneficiarioBonCodiceFiscaleTv.getText().toString())));
        }

        if(selectorCausale.selectedCausale!= null ){
            valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_causale), selectorCausale.selectedCausale.getDescrizione()));
        }

        if(!instantSwitchToggle.checked && selectorCausaleValutaria.selectedCausale != null ){
            valori.add(new RiepilogoKeyValues(getResources().getString(R.string.bonifico_riepilogo_causale_valutaria), selectorCausaleValutaria.selectedCausale.getDescrizione()));
        }


        return valori;
    }

    /**
     * Chooses the instant or the ordinary summary fragment; only the ordinary one gets the cut-off
     * message, and only when the last ordinary verification asked for it. isIdentitel is true when
     * the authentication mode from the dispositiva view model is IDENTITEL.
     */
    @Override
    public BaseDialogFragment generateRiepilogo() {
        String idRapporto = selectorRapportoDispositiva.selectedRapporto.getId();
        String tipologiaRapporto = selectorRapportoDispositiva.selectedRapporto.getTipologiaRapporto();
        TipoAutenticazione modAuth = dispositivaViewModel.getTipoAutenticazioneResponse().getModAuth();

        String dataEsecuzione = null;
        if (bonificoViewModel.getDataEsecuzione() != null) {
            dataEsecuzione = Utils.formatDate(bonificoViewModel.getDataEsecuzione());
        }

        boolean isIdentitel = TipoAutenticazione.IDENTITEL == modAuth;

        if (instantSwitchToggle.checked) {
            return RiepilogoBonificoInstantFragment.newInstance(idRapporto, tipologiaRapporto, isIdentitel, dataEsecuzione, mParentFragment);
        }
        return RiepilogoBonificoFragment.newInstance(idRapporto, tipologiaRapporto, isIdentitel, dataEsecuzione,
                mRiepilogoCutoffMessageNeeded ? getResources().getString(R.string.bonifico_maschera_desc_bonifico_ordinario_cutoff) : null,
                mParentFragment);
    }

    @Override
    public void onSetupMeasuresCompleted() {
        super.onSetupMeasuresCompleted();
    }

    /**
     * Runs the ordinary feasibility check again, which leads to the ordinary verification and
     * summary.
     */
    @Override
    public void onButtonBonificoOrdinarioPressed() {
        verificaFattibilitaDispositiva();
    }

    /**
     * Posted through mHandler so the fill runs after the current callback returns.
     */
    @Override
    public void onRapportiCausaliBonificoIstantaneoAndNazioniAvailable(BonificoDataModel model) {
        mHandler.post(()->{ populateIstantaneoData(model); });
    }

    /**
     * Accounts, causali and countries are filled before the repeat step because it selects an
     * account by id and a country through mNazioniAdapter; when this runs on the UI thread,
     * runOnUiThread performs those fills at once. The instant popup is offered only when the host
     * activity reports hasCustomFlow.
     */
    public void populateIstantaneoData(BonificoDataModel pModel){
        riempiRapporti();
        riempiCausali(pModel.getCausaliBonificoIstantaneo().getCausaliBonificoIstantaneo());
        riempiNazioni();
        gestisciDisposizioneRipeti();
        if(getActivity()!=null && ((LandingPageActivity)getActivity()).hasCustomFlow) {
            showAlertDialogBonificoIstantaneo();
        }
    }

    /**
     * Same sequence as the instant version, using the ordinary causali list.
     */
    public void populateOrdinarioData(BonificoDataModel pModel){
        riempiRapporti();
        riempiCausali(pModel.getCausaliBonificoOrdinario().getCausaliBonificoUnico());
        riempiNazioni();
        gestisciDisposizioneRipeti();
        if(getActivity()!=null && ((LandingPageActivity)getActivity()).hasCustomFlow) {
            showAlertDialogBonificoIstantaneo();
        }
    }

    @Override
    public void onRapportiCausaliBonificoOrdinarioAndNazioniAvailable(BonificoDataModel model) {
        mHandler.post(()->{ populateOrdinarioData(model); });
    }

    private void gestioneSelettoreCointestatari(boolean doAnimate) {
        gestioneSelettoreCointestatari(null, doAnimate);
    }

    /**
     * Animates the row change only when asked, so replaying a repeated order does not animate. The
     * co-holder row appears only for an account with a non-empty co-holder list, and a non-empty
     * name preselects the matching co-holder; in every other case the selection is cleared.
     */
    private void gestioneSelettoreCointestatari(String cointestatario, boolean doAnimate) {
        if (doAnimate) {
            formContainer.setLayoutTransition(new LayoutTransition());
        } else {
            formContainer.setLayoutTransition(null);
        }
        if (selectorRapportoDispositiva.selectedRapporto != null
                && selectorRapportoDispositiva.selectedRapporto.getAnagraficaCointestatari() != null
                && !selectorRapportoDispositiva.selectedRapporto.getAnagraficaCointestatari().isEmpty()) {
            containerPerContoDi.setVisibility(View.VISIBLE);
            mittenteBonTv.setListaCointestatari(selectorRapportoDispositiva.selectedRapporto.getAnagraficaCointestatari(), this, getFragmentManager());
            if (Utils.isNotEmpty(cointestatario)) {
                AnagraficaCointestatari item = AnagraficaCointestatari.getCointestatarioByName(selectorRapportoDispositiva.selectedRapporto.getAnagraficaCointestatari(), cointestatario);
                mittenteBonTv.setCointestatarioSelected(item);
            } else {
                mittenteBonTv.setCointestatarioSelected(null);
            }
        } else {
            containerPerContoDi.setVisibility(View.GONE);
            mittenteBonTv.setCointestatarioSelected(null);
        }

        updateUIAlternanzaRighe();
    }

    /**
     * Stores the response before deriving anything from it. The signature URI is preferred, with
     * the OTP URI as fallback; the activity flag is cleared and the instant request stored before
     * moving to the summary.
     */
    @Override
    public void onVerificaBonificoIstantaneoAvailable(VerificaBonificoIstantaneoResponse verificaBonificoResponse) {
        mVerificaBonificoIstantaneoResponse = verificaBonificoResponse;
        hideProgressDialogThreadUI();
        setIdTransazione(verificaBonificoResponse != null ? verificaBonificoResponse.getIdTransazione() : null);
        setParametriDiFirma(mVerificaBonificoIstantaneoResponse != null ? mVerificaBonificoIstantaneoResponse.getAutenticazioneFirma() : null);

        // mVerificaBonificoIstantaneoResponse is dereferenced here without the null check used on
        // the lines above.
        if (mVerificaBonificoIstantaneoResponse.getAutenticazioneFirma() != null && mVerificaBonificoIstantaneoResponse.getAutenticazioneFirma().getUriVasco() != null)
            setUriVasco(mVerificaBonificoIstantaneoResponse.getAutenticazioneFirma().getUriVasco());
        else {
            setUriVasco((mVerificaBonificoIstantaneoResponse != null && mVerificaBonificoIstantaneoResponse.getAutenticazioneOtp() != null) ? mVerificaBonificoIstantaneoResponse.getAutenticazioneOtp().getUriVasco() : null);
        }
        LandingPageActivity.class.cast(getActivity()).isPagareFlowActive = false;
        dispositivaViewModel.setVerificaRequest(generaVerificaDispositivaIstantaneaRequest());
        goToRiepilogo();
    }

    @Override
    public void onVerificaBonificoIstantaneoUnavailable(Throwable pThrowable) {
        hideProgressDialogThreadUI();
    }

    /**
     * Stores the ordinary request for the base class, then starts the actual verification.
     */
    @Override
    public void onVerificaFattibilitaDispositiva() {
        LandingPageActivity.class.cast(getActivity()).isPagareFlowActive = false;
        dispositivaViewModel.setVerificaRequest(generaVerificaDispositivaRequest());
        verificaBonifico();
    }

    /**
     * Delivered on the main thread. On success the response is stored first because the cut-off
     * flag, URI choice and summary all read it; the signature URI wins over the OTP URI; progress
     * is hidden after moving to the summary, and also on error.
     */
    private void verificaBonifico() {
        VerificaBonificoRequest verificaBonificoToGoOrdinario = (VerificaBonificoRequest) generaVerificaDispositivaRequest();
        String idRapportoSelezionato = selectorRapportoDispositiva.selectedRapporto.getId();
        bonificoViewModel.verificaBonifico(idRapportoSelezionato, verificaBonificoToGoOrdinario)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BPSSubscriber(this, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgressDialogThreadUI();
                    }

                    @Override
                    public void onNext(Object o) {
                        mVerificaBonificoResponse = (VerificaBonificoResponse) o;
                        setIdTransazione(o != null ? ((VerificaBonificoResponse) o).getIdTransazione() : null);
                        setParametriDiFirma(o != null ? ((VerificaBonificoResponse) o).getAutenticazioneFirma() : null);
                        notifyRiepilogoCutOffMessageNeeded(mVerificaBonificoResponse.isMostraMessaggioCutoff());
                        if (mVerificaBonificoResponse != null && mVerificaBonificoResponse.getAutenticazioneFirma() != null && mVerificaBonificoResponse.getAutenticazioneFirma().getUriVasco() != null)
                            setUriVasco(mVerificaBonificoResponse.getAutenticazioneFirma().getUriVasco());
                        else {
                            setUriVasco(o != null && ((VerificaBonificoResponse) o).getAutenticazioneOtp() != null ? ((VerificaBonificoResponse) o).getAutenticazioneOtp().getUriVasco() : null);
                        }
                        goToRiepilogo();
                        hideProgressDialogThreadUI();
                    }
                });
    }

    /**
     * Fills the account selector on the UI thread, only while attached.
     */
    private void riempiRapporti() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new RapportiSelectorUpdater(this));
        }
    }

    /**
     * The hint is set on the calling thread, the list itself on the UI thread, with this fragment
     * as selection listener.
     */
    private void riempiCausaleValutaria(List<Causale> causali) {
        selectorCausaleValutaria.setHintText(getResources().getString(R.string.bonifico_seleziona_causale_hint));
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectorCausaleValutaria.setListaCausali(causali, BonificoFragment.this, getFragmentManager());
            }

        });
    }

    /**
     * Needs an activity and a non-empty country list. A hint entry is inserted at index 0 of the
     * view model's list and the adapter marks item zero as a hint and starts with no selection
     * (-1); a country is then preselected from the IBAN if one is already typed.
     */
    private void riempiNazioni() {
        if (getActivity() != null && bonificoViewModel.getNazioni() != null && Utils.hasElements(bonificoViewModel.getNazioni().getNazioni())) {
            Nazione hintNazione = new Nazione(getResources().getString(R.string.selezionare_la_nazione), "", "");
            bonificoViewModel.getNazioni().getNazioni().add(0, hintNazione);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mNazioniAdapter = new BPSNazioniAdapter(selectorNazione, bonificoViewModel.getNazioni().getNazioni(), -1);
                    mNazioniAdapter.setItemZeroIsHint(true, false);
                    if (Utils.hasText(ibanBonTv.getText())) {
                        mNazioniAdapter.setNazioneSelectedByIbanCode(ibanBonTv.getText().toString());
                    }
                    selectorNazione.listeners.add(BonificoFragment.this);
                }
            });

        }
    }

    /**
     * Fills the amount only while both fields are empty, so user edits are not overwritten; the
     * ordinary order wins over the instant one. For example, 1234.5 formats as "1234.50" and
     * splits into "1234" and "50".
     */
    private void riempiImporto() {
        if (bonImportoInt.length() == 0 && bonImportoDec.length() == 0) {

            Importo importo;
            if(bonificoViewModel.getDisposizione()!= null){
                importo = bonificoViewModel.getDisposizione().getImporto();
            } else if(bonificoViewModel.getDisposizioneIstantanea()!= null){
                importo = bonificoViewModel.getDisposizioneIstantanea().getImporto();
            }else {
                return;
            }

            String importoText = String.format(Locale.ENGLISH, "%.2f", importo.getImporto());
            String[] split = importoText.split("\\.");
            bonImportoInt.setText(split[0]);

            String decente = "";
            if (split[1].length() == 1) {
                decente = split[1] + "0";
            } else {
                decente = split[1];
            }

            bonImportoDec.setText(decente);
        }
    }

    /**
     * Runs on the UI thread after data loading. It resets the date and replays the ordinary or
     * instant order from the arguments: locked IBAN and name, amount, reason, account, optional
     * name and tax code, co-holder and causale; with no order argument it returns early.
     */
    @Override
    public void gestisciDisposizioneRipeti() {

        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            dataEsecuzioneBonTv.setDataSelected(null);
            Bundle arguments = getArguments();
            if (arguments != null) {
                Dispositive tipo;
                if (arguments.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_DISPOSIZIONE_BONIFICO") != null) {
                    bonificoViewModel.setDisposizione((DettaglioBonificoResponse) arguments.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_DISPOSIZIONE_BONIFICO"));
                    if (bonificoViewModel.getDisposizione() == null) return;
                    if (bonificoViewModel.getDisposizione().getBeneficiario() != null) {
                        ibanBonTv.setText(bonificoViewModel.getDisposizione().getBeneficiario().getIban());
                        beneficiarioBonTv.setText(bonificoViewModel.getDisposizione().getBeneficiario().getNome());
                        switchIbanInDeleteMode();
                        ibanBonTv.setEnabled(false);
                        beneficiarioBonTv.setEnabled(false);
                    }
                    if (bonificoViewModel.getDisposizione().getImporto() != null) {
                        riempiImporto();
                    }

                    if (bonificoViewModel.getDisposizione().getMotivoPagamento() != null) {
                        motivoBonTv.setText(bonificoViewModel.getDisposizione().getMotivoPagamento());
                    }

                    if (bonificoViewModel.getDisposizione().getNazione() != null) {
                        // Relies on riempiNazioni having created mNazioniAdapter earlier in
                        // populateOrdinarioData.
                        mNazioniAdapter.setNazioneSelectedByDescription(bonificoViewModel.getDisposizione().getNazione().getDescrizione());
                    }

                    if (Utils.isNotEmpty(bonificoViewModel.getDisposizione().getIdRapporto())) {
                        selectorRapportoDispositiva.setRapportoSelectedById(bonificoViewModel.getDisposizione().getIdRapporto());
                    }

                    if (Utils.isNotEmpty(bonificoViewModel.getDisposizione().getDenominazioneDestinatario())) {
                        beneficiarioToggle.setState(true);
                        beneficiarioBonNameTv.setText(bonificoViewModel.getDisposizione().getDenominazioneDestinatario());
                    }

                    if (Utils.isNotEmpty(bonificoViewModel.getDisposizione().getCodiceFiscale())) {
                        beneficiarioToggle.setState(true);
                        beneficiarioBonCodiceFiscaleTv.setText(bonificoViewModel.getDisposizione().getCodiceFiscale());
                    }

                    // Evaluated after the amount and country have been filled, so the threshold
                    // check sees the repeated values.
                    if(checkShowCausaleValutaria()){
                        selectorCausaleValutaria.setRapportoSelected(bonificoViewModel.getDisposizione().getCausaleValutaria());
                    }

                    // perContoDi is preferred and ordinanteEffettivo is the fallback: with
                    // perContoDi empty and ordinanteEffettivo set, that name selects the
                    // co-holder.
                    gestioneSelettoreCointestatari(Utils.isNotEmpty(bonificoViewModel.getDisposizione().getPerContoDi())? bonificoViewModel.getDisposizione().getPerContoDi():bonificoViewModel.getDisposizione().getOrdinanteEffettivo(), false);
                    gestioneSelettoreCausale(bonificoViewModel.getDisposizione().getCausale(), false);
                    tipo = bonificoViewModel.getDisposizione().getTipo();


                } else if (arguments.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_DISPOSIZIONE_BONIFICO_ISTANTANEO") != null) {
                    bonificoViewModel.setDisposizioneIstantanea((DettaglioBonificoIstantaneoResponse) arguments.getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_DISPOSIZIONE_BONIFICO_ISTANTANEO"));
                    if (bonificoViewModel.getDisposizioneIstantanea() == null) return;
                    if (bonificoViewModel.getDisposizioneIstantanea().getBeneficiario() != null) {
                        ibanBonTv.setText(bonificoViewModel.getDisposizioneIstantanea().getBeneficiario().getIban() );
                        beneficiarioBonTv.setText(bonificoViewModel.getDisposizioneIstantanea().getBeneficiario().getNome());
                        switchIbanInDeleteMode();
                        ibanBonTv.setEnabled(false);
                        beneficiarioBonTv.setEnabled(false);
                    }
                    if (bonificoViewModel.getDisposizioneIstantanea().getImporto() != null) {
                        riempiImporto();
                    }

                    if (bonificoViewModel.getDisposizioneIstantanea().getMotivoPagamento() != null) {
                        motivoBonTv.setText(bonificoViewModel.getDisposizioneIstantanea().getMotivoPagamento());
                    }

                    if (Utils.isNotEmpty(bonificoViewModel.getDisposizioneIstantanea().getIdRapporto())) {
                        selectorRapportoDispositiva.setRapportoSelectedById(bonificoViewModel.getDisposizioneIstantanea().getIdRapporto());
                    }

                    if (Utils.isNotEmpty(bonificoViewModel.getDisposizioneIstantanea().getDenominazioneDestinatario())) {
                        beneficiarioToggle.setState(true);
                        beneficiarioBonNameTv.setText(bonificoViewModel.getDisposizioneIstantanea().getDenominazioneDestinatario());
                    }

                    if (Utils.isNotEmpty(bonificoViewModel.getDisposizioneIstantanea().getCodiceFiscale())) {
                        beneficiarioToggle.setState(true);
                        beneficiarioBonCodiceFiscaleTv.setText(bonificoViewModel.getDisposizioneIstantanea().getCodiceFiscale());
                    }

                    gestioneSelettoreCointestatari(bonificoViewModel.getDisposizioneIstantanea().getOrdinanteEffettivo(), false);
                    gestioneSelettoreCausale(bonificoViewModel.getDisposizioneIstantanea().getCausale(), true);
                    tipo = bonificoViewModel.getDisposizioneIstantanea().getTipo();
                }else{
                    return;
                }

                // Runs for both branches; a branch that returned early never reaches it.
                gestioneSelettoreIstantaneo(tipo);
            }
        });
    }

    /**
     * A stored causale is converted and selected; without one the list for the given mode is
     * requested and the selection is cleared to null.
     */
    private void gestioneSelettoreCausale(Causale causale, boolean istantaneo) {
        Causali causali = null;
        if (causale != null) {
            causali = Causali.fromCausale(causale);
        }else {
            if (istantaneo) {
                bonificoViewModel.getCausaliBonificoIstantaneo();
            } else {
                bonificoViewModel.getCausaliBonificoOrdinario();
            }
        }

        selectorCausale.setCausaleSelected(causali);
    }

    /**
     * Ignores tipo and only re-evaluates the trusted-beneficiary block.
     */
    private void gestioneSelettoreIstantaneo(Dispositive tipo) {
        evaluateBeneficiariFidatiEnabled(true);
    }


    /**
     * Goes straight to the summary with the instant request, reusing the stored instant
     * verification response.
     */
    @Override
    public void onButtonBonificoInstantPressed() {
        LandingPageActivity.class.cast(getActivity()).isPagareFlowActive = false;
        dispositivaViewModel.setVerificaRequest(generaVerificaDispositivaIstantaneaRequest());
        goToRiepilogo();
    }

    public void showBonificoChoiseDialogFragment(VerificaBonificoIstantaneoResponse pVerificaBonificoResponse, boolean pIsCausaleValutariaNeeded) {
        LandingPageActivity.class.cast(getActivity()).showBonificoChoiseFragment(pVerificaBonificoResponse, pIsCausaleValutariaNeeded, this);
    }

    /**
     * True when the IBAN is longer than the prefix and starts with it ignoring case; otherwise
     * true only for an empty field. For example "it12" gives true, "IT" gives false, and "" gives
     * true.
     */
    private boolean checkBonificoIT() {
        if (Utils.hasText(ibanBonTv.getText()) && ibanBonTv.getText().toString().length() > IBAN_ITALIAN_PREFIX.length()) {
            return ibanBonTv.getText().toString().toUpperCase().startsWith(IBAN_ITALIAN_PREFIX);
        }
        return Utils.isEmpty(ibanBonTv.getText());
    }

    /**
     * Treats a missing adapter, selection or ISO code as Italy, and otherwise compares the ISO
     * code with "it" ignoring case.
     */
    private boolean checkNazioneIT() {
        return mNazioniAdapter == null ||
                mNazioniAdapter.getItemSelected() == null ||
                Utils.isNullOrEmpty(mNazioniAdapter.getItemSelected().getcodNazioneIso()) ||
                "it".equalsIgnoreCase(mNazioniAdapter.getItemSelected().getcodNazioneIso());
    }

    private boolean checkIbanBPSNeedsCausaleValutaria() {
        if(!Utils.hasText(ibanBonTv.getText()) || ibanBonTv.getText().length() <= 17 || !ibanBonTv.getText().toString().substring(5, 10).equals(BPS_ABI)){
            return true;
        } else {
            return ! ibanBonTv.getText().toString().substring(15, 18).equals(IBAN_VAR) && ibanBonTv.getText().toString().substring(15, 18).equals(IBAN_EDC);
        }
    }

    /**
     * Logs the three checks for debugging, then adds the whole part and the decimal field read as
     * a fraction and passes both on. For example, "50000" and "50" give 50000 and 0.50.
     */
    private boolean checkShowCausaleValutaria() {

        Editable importoText = bonImportoInt.getText();
        long importoLong = 0L;
        if (Utils.hasText(importoText)) {
            try {
                importoLong = new BigDecimal(importoText.toString()).longValue();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        boolean b = CAUSALE_VALUTARIA_THRESHOLD < importoLong;

        Logger.printDebug("SHOW CAUSALE VALUTARIA: Importo > " + CAUSALE_VALUTARIA_THRESHOLD + " " + b, "TAG");
        Logger.printDebug("SHOW CAUSALE VALUTARIA: Bonifico IT > " + checkBonificoIT(), "TAG");
        Logger.printDebug("SHOW CAUSALE VALUTARIA: Nazione IT > " + checkNazioneIT(), "TAG");

        Editable importoIntText = bonImportoInt.getText();
        double importoInt = Utils.hasText(importoIntText) ? Utils.toDouble(importoIntText.toString()) : 0.0;

        double importoDec = Utils.toDouble("0." + bonImportoDec.getText().toString());

        return verificaCausaleValutaria(importoInt, importoDec);

    }

    /**
     * The code must not be null, since equalsIgnoreCase is called on it; the match ignores case.
     */
    private boolean checkSee(String code) {
        for (NazioniSee nazioniSee : NazioniSee.values()) {
            if (code.equalsIgnoreCase(nazioniSee.getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same loop against NazioniSeeIgnore; also needs a non-null code.
     */
    private boolean checkItSm(String code) {
        for (NazioniSeeIgnore nazioniSeeIgnore : NazioniSeeIgnore.values()) {
            if (code.equalsIgnoreCase(nazioniSeeIgnore.getCode())) {
                return true;
            }
        }
        return false;
    }

    private void effettuaChiamataCausaleValutaria() {
        if (selectorCausaleValutaria.causali == null || selectorCausaleValutaria.causali.isEmpty()) {
            bonificoViewModel.getCausaliValutarie();
        }
    }

    /**
     * True only in ordinary mode, for a user whose own country is in NazioniSeeIgnore ("NP" is
     * checked when there is no user info), with a selected destination not in that set, and with
     * an amount above 50000 for SEE countries or above 125000 for the others.
     */
    private boolean verificaCausaleValutaria(double importoIntero, double importoDecimale) {
        UtenteResponse utente = UserSession.instance.userInfo;
        boolean italiano = checkItSm(utente != null ? utente.getAnagraficaUtente().getNazione() : "NP");
        return !instantSwitchToggle.checked &&
                italiano && mNazioniAdapter != null && mNazioniAdapter.getItemSelected() != null && !checkItSm(mNazioniAdapter.getItemSelected().getCodice()) && mNazioniAdapter != null &&
                (checkSee(mNazioniAdapter.getItemSelected().getCodice()) && CAUSALE_VALUTARIA_THRESHOLD_SEE_COUNTRY < importoIntero + importoDecimale ||
                        !checkSee(mNazioniAdapter.getItemSelected().getCodice()) && CAUSALE_VALUTARIA_THRESHOLD_NO_SEE_COUNTRY < importoIntero + importoDecimale);
    }

    /**
     * True only when isUIActive, and then when any of these holds: no active summary fragment
     * tagged tag_riepilogo, a refresh pending, the first run, or opened from the payments screen.
     */
    private boolean isBonificoFragmentVisible(boolean isUIActive) {
        LandingPageActivity activity = (LandingPageActivity) getActivity();
        RiepilogoDispositivaFragment fragmentByTag = (RiepilogoDispositivaFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_riepilogo");
         return (isUIActive && (fragmentByTag == null || !fragmentByTag.isFragmentUIActive())) ||
         (isUIActive && ((LandingPageActivity)getActivity()).isRefreshPending) ||
         (isUIActive && ((LandingPageActivity)getActivity()).isFirstRun) ||
         (isUIActive && ((LandingPageActivity)getActivity()).isOpenedFromPagare);
    }

    /**
     * Clears the three activity flags that isBonificoFragmentVisible accepts, so each of them lets
     * the screen through once.
     */
    private void setFlagPagare(){
        if(((LandingPageActivity)getActivity()).isRefreshPending){
            ((LandingPageActivity)getActivity()).isRefreshPending = false;
        }
        if(((LandingPageActivity)getActivity()).isFirstRun){
            ((LandingPageActivity)getActivity()).isFirstRun = false;
        }
        if(((LandingPageActivity)getActivity()).isOpenedFromPagare){
            ((LandingPageActivity)getActivity()).isOpenedFromPagare = false;
        }
    }

    /**
     * Fails fast if the layout lacks the optional block, then shows the name and tax code rows and
     * turns on CHANGING transitions. This needs the container to already have a LayoutTransition,
     * since getLayoutTransition is used without a check.
     */
    private void gestioneToggleDenominazioneBeneficiario() {
        if (isDenominazioneBeneficiarioEnabled()) {
            if (beneficiarioFormContainer == null) {
                throw new Fragment.InstantiationException(getClass().getSimpleName()+": your layout does not contain a ViewGroup with id beneficiario_form_container",
                        new Exception(getClass().getSimpleName()+": your layout does not contain a ViewGroup with id beneficiario_form_container"));
            }
            beneficiarioNameTextContainer.setVisibility(View.VISIBLE);
            beneficiarioBonCodiceFiscaleTextContainer.setVisibility(View.VISIBLE);
            beneficiarioFormContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
            beneficiarioToggle.setOnCheckStateChangeListenerListener(new BeneficiaryFormToggleListener(this));
        }
    }

    private boolean isDenominazioneBeneficiarioChecked() {
        return beneficiarioToggle.checked;
    }

    private void enableDenominazioneBeneficiarioSwitch(boolean enable) {
        if (beneficiarioToggle != null) {
            beneficiarioToggle.setDisabilitato(!enable);
        }
    }

    private boolean isDenominazioneBeneficiarioEnabled() {
        return true;
    }

    @Override
    public SpannableStringBuilder getBeneficiarioFidatoCheckboxText() {
        return TextSpanFormatter.buildStyledString(getActivity(), R.string.trusted_iban, new Point[]{new Point(0, 11)});
    }

    @Override
    public SpannableStringBuilder getBeneficiarioFidatoInfoText() {
        return TextSpanFormatter.buildStyledString(getActivity(), R.string.ben_fid_description_iban_label, new Point[]{new Point(16, 25), new Point(58, 97)});
    }

    /**
     * getContentIfNotHandled hands the value out once, so re-observing after view recreation does
     * not apply an old state twice; the handler for the current mode is chosen.
     */
    private void onVerificaSospensioneBonifico(SingleEvent<SospensioneServiziModel> event) {
        final SospensioneServiziModel value = event.getContentIfNotHandled();

        if(value !=null) {

            boolean instantaneo = instantSwitchToggle.checked ? true:false;

            String stato = value.getStatoServizio();

            if(instantaneo){
                onVerificaSospensioneBonificoIstantaneo( stato);
            }else {
                onVerificaSospensioneBonificoOrdinario(stato);
            }


        }

    }

    /**
     * SPENTO blocks everything and stretches the banner to fill the parent. SOLO_ISTANT blocks
     * only ordinary mode, keeps the banner at content height and shows the instant banner with its
     * text and image hidden; it returns before the final colour line after setting the same colour
     * itself. Any other state clears the flags, fetches ordinary data and hides both banners.
     */
    private void onVerificaSospensioneBonificoOrdinario( String stato) {

        switch (stato){
             case "SPENTO":
                 isBonificoSospeso = true;
                 isOrdinarioSospeso = false;
                 isInstantaneoSospeso = false;
                 bonificoNonDisponibile.setMessage(getString(R.string.bonifico_non_disponibile));

                 infoInstantBox.setVisibility(View.GONE);
                 bonificoIstNonDisponibile.setVisibility(View.GONE);

                 LinearLayout.LayoutParams fillParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                 bonificoNonDisponibile.setLayoutParams(fillParentParam);

                 bonificoNonDisponibile.setVisibility(View.VISIBLE);
                break;

            case "SOLO_ISTANT":
                isBonificoSospeso = false;
                isOrdinarioSospeso = true;
                isInstantaneoSospeso = false;

                bonificoNonDisponibile.setMessage(getString(R.string.bonifico_ordinario_non_disponibile));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                bonificoNonDisponibile.setLayoutParams(params);
                infoInstantBox.setVisibility(View.VISIBLE);
                infoInstantBox.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pale_grey));

                bonificoNonDisponibile.setVisibility(View.VISIBLE);

                bonificoIstNonDisponibile.findViewById(R.id.errMessageText).setVisibility(View.GONE);
                bonificoIstNonDisponibile.findViewById(R.id.errMessageImage).setVisibility(View.GONE);
                bonificoIstNonDisponibile.setVisibility(View.VISIBLE);
                return;

                

            default:
                isBonificoSospeso = false;
                isOrdinarioSospeso = false;
                isInstantaneoSospeso = false;
                bonificoViewModel.fetchData(  false);
                bonificoNonDisponibile.setVisibility(View.GONE);
                bonificoIstNonDisponibile.setVisibility(View.GONE);
                infoInstantBox.setVisibility(View.VISIBLE);
                break;
        }
        infoInstantBox.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pale_grey));

    }


    /**
     * SPENTO blocks everything as in ordinary mode, SOLO_ORDINARIO blocks only instant mode and
     * shows the instant banner, and any other state clears the flags, fetches instant data and
     * reapplies the instant layout through gestBonificoIstantaneo.
     */
    private void onVerificaSospensioneBonificoIstantaneo( String stato) {

        switch (stato){
            case "SPENTO":
                isBonificoSospeso = true;
                isOrdinarioSospeso = false;
                isInstantaneoSospeso = false;
                bonificoNonDisponibile.setMessage(getString(R.string.bonifico_non_disponibile));

                infoInstantBox.setVisibility(View.GONE);
                bonificoIstNonDisponibile.setVisibility(View.GONE);
                infoInstantBox.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pale_grey));

                LinearLayout.LayoutParams fillParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                bonificoNonDisponibile.setLayoutParams(fillParentParam);

                bonificoNonDisponibile.setVisibility(View.VISIBLE);
                break;

            case "SOLO_ORDINARIO":
                isBonificoSospeso = false;
                isOrdinarioSospeso = false;
                isInstantaneoSospeso = true;

                bonificoIstNonDisponibile.setMessage(getString(R.string.bonifico_istantaneo_non_disponibile));

                bonificoNonDisponibile.setVisibility(View.GONE);
                infoInstantBox.setVisibility(View.VISIBLE);
                infoInstantBox.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pale_grey));

                bonificoIstNonDisponibile.setVisibility(View.VISIBLE);
                break;



            default:
                isBonificoSospeso = false;
                isOrdinarioSospeso = false;
                isInstantaneoSospeso = false;
                bonificoViewModel.fetchData( true);
                gestBonificoIstantaneo();
                bonificoNonDisponibile.setVisibility(View.GONE);
                bonificoIstNonDisponibile.setVisibility(View.GONE);
                infoInstantBox.setVisibility(View.VISIBLE);
                infoInstantBox.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pale_grey));
                break;
        }

    }

    /**
     * Hides the country row in instant mode and reloads the causali for the current mode. When an
     * account is selected, the date row is shown only in ordinary mode for a CONTO_CORRENTE
     * account; rows are restriped at the end.
     */
    private void gestBonificoIstantaneo(){
        boolean instant = instantSwitchToggle.checked;
        int visibility = instant ? View.GONE : View.VISIBLE;
        containerNazione.setVisibility(visibility);

        containerNazione.setEnabled(instantSwitchToggle.checked);


        if(instantSwitchToggle.checked) {
            bonificoViewModel.getCausaliBonificoIstantaneo();
        }else{
            bonificoViewModel.getCausaliBonificoOrdinario();
        }

        RapportoAddebito item = selectorRapportoDispositiva.selectedRapporto;
        if(item!=null) {
            boolean contoCorrente = !instantSwitchToggle.checked && "CONTO_CORRENTE".equalsIgnoreCase(item.getTipologiaRapporto());

            int visibilityData = contoCorrente ? View.VISIBLE : View.GONE;
            containerDataEsecuzione.setVisibility(visibilityData);
        }

        containerDataEsecuzione.setEnabled(instantSwitchToggle.checked);


        updateUIAlternanzaRighe();
    }

    @Override
    public void onItemSelected(String selected, int position) {

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Walks containerList in order and counts only visible rows, so hidden rows do not break the
     * pattern: even positions get the white colour and odd ones the grey drawable. For example,
     * with the co-holder and country rows hidden, the info box is white, the account row grey, the
     * IBAN row white and the beneficiary row grey. The parity is also stored as the view's tag.
     */
    private void updateUIAlternanzaRighe() {
        // alterna lo sfondo delle sole righe visibili

        int idxRiga = -1;
        for (int x : containerList) {

            if (getView() != null && getView().findViewById(x) != null && getView().findViewById(x).getVisibility() == View.VISIBLE) {

                idxRiga++;

                int idx = idxRiga % 2;
                View viewById = getView().findViewById(x);
                Context context = getContext();

                if (idx == 0) {
                    viewById.setBackgroundColor(ContextCompat.getColor(context, R.color.text_white));
                } else {
                    viewById.setBackground(ContextCompat.getDrawable(context, R.drawable.background_grey_mav));
                }
                getView().findViewById(x).setTag(idx);
            }

        }

    }

    /**
     * Shows progress on every resume and hides it after 2000 ms whether or not loading has
     * finished.
     */
    @Override
    public void onResume() {
        super.onResume();
        showProgressDialog();
        mHandler.postDelayed(this::hideProgressDialog, 2000);
    }

    @Override
    public void onStop() {

        // Hides any progress left from a pending verification before the fragment stops.
        hideProgressDialogThreadUI();
        super.onStop();
    }

    /**
     * When the screen becomes visible under the conditions of isBonificoFragmentVisible, the
     * activity's one-shot flags are consumed.
     */
    @Override
    public void willShow(boolean isUIActive) {
        if (isBonificoFragmentVisible(isUIActive)) {
            setFlagPagare();
        }
    }

}
