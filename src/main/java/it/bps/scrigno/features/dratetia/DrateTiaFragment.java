/*
 * Collects the data for a vehicle-plate payment and sends it for verification, as one step inside
 * a parent payment fragment. The inputs are a plate, a vehicle type, a debit account and a debtor,
 * plus a region and a due date when the past period is chosen. onCreate wires dependencies by hand
 * and onCreateView inflates and binds the layout once, reusing the cached root after that. A
 * suspension check delivered through LiveData decides whether vehicle types, regions and accounts
 * are loaded. The form can be prefilled from arguments or from an address book entry, which locks
 * the plate and type and swaps the address book icon for a reset icon. The proceed button
 * validates and can run a homonymy check before the base flow continues. verificaDispositiva
 * builds its request with generaVerificaDispositivaRequest and stores the response that
 * generaListaKeyValues later reads to fill the summary rows.
 */
package it.bps.scrigno.features.dratetia;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.bonifico.NazioniResponse;
import it.bps.scrigno.entities.gartevo.Debitore;
import it.bps.scrigno.entities.rubrica.BaseDetailData;
import it.bps.scrigno.entities.rubrica.ContattoRequest;
import it.bps.scrigno.entities.rubrica.DettagliModificabili;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.Targa;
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
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorDataWithDelete;
import it.bps.scrigno.helpers.ui.SelectorRapporti;
import it.bps.scrigno.helpers.ui.SelectorRapportoDispositiva;
import it.bps.scrigno.helpers.ui.SelectorRegioni;
import it.bps.scrigno.helpers.ui.SelectorTipoVeicolo;
import it.bps.scrigno.helpers.ui.aosv.ScrollState;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.UIUtils;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dratetia.Request.VerificaDrateTiaRequest;
import it.bps.scrigno.services.dratetia.Response.VerificaDrateTiaResponse;
import it.bps.scrigno.services.dispositive.ElencoRapportiAddebito;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;
import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.dratetia.validation.DateValidator;
import app.dratetia.validation.RapportoSelectorRunnable;
import app.dratetia.validation.RegioneValidator;
import app.dratetia.validation.ScrollToDispositivaRunnable;
import app.dratetia.validation.TargaDisableRunnable;
import app.dratetia.validation.TargaLengthValidator;
import app.dratetia.validation.TargaNotEmptyValidator;
import app.dratetia.validation.TipoVeicoloValidator;
import app.core.beneficiario.detail.ValidationException;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.auth.dialog.NoOpClickListener;
import app.core.dispositive.scroll.NoOpScrollListener;
import app.core.rubrica.listeners.RegioneSelectorDialog;
import app.core.rubrica.listeners.TipoVeicoloSelectorDialog;
import app.core.tooltip.ToolTipContainer;
import app.core.util.ResultCallback;
import app.core.util.TextSpanFormatter;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;
import app.obtemex.presenter.SpanUtils;

/**
 * Implements the callbacks for account selection, homonymy actions, and the vehicle-type and
 * region dialogs, so each choice made in those components comes back into this form and clears the
 * matching error.
 */
public class DrateTiaFragment extends DispositivaFragment implements SelectorRapporti.OnRapportoSelectedListener,
    RubricaHomonymousFragment.OnActionEventListener, TipoVeicoloSelectorDialog.OnTipoVeicoloSelectedListener, RegioneSelectorDialog.OnRegioneSelectedListener {

  /**
   * Bundle keys filled by the four-argument newInstance: TARGA and TIPOVEICOLO are read in
   * onCreateView, ALIAS in onViewCreated to build the prefilled label.
   */
  public static final String ALIAS = "ALIAS";
  public static final String TIPOVEICOLO = "TIPOVEICOLO";
  public static final String TARGA = "TARGA";

  @BindView(R.id.info_bollo_auto_button)
  public ImageView infoDrateTiaButton;

  @BindView(R.id.tooltip_container_gartevo)
  public ToolTipLayout tooltipContainer;

  @BindView(R.id.selector_rapporto_dispositiva)
  public SelectorRapportoDispositiva selectorRapportoDispositiva;

  @BindView(R.id.bollo_auto_debitore_text)
  public BPSDispositiveEditText debitoreText;

  @BindView(R.id.selector_regione)
  public SelectorRegioni selectorRegioni;

  @BindView(R.id.selector_tipo_veicolo)
  public SelectorTipoVeicolo selectorTipoVeicolo;

  @BindView(R.id.targa_bollo_auto)
  public BPSDispositiveEditText targaDrateTia;

  @BindView(R.id.gartevo_button_prosegui)
  public BPSTextButton eseguiButton;

  @BindView(R.id.radio_button_corrente)
  public RadioButton radioButtonCorrente;

  @BindView(R.id.radio_button_pregresso)
  public RadioButton radioButtonPregresso;

  @BindView(R.id.container_select_pregresso)
  public LinearLayout containerSelectPregresso;

  @BindView(R.id.container_compila)
  public ViewGroup containerCompila;

  @BindView(R.id.tvAggiungiInRubrica)
  public BPSTextView tvAggiungiInRubrica;

  @BindView(R.id.sospensioneServizi)
  public SospensioneServiziWidget sospensioneServizi;

  @BindView(R.id.rubrica_image)
  public ImageView rubricaButton;

  @BindView(R.id.reset_image)
  public ImageView resetButton;

  @BindView(R.id.info_bollo_auto_scadenza_pagamento)
  public ImageView infoDrateTiaScadenzaPagamento;

  @BindView(R.id.tooltip_layout_scadenza_pagamento)
  public ToolTipLayout toolTipLayoutScadenzaPagamento;

  @BindView(R.id.container_scadenza_pagamento)
  public ViewGroup containerScadenzaPagamento;

  @BindView(R.id.data_esecuzione_bon_tv)
  public SelectorDataWithDelete scadenzaPagamentoTv;

  public int currentapiVersion = Build.VERSION.SDK_INT;

  @Inject
  public DrateTiaViewModel drateTiaViewModel;

  /**
   * Shared form validator, created lazily by getValidationHandler. The validators from
   * addValidation and addPregressoValidations all collect in its entries. Listeners that call
   * resetField or removeEntries on it directly rely on initView having created it already.
   */
  public FormValidator validationHandler;

  /**
   * True when the arguments carried a vehicle type. It hides the add-in-rubrica controls, stops
   * setTipiVeicolo from replacing the locked type list, and is cleared by resetComponent.
   */
  private boolean isFromRubrica = false;
  private Boolean addFromRubrica = false;
  /**
   * Becomes false once the plate comes from the address book or from a bundled beneficiary; the
   * reset button sets it back to true.
   */
  private boolean mManualMode = true;
  /**
   * Set only by onVerificaSospensione; read by checkNotComplete and by every place that recomputes
   * the landing page's flow-active flag.
   */
  private boolean isServizioSospeso = false;
  /**
   * Cached root so that onCreateView inflates and binds views only once per fragment instance;
   * later calls return this same view with its state intact.
   */
  private View rootView = null;
  private LAST_ACTION mLastAtion = LAST_ACTION.UNKNOWN;

  private NazioniResponse nazioni;
  /**
   * Null until the debtor editor returns data through onActivityResult; while it is null,
   * generaVerificaDispositivaRequest fills the debtor from the logged user's registry data.
   */
  private DrateTiaDebitoreFragment.DrateTiaDebitoreDataWrapper debitoreData;
  /**
   * Last plate text that contains no '*' character, kept up to date by the plate text watcher.
   */
  private String targaValue;

  /**
   * Session object built from a separate component in onCreate. It holds cached vehicle types and
   * debit accounts as well as summary values shared with later steps.
   */
  private UserSession dataManager;
  private TipiVeicoloResponse tipiVeicolo;
  private RegioniResponse regioni;

  public enum LAST_ACTION {
    QR_SCAN, UNKNOWN
  }

  private KeyListener defaultKeyListener;

  /**
   * True after switchPhoneNumberInDeleteMode, false after switchPhoneNumberInRubricaMode.
   */
  private boolean mIsIndeleteMode = false;

  /**
   * Set the first time onViewCreated runs, so the scroll listener and the plate text watcher are
   * added only once even if the view is created again.
   */
  private boolean mViewListenersRegistered = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Dependencies are wired by hand from the generated components
    DaggerAppComponent.Builder componentBuilder = DaggerAppComponent.builder();
    componentBuilder.viewModelModule = new ViewModelModule(this);
    componentBuilder.managerModule = new ManagerModule();
    DaggerAppComponent component = componentBuilder.build();
    AddInRubricaFragment_MembersInjector.injectMDispositiveManager(this, component.dispositiveManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMRubricaManager(this, component.rubricaManager());
    AddInRubricaFragment_MembersInjector.injectMDataManager(this, component.dataManagerProvider.get());
    DispositivaFragment_MembersInjector.injectDispositivaViewModel(this, component.dispositivaViewModel());
    // The view model is constructed directly from four of the component's manager providers and
    // then injected, instead of being taken from the component as a whole object.
    DrateTiaFragment_MembersInjector.injectDrateTiaViewModel(this,
        new DrateTiaViewModel(component.drateTiaManagerProvider.get(), component.dispositiveManagerProvider.get(),
            component.dataManagerProvider.get(), component.utenteManagerProvider.get()));
    // A second component with a core module supplies the session object kept in dataManager; it is
    // built apart from the component used above.
    DaggerAppComponent.Builder appComponentBuilder = DaggerAppComponent.builder();
    appComponentBuilder.coreModule = new CoreModule();
    dataManager = appComponentBuilder.build().dataManager();
    // Lets compat widgets load vector drawables from resources on older platform versions.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Everything below runs only on the first call; later calls skip straight to returning the
    // cached view.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_bollo_auto, container, false);
      ButterKnife.bind(this, rootView);
      tooltipContainer.setOnClickListener(view -> {
        if (tooltipContainer.getChildCount() != 0) {
          tooltipContainer.hideTooltips();
        }
      });

      // Starts the suspension check. Its result arrives through the LiveData observed in
      // onViewCreated, which loads the form data only if the service is active.
      drateTiaViewModel.verificaSospensione(this);

      toolTipLayoutScadenzaPagamento.setOnClickListener(view -> {
        if (toolTipLayoutScadenzaPagamento.getChildCount() != 0) {
          toolTipLayoutScadenzaPagamento.hideTooltips();
        }
      });

      // Resets the shared flow flags so this form starts as a first step, not a summary or third
      // step, with add-in-rubrica off.
      dispositivaViewModel.setFromThirdStep(false);
      dispositivaViewModel.setRiepilogoStep(false);
      dispositivaViewModel.setIsAddInRubrica(false);
      initView();

      //radioButton corrente as default
      radioButtonCorrente.setChecked(true);

      // The date selector hides days; the chosen Date is passed on through the listener set in
      // gestioneSelettoreScadenzaPagamento.
      scadenzaPagamentoTv.setMode(SelectorDataWithDelete.Mode.DAYS_HIDDEN);
      scadenzaPagamentoTv.setDataSelected(null);

      // getArguments() is dereferenced without a null check, which both newInstance variants
      // satisfy by always setting a bundle; missing keys simply cast to null.
      String targa = (String) getArguments().getSerializable(TARGA);
      TipoVeicolo tipoVeicolo = (TipoVeicolo) getArguments().getSerializable(TIPOVEICOLO);

      // A plate passed in the arguments is shown locked, and the icons switch to delete mode so
      // the user can only clear it with the reset button.
      if (Utils.isNotEmpty(targa)) {
        switchPhoneNumberInDeleteMode();
        targaDrateTia.setText(targa);
        targaDrateTia.setEnabled(false);
      }

      // A vehicle type in the arguments marks the form as prefilled. Short descriptions are
      // widened first: "AUTO" becomes "AUTOVEICOLO" and "MOTO" becomes "MOTOVEICOLO".
      // recuperaTipologiaVeicolo accepts both forms when it assigns a code.
      if (tipoVeicolo != null) {

        if (Utils.isNotEmpty(tipoVeicolo.getDescrizione())) {
          if (tipoVeicolo.getDescrizione().equals("AUTO")) {
            tipoVeicolo.setDescrizione("AUTOVEICOLO");
          }
          if (tipoVeicolo.getDescrizione().equals("MOTO")) {
            tipoVeicolo.setDescrizione("MOTOVEICOLO");
          }
        }

        selectorTipoVeicolo.setTipoVeicoloSelected(tipoVeicolo);
        selectorTipoVeicolo.setEnabled(false);

        // A no-op listener replaces the container's click handler, so tapping the locked selector
        // cannot open the type dialog.
        selectorTipoVeicolo.container.setOnClickListener(NoOpClickListener.INSTANCE);

        selectorTipoVeicolo.setEnabledState(true);
        selectorTipoVeicolo.setGreyBackgrounds();

        // Read in onViewCreated to hide the add-in-rubrica controls and to set the prefilled
        // label, and in setTipiVeicolo to keep the loaded list from replacing the locked type.
        isFromRubrica = true;

        LandingPageActivity landingPageActivity = (LandingPageActivity) getActivity();
        if (landingPageActivity != null) {
          // Recomputes the landing page's flow-active flag 1.5 seconds later through the handler,
          // using updateLandingPageState.
          mHandler.postDelayed(() -> updateLandingPageState(landingPageActivity), 1500);
        }
      }
    }
    return rootView;
  }

  /**
   * The flow is active when the plate or the vehicle type is filled and the service is not
   * suspended; for example, a filled plate with the service active makes checkNotComplete false,
   * so the flag becomes true.
   */
  public void updateLandingPageState(LandingPageActivity activity) {
    activity.isPagareFlowActive =  !checkNotComplete() && !isServizioSospeso;
  }

  /**
   * Only Targa entries are handled beyond the super call: the form leaves manual mode, the
   * add-in-rubrica toggle is turned off and disabled, and the plate and type are filled and
   * locked.
   */
  @Override
  public void onRubricaDetailSelected(BaseDetailData detailData, DettaglioContattoResponse contatto) {
    super.onRubricaDetailSelected(detailData, contatto);
    if (detailData != null && detailData instanceof Targa) {
      addFromRubrica = true;
      mManualMode = false;
      mAddInRubricaToggle.setState(false);

      Targa targa = (Targa) detailData;

      // A null vehicle type or contact throws inside this block; the exception is printed and the
      // form stays partly filled, but the delete-mode switch after the block still runs.
      try {
        isAddInrubricaHidden(false);
        targaDrateTia.setText(targa.getTarga());
        targaDrateTia.setEnabled(false);

        // Widens the short descriptions the same way onCreateView does, so the selector and the
        // code mapping see the long form.
        if (targa.getTipoVeicolo().getDescrizione().equals("AUTO")) {
          targa.getTipoVeicolo().setDescrizione("AUTOVEICOLO");
        }

        if (targa.getTipoVeicolo().getDescrizione().equals("MOTO")) {
          targa.getTipoVeicolo().setDescrizione("MOTOVEICOLO");
        }

        selectorTipoVeicolo.setTipoVeicoloSelected(targa.getTipoVeicolo());
        selectorTipoVeicolo.setEnabled(false);

        selectorTipoVeicolo.container.setOnClickListener(NoOpClickListener.INSTANCE);

        selectorTipoVeicolo.setEnabledState(true);
        selectorTipoVeicolo.setGreyBackgrounds();

        mAddInRubricaToggle.setDisabilitato(true);

        String aliasFormatted = detailData.getAlias();
        // The disabled label reads "denominazione: alias", built from the contact name and the
        // entry's alias.
        setInDisabledMode(contatto.getDenominazione() + ": " + aliasFormatted, detailData);

      } catch (ArrayIndexOutOfBoundsException ex) {
        ex.printStackTrace();
      } catch (NullPointerException ex) {
        ex.printStackTrace();
      }

      switchPhoneNumberInDeleteMode();
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Observed with the view's lifecycle owner, so the observer goes away with the view. Results
    // from every verificaSospensione call, including the scroll-triggered ones, arrive in
    // onVerificaSospensione.
    drateTiaViewModel.getSospensioneLiveData().observe(getViewLifecycleOwner(), this::onVerificaSospensione);

    ViewGroup masterView = (ViewGroup) containerCompila.getParent();
    ViewTreeObserver obs = masterView.getViewTreeObserver();

    // One-shot layout listener. After the first layout pass it takes focus off any field, moves
    // focus to the proceed button, clears the form and sets the date hint, then removes itself.
    obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {

        // If the fragment is detached, the form work is skipped but the listener is still removed
        // below.
        if (getActivity() != null) {
          View currentFocussedView = containerCompila.getFocusedChild();
          View viewCurrentFocused = getActivity().getCurrentFocus();

          if (currentFocussedView != null) {
            currentFocussedView.clearFocus();
          }
          if (viewCurrentFocused != null) {
            viewCurrentFocused.clearFocus();
          }

          eseguiButton.setFocusable(true);
          eseguiButton.requestFocus();
          clear();

          scadenzaPagamentoTv.setHintText(
              getResources().getString(R.string.bollo_auto_testo_select_data_scadenza)
          );
        }

        ((ViewGroup) containerCompila.getParent()).getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });

    selectorRapportoDispositiva.requestFocus();

    // Prefilled forms hide the add-in-rubrica label and toggle, since the data already comes from
    // the address book.
    if (isFromRubrica) {
      tvAggiungiInRubrica.setVisibility(View.GONE);
      mAddInRubricaToggle.setVisibility(View.GONE);
    }

    // Opens the debtor editor with request code 101 and the current debtor data, which is null the
    // first time; onActivityResult matches that same code.
    view.findViewById(R.id.edit_debitore_image).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent debitoreActivity = new Intent(getActivity(), DrateTiaDebitoreActivity.class);
        debitoreActivity.putExtra("KEY_PARCELLABLE_DEBITORE_DATA", debitoreData);
        startActivityForResult(debitoreActivity, 101);
      }
    });

    // Runs only on the first onViewCreated, because the flag is set further down. The cast assumes
    // the parent is a PagareFragment.
    if (!mViewListenersRegistered) {
      ((PagareFragment) mParentFragment).registerStepsScrollListener(new NoOpScrollListener() {
        @Override
        public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging, ScrollState scrollState) {
          if (isAdded() && firstScroll && scrollState == ScrollState.DOWN) {
            // Repeats the suspension check when the first downward scroll starts near the top; for
            // example scrollY 150 triggers it and 250 does not.
            if (scrollY < 200) {
              drateTiaViewModel.verificaSospensione(DrateTiaFragment.this);
            }
          }
        }
      });
    }

    // Forms that are not prefilled start with the address book icon, an editable plate and
    // measures recomputed.
    if (!isFromRubrica) {
      switchPhoneNumberInRubricaMode(true);
    }

    if (isFromRubrica) {
      // The prefilled label joins the session's pending tax code and the alias argument with " :
      // ".
      String targetFamilyValue = (String) getArguments().getSerializable(ALIAS);
      setDataFromRubrica(dataManager.shared.pendingTaxCode + " : " + targetFamilyValue);
    }

    // Passing false hides the trusted-beneficiary section in every case.
    evaluateBeneficiariFidatiEnabled(false);

    // The reset button undoes any prefill: it empties the plate and the type, returns to manual
    // mode, shows the add-in-rubrica controls again and re-enables the components.
    resetButton.setOnClickListener(view1 -> {
      targaDrateTia.setText("");
      mManualMode = true;
      selectorTipoVeicolo.setTipoVeicoloSelected(null);
      tvAggiungiInRubrica.setVisibility(View.VISIBLE);
      mAddInRubricaToggle.setVisibility(View.VISIBLE);
      resetComponent(true);
      enableAddInRubricaSwitch(true);
    });

    rubricaButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openDetailedRubrica(RubricaActivity.RubricaDetailType.TARGA.getDetailType());
      }
    });

    if (!mViewListenersRegistered) {
    mViewListenersRegistered = true;
    targaDrateTia.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Once the plate is emptied, the form returns to address book mode, which unlocks the
        // field and re-enables the switch.
        if (s.toString().isEmpty() && SpanUtils.isTextEmpty(targaDrateTia)) {
          switchPhoneNumberInRubricaMode(true);
        }

        // Text containing '*' is not stored, so targaValue keeps the last value typed without that
        // character.
        if (!s.toString().contains("*")) {
          targaValue = s.toString();
        }
      }
    });
    }

    final Bundle args = getArguments();

    // A beneficiary passed under this key takes the form out of manual mode. Only a Telefono value
    // fills the disabled label, as "denominazione: alias", or just the alias when the denomination
    // is empty.
    if (args != null && args.getSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_BENEFICIARIO") != null) {
      mManualMode = false;
      if (args.getSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_BENEFICIARIO") instanceof Telefono) {
        Telefono telefono =
            (Telefono) args.getSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_BENEFICIARIO");
        String denominazione = args.getString("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DENOMINAZIONE", "");
        String aliasFormatted = telefono.getAlias();
        setInDisabledMode(SpanUtils.builderOf(
            Utils.isNotEmpty(denominazione)
                ? SpanUtils.concat(denominazione, ": ")
                : denominazione).append(aliasFormatted).toString(), telefono);
        switchPhoneNumberInDeleteMode();
        // The plate is locked by a runnable posted 500 ms later instead of immediately.
        mHandler.postDelayed(new TargaDisableRunnable(this), 500);
      }
    }
  }

  /**
   * getContentIfNotHandled hands out each event's content only once, so repeated deliveries of the
   * same event give null and are ignored.
   */
  private void onVerificaSospensione(SingleEvent<SospensioneServiziModel> event) {
    SospensioneServiziModel sospensione = event.getContentIfNotHandled();
    if (sospensione != null) {
      // "SPENTO" shows the unavailable message and marks the service suspended. Any other state
      // hides the widget and reloads vehicle types, regions and accounts, and this happens on
      // every such result.
      if (sospensione.getStatoServizio().equals("SPENTO")) {
        sospensioneServizi.setMessage(getResources().getString(R.string.bonifico_non_disponibile));
        sospensioneServizi.setVisibility(View.VISIBLE);
        isServizioSospeso = true;
      } else {
        sospensioneServizi.setVisibility(View.GONE);
        effettuaChiamateInitForm();
        isServizioSospeso = false;
      }
    }
  }

  /**
   * The region is sent only for the past period; for the current period it is null even if one was
   * selected earlier.
   */
  public Regione recuperaRegione() {
    return recuperaPeriodoDrateTia().equals("CORRENTE") ? null : selectorRegioni.selectedRegione;
  }

  @Override
  public void registerFieldsForEmptyCheck() {
    registerFieldForEmptyCheck(scadenzaPagamentoTv.valueView);
    registerFieldForEmptyCheck(selectorTipoVeicolo.rapporto);
    registerFieldForEmptyCheck(selectorRegioni.rapporto);

  }

  @OnClick(R.id.info_bollo_auto_button)
  public void showTooltip() {

    // Any open tooltip is hidden first; if children still remain, for example during a dismiss
    // animation, no second tooltip is added.
    tooltipContainer.hideTooltips();

    if (tooltipContainer.getChildCount() != 0) {
      return;
    }

    int screenHeight = getScreenHeight(getContext());
    int[] location = new int[2];
    infoDrateTiaButton.getLocationOnScreen(location);
    int gravity = Gravity.BOTTOM;
    // The tooltip opens on the side with more room: on a 2000 px screen, an anchor at y 1200 is
    // past 1000, so the tooltip goes above it.
    if (location[1] > screenHeight / 2) {
      gravity = Gravity.TOP;
    }

    View tooltipView = LayoutInflater.from(getContext())
        .inflate(R.layout.custom_alert_view_info_disposizioni, null, false);

    tooltipView.setOnClickListener(v-> {
      if (tooltipContainer.getChildCount() != 0) {
        tooltipContainer.hideTooltips();
      }
    });

    View separator = tooltipView.findViewById(R.id.separator);
    TextView stato = tooltipView.findViewById(R.id.stato_operation);

    separator.setVisibility(View.GONE);
    stato.setVisibility(View.GONE);

    TextView descrizione = tooltipView.findViewById(R.id.descrizione_operation);

    ArrayList<String> texts = new ArrayList<>();
    texts.add(getResources().getString(R.string.bollo_auto_informativa_form_messaggio));
    // The second text passed to the three-font formatter is empty, so only the informational
    // message shows visible text.
    texts.add("");

    TextSpanFormatter.applyThreeFontCycle(descrizione, texts);

    ToolTipContainer.ToolTipBuilder toolTipBuilder = new ToolTipContainer.ToolTipBuilder(getContext());
    toolTipBuilder.anchor = infoDrateTiaButton;
    toolTipBuilder.gravity = gravity;
    toolTipBuilder.pointerSize = ContextCompat.getColor(getContext(), R.color.level2_separator);
    toolTipBuilder.size = 15;
    toolTipBuilder.target = tooltipView;
    toolTipBuilder.animated = true;

    ToolTipContainer tooltip = toolTipBuilder.build();

    tooltipContainer.setVisibility(View.VISIBLE);

    // Hiding the layout on dismiss stops the empty container from covering the form and catching
    // taps.
    tooltipContainer.setOnDismissListener(new ToolTipLayout.DismissListener() {
      @Override
      public void onDismiss() {
        tooltipContainer.setVisibility(View.GONE);
      }
    });
    tooltipContainer.addTooltip(tooltip);
  }

  @OnClick(R.id.info_bollo_auto_scadenza_pagamento)
  public void showTooltipScadenzaPagamento() {

    toolTipLayoutScadenzaPagamento.hideTooltips();

    if (toolTipLayoutScadenzaPagamento.getChildCount() != 0) {
      return;
    }

    getScreenHeight(getContext());
    int[] location = new int[2];
    infoDrateTiaScadenzaPagamento.getLocationOnScreen(location);
    // Unlike the first tooltip, this one opens below its anchor whatever its position on screen.
    int gravity = Gravity.BOTTOM;

    // Inflating with the date container as parent gives the view that container's layout params
    // without attaching it.
    View tooltipView = LayoutInflater.from(getContext())
        .inflate(R.layout.custom_alert_view_info_disposizioni, containerScadenzaPagamento, false);
    tooltipView.setOnClickListener(v -> {
      if (toolTipLayoutScadenzaPagamento.getChildCount() != 0) {
        toolTipLayoutScadenzaPagamento.hideTooltips();
      }
    });

    View separator = tooltipView.findViewById(R.id.separator);
    TextView stato = tooltipView.findViewById(R.id.stato_operation);

    separator.setVisibility(View.GONE);
    stato.setVisibility(View.GONE);

    ((TextView) tooltipView.findViewById(R.id.descrizione_operation)).setText(R.string.bollo_auto_scadenza_tooltip);

    ToolTipContainer.ToolTipBuilder toolTipBuilder = new ToolTipContainer.ToolTipBuilder(getContext());
    toolTipBuilder.anchor = infoDrateTiaScadenzaPagamento;
    toolTipBuilder.gravity = gravity;
    toolTipBuilder.pointerSize = ContextCompat.getColor(getContext(), R.color.level2_separator);
    toolTipBuilder.size = 15;
    toolTipBuilder.target = tooltipView;
    toolTipBuilder.animated = true;

    ToolTipContainer tooltip = toolTipBuilder.build();

    toolTipLayoutScadenzaPagamento.setVisibility(View.VISIBLE);

    toolTipLayoutScadenzaPagamento.setOnDismissListener(new ToolTipLayout.DismissListener() {
      @Override
      public void onDismiss() {
        toolTipLayoutScadenzaPagamento.setVisibility(View.GONE);
      }
    });
    toolTipLayoutScadenzaPagamento.addTooltip(tooltip);
  }

  @Override
  public void verificaDispositiva() {
    showProgressDialog();

    VerificaDrateTiaRequest verificaBollettinoRequest =
        (VerificaDrateTiaRequest) generaVerificaDispositivaRequest();
    drateTiaViewModel.verificaDrateTia(selectorRapportoDispositiva.selectedRapporto.getId(), verificaBollettinoRequest)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BPSSubscriber(this, true) {

          @Override
          public void onNext(Object object) {
            VerificaDrateTiaResponse response = (VerificaDrateTiaResponse) object;
            VerificaDispositivaChoiceResponse dispositivaChoiceResponse =
                new VerificaDispositivaChoiceResponse();
            dispositivaChoiceResponse.setIdTransazione(response.getIdTransazione());
            dispositivaChoiceResponse.setAutenticazioneOtp(response.getAutenticazioneOtp());
            dispositivaChoiceResponse.setAutenticazioneSms(response.getAutenticazioneSms());

            setIdTransazione(response.getIdTransazione());
            // The URI stays null when the response has no OTP authentication.
            setUriVasco(response.getAutenticazioneOtp() != null ?
                response.getAutenticazioneOtp().getUriVasco() : null);

            setVerificaDispositivaChoiceResponse(dispositivaChoiceResponse);

            // The stored response is what generaListaKeyValues reads to build the summary rows, so
            // it has to be set before goToRiepilogo.
            drateTiaViewModel.setVerificaDrateTiaResponse(response);
            dispositivaViewModel.setVerificaRequest(verificaBollettinoRequest);

            goToRiepilogo();
            hideProgressDialogThreadUI();
          }

        });
  }

  /**
   * Enables or disables the reset and address book icons next to the plate field together.
   */
  private void enableNumberFieldButtons(boolean enable) {
    resetButton.setEnabled(enable);
    rubricaButton.setEnabled(enable);
  }

  private void gestioneSelettoreScadenzaPagamento() {

    // Each date choice is stored in the view model, the flow-active flag is recomputed, and the
    // date error container is cleared.
    scadenzaPagamentoTv.setDataSelectedListener(new ResultCallback() {
      @Override
      public void onResult(Object object) {

        Date date = (Date) object;
        drateTiaViewModel.setDataEsecuzione(date);
        LandingPageActivity landingPageActivity = (LandingPageActivity) getActivity();
        if (landingPageActivity != null) {
          landingPageActivity.isPagareFlowActive = !checkNotComplete() && !isServizioSospeso;
        }


        validationHandler.resetField(R.id.selector_data_pregresso_error);
      }
    });
  }

  /**
   * All three indicators go into the same shared validator, since getValidationHandler returns one
   * instance. The first checks the plate with the length validator and the character message, the
   * second with the not-empty validator and the missing-data message; both report into the same
   * plate error container.
   */
  private void addValidation() {
    FormValidator targaNotEmptyHandler = getValidationHandler();
    ErrorIndicator targaNotEmptyIndicator = new ErrorIndicator(getActivity(), R.id.targa_bollo_auto, TargaLengthValidator.INSTANCE, R.id.container_error_targa_bollo_auto, getResources().getString(R.string.bollo_auto_validazione_caratteri_campo_targa));
    targaNotEmptyHandler.entries.add(targaNotEmptyIndicator);

    FormValidator targaLengthHandler = getValidationHandler();
    ErrorIndicator targaLenghtIndicator = new ErrorIndicator(getActivity(), R.id.targa_bollo_auto, TargaNotEmptyValidator.INSTANCE, R.id.container_error_targa_bollo_auto, getResources().getString(R.string.dispositive_validation_dati_assenti));
    targaLengthHandler.entries.add(targaLenghtIndicator);

    FormValidator selectorTipoWeicoloHandler = getValidationHandler();
    ErrorIndicator selectorCausaleIndicator = new ErrorIndicator(getActivity(), R.id.selector_tipo_veicolo, TipoVeicoloValidator.INSTANCE, R.id.bollo_auto_error_container_tipo_veicolo, getResources().getString(R.string.dispositive_validation_dati_assenti));
    selectorTipoWeicoloHandler.entries.add(selectorCausaleIndicator);
  }

  /**
   * Starts the three independent loads: vehicle types, regions and debit accounts.
   */
  public void effettuaChiamateInitForm() {
    getTipiVeicolo();
    getRegioni();
    getRapporti();
  }

  private void getTipiVeicolo() {
    drateTiaViewModel.getTipiVeicolo()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BPSSubscriber(this, true, true) {

          @Override
          public void onNext(Object object) {
            tipiVeicolo = (TipiVeicoloResponse) object;
            // Caching the types in the session lets resetComponent restore the selector's list
            // without another call.
            dataManager.vehicleTypes = tipiVeicolo.getTipiVeicoloResponse();
            setTipiVeicolo();
          }

        });
  }

  private void getRegioni() {
    drateTiaViewModel.getRegioni()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BPSSubscriber(this, true, true) {

          @Override
          public void onNext(Object object) {
            regioni = (RegioniResponse) object;
            setRegioni();
          }
        });
  }

  /**
   * Uses the accounts cached in the session when present; otherwise it fetches them, fills the
   * selector and caches them for later calls. The progress dialog is hidden on both success and
   * error.
   */
  private void getRapporti() {
    ElencoRapportiAddebito elencoRapportiAddebito = dataManager.debitAccounts;
    if (elencoRapportiAddebito != null) {
      drateTiaViewModel.registraRapportiDispositiva(elencoRapportiAddebito);
      riempiRapporti();
    } else {
      drateTiaViewModel.richiamaDispositive()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BPSSubscriber(this, false, true) {
            @Override
            public void onNext(Object object) {
              ElencoRapportiAddebito elencoRapportiAddebito = (ElencoRapportiAddebito) object;
              drateTiaViewModel.registraRapportiDispositiva(elencoRapportiAddebito);
              riempiRapporti();
              dataManager.debitAccounts = elencoRapportiAddebito;
              hideProgressDialog();
            }

            @Override
            public void onError(Throwable throwable) {
              super.onError(throwable);
              hideProgressDialog();
            }
          });
    }
  }

  private void riempiRapporti() {
    // getActivity() is dereferenced directly, so this assumes the fragment is still attached when
    // the accounts arrive.
    getActivity().runOnUiThread(new RapportoSelectorRunnable(this));
  }

  private void initView() {
    addValidation();
    // The debtor field starts as "name surname" from the session, and is replaced later only if
    // the debtor editor returns data.
    String debitore = String.format("%s %s", dataManager.getName(), dataManager.getSurname());
    debitoreText.setText(debitore);

    // The two radio buttons are kept exclusive by these listeners. Current hides the past-period
    // container and drops the date and region validators; past shows the container and adds them.
    radioButtonCorrente.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        radioButtonPregresso.setChecked(false);
        containerSelectPregresso.setVisibility(View.GONE);
        removePregressoValidations();
      }
    });

    radioButtonPregresso.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        radioButtonCorrente.setChecked(false);
        containerSelectPregresso.setVisibility(View.VISIBLE);
        addPregressoValidations();
      }
    });

    gestioneSelettoreScadenzaPagamento();
  }

  /**
   * Every tap on the past radio adds both entries again; removePregressoValidations removes
   * entries by their error container ids.
   */
  public void addPregressoValidations() {
    FormValidator selectorScadenzaHandler = getValidationHandler();
    ErrorIndicator dataEsecuzioneIndicator = new ErrorIndicator(getActivity(), R.id.data_esecuzione_bon_tv, DateValidator.INSTANCE, R.id.selector_data_pregresso_error, getResources().getString(R.string.dispositive_validation_dati_assenti));
    selectorScadenzaHandler.entries.add(dataEsecuzioneIndicator);

    FormValidator regioniHandler = getValidationHandler();
    ErrorIndicator regioneIndicator = new ErrorIndicator(getActivity(), R.id.selector_regione, RegioneValidator.INSTANCE, R.id.selector_regione_error, getResources().getString(R.string.dispositive_validation_dati_assenti));
    regioniHandler.entries.add(regioneIndicator);
  }

  public void removePregressoValidations() {
    validationHandler.removeEntries(R.id.selector_data_pregresso_error);
    validationHandler.removeEntries(R.id.selector_regione_error);
  }

  /**
   * Shows the reset button in place of the address book one and locks the add-in-rubrica switch.
   */
  private void switchPhoneNumberInDeleteMode() {
    resetButton.setVisibility(View.VISIBLE);
    rubricaButton.setVisibility(View.GONE);
    rubricaButton.setOnClickListener(null);
    enableAddInRubricaSwitch(false);
    // The flow-active flag is recomputed here because locking a plate changes what
    // checkNotComplete sees.
    if (getLandingPageActivity() != null) {
      getLandingPageActivity().isPagareFlowActive =  !checkNotComplete() && !isServizioSospeso;
    }
    mIsIndeleteMode = true;
  }

  /**
   * Just un-do all that has been done in {@link #switchPhoneNumberInDeleteMode()}.
   */
  private void switchPhoneNumberInRubricaMode(boolean withMeasures) {
    // Clears the base class's trusted-contact flag, since the plate is now typed by hand.
    isContattoTrusted = false;
    targaDrateTia.setEnabled(true);
    mAddInRubricaToggle.setDisabilitato(false);

    resetButton.setVisibility(View.GONE);
    rubricaButton.setVisibility(View.VISIBLE);
    // The listener is set again because delete mode cleared it.
    rubricaButton.setOnClickListener(view -> {
      openDetailedRubrica(RubricaActivity.RubricaDetailType.TARGA.getDetailType());
    });

    setInEnabledMode();

    if (withMeasures) {
      setupMeasures();
    }
    enableAddInRubricaSwitch(true);
    mIsIndeleteMode = false;
  }

  /**
   * With true, coming from the reset button, the account selector, plate and type become editable
   * again and prefilled mode ends. The read-only flag is the inverse of the argument.
   */
  private void resetComponent(boolean resetIsEnabled) {
    selectorRapportoDispositiva.setAbilitato(resetIsEnabled);

    isFromRubrica = false;

    targaDrateTia.setEnabled(resetIsEnabled);
    selectorTipoVeicolo.setEnabled(resetIsEnabled);
    selectorRapportoDispositiva.setReadOnly(resetIsEnabled == false);

    // Reloads the type list from the session cache. The backgrounds are then made transparent to
    // remove the grey ones set when the form was prefilled.
    selectorTipoVeicolo.setListaVeicoli(dataManager.vehicleTypes, this, getFragmentManager());
    selectorTipoVeicolo.setHintText(getString(R.string.bollo_auto_testo_select_tipo_veicolo));
    selectorTipoVeicolo.setEnabled(false);

    selectorTipoVeicolo.title.setBackground(selectorTipoVeicolo.getResources().getDrawable(android.R.color.transparent));
    selectorTipoVeicolo.hint.setBackground(selectorTipoVeicolo.getResources().getDrawable(android.R.color.transparent));
    selectorTipoVeicolo.rapporto.setBackground(selectorTipoVeicolo.getResources().getDrawable(android.R.color.transparent));
    selectorTipoVeicolo.arrow.setBackground(selectorTipoVeicolo.getResources().getDrawable(android.R.color.transparent));
    selectorTipoVeicolo.container.setBackground(selectorTipoVeicolo.getResources().getDrawable(android.R.color.transparent));

    enableNumberFieldButtons(resetIsEnabled);
  }

  /**
   * Does nothing when there is no trusted-beneficiary view model. Passing false hides the section.
   * The section is then shown or hidden again with the same flag only if add-in-rubrica is
   * checked, a contact to update exists, or the arguments carry a transfer beneficiary.
   */
  private void evaluateBeneficiariFidatiEnabled(boolean activate) {
    if (mBeneficiarioFidatoViewModel != null) {
      mBeneficiarioFidatoViewModel.showSimple = activate;
      if (activate == false) {
        mBeneficiarioFidatoViewModel.updateVisibility(false);
      }
      if (isAddInRubricaChecked() || mDettaglioContattoResponseToUpdate != null || (getArguments() != null && getArguments().getSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_BENEFICIARIO_BONIFICO") != null)) {
        mBeneficiarioFidatoViewModel.updateVisibility(activate);
      }
    }
  }

  @Override
  public boolean isAddInRubricaEnabled() {
    // Returns true unconditionally, so this form offers add-in-rubrica in every case.
    return true;
  }

  @Override
  public void onRapportoSelected(Object object) {
    selectorRapportoDispositiva.setRapportoSelected((RapportoAddebito) object);
  }

  @Override
  public void onTipoVeicoloSelected(TipoVeicolo tipoVeicolo) {
    selectorTipoVeicolo.setTipoVeicoloSelected(tipoVeicolo);
    validationHandler.resetField(R.id.bollo_auto_error_container_tipo_veicolo);
  }

  @Override
  public void onRegioneListener(Regione regione) {
    selectorRegioni.setRegioneSelected(regione);
    validationHandler.resetField(R.id.selector_regione_error);
  }

  @Override
  public void beginOperation() {
    // The cast assumes the host is a LandingPageActivity. The flow is marked active unless the
    // service is suspended, and then the same validation path as the proceed button runs.
    LandingPageActivity landingPageActivity = LandingPageActivity.class.cast(getActivity());
    landingPageActivity.isPagareFlowActive =  !isServizioSospeso;
    esegui();
  }

  @Override
  public void onNoHomonymy(DettaglioContattoResponse contactTemp) {
    setContactToAdd(contactTemp);
    setRubricaOff(false);
    setmBfe(null);
    onProseguiPressed(this, true);
  }

  @Override
  public void onOverwriteButtonPressed(DettaglioContattoResponse contatto) {
    manageOverwriteVerification(contatto);
  }

  @Override
  public void onOverwriteVerificationCompleted(DettaglioContattoResponse contatto) {
    setContactToAdd(contatto);
    setRubricaOff(false);
    setmBfe(null);
    onProseguiPressed(this, true);
  }

  /**
   * Manages the homonymy checked flow.
   */
  private void manageHomonymyChecked() {
    // The local named telefono holds the plate text. The temporary contact carries the homonymy
    // name fields and one plate of the selected type, and is stored as the contact to add before
    // the check runs.
    String telefono = targaDrateTia.getText().toString();
    TipoVeicolo tipo = selectorTipoVeicolo.selectedTipo;
    DettaglioContattoResponse contactTemp = new DettaglioContattoResponse();
    contactTemp.setNome(getHomonymyNomeFieldText());
    contactTemp.setCognome(getHomonymyCognomeFieldText());
    contactTemp.setRagioneSociale(getHomonymyRagioneSocialeFieldText());
    contactTemp.setNaturaGiuridica(getHomonymyNaturaGiuridicaFieldText());
    DettagliModificabili dettagliModificabili = new DettagliModificabili();
    ArrayList<Targa> targhe = new ArrayList<>();

    Targa targa = new Targa();
    targa.setTarga(telefono);
    targa.setTipoVeicolo(tipo);
    targhe.add(targa);
    dettagliModificabili.setTarghe(targhe);
    contactTemp.setDettagliModificabili(dettagliModificabili);
    setContactToAdd(contactTemp);
    checkHomonymy(contactTemp);
  }

  @Override
  public void clear() {
    super.clear();
    scadenzaPagamentoTv.setDataSelected(null);
  }

  @Override
  public String getTagText() {
    return null;
  }

  @Override
  public void gestisciDisposizioneRipeti() {
  }

  @Override
  public ArrayList<RiepilogoKeyValues> generaListaKeyValues() {
    mParentFragment.enableScrolling();
    mHandler.postDelayed(new ScrollToDispositivaRunnable(this), 100);

    ArrayList<RiepilogoKeyValues> lista = new ArrayList<>();
    dataManager.lastSuccessMessage = selectorRapportoDispositiva.selectedRapporto.getContoAddebito();

    if (selectorRapportoDispositiva.selectedRapporto.getLabel() != null) {
      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.dispositiva_riepilogo_conto), selectorRapportoDispositiva.selectedRapporto.getLabel()));
    }
    if (drateTiaViewModel.getVerificaDrateTiaResponse().getDebitore().getDebitore() != null) {
      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.symerix_riepilogo_debitore), drateTiaViewModel.getVerificaDrateTiaResponse().getDebitore().getDebitore()));
    }
    lista.add(new RiepilogoKeyValues(getResources().getString(R.string.bollo_auto_riepilogo_targa), targaDrateTia.getText().toString().toUpperCase()));
    lista.add(new RiepilogoKeyValues(getResources().getString(R.string.bollo_auto_riepilogo_tipo_veicolo), selectorTipoVeicolo.selectedTipo.getDescrizione()));

    // isFirstLaunch is overwritten by the region check below, so the region decides its final
    // value. For example, the current period gives false twice, while the past period with a
    // selected region gives true.
    if (recuperaMese() != null && recuperaAnno() != null) {
      dataManager.isFirstLaunch = true;

      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.riepilogo_bollo_auto_scadenza_pagamento), recuperaScadenzaDiPagamento(recuperaMese(), recuperaAnno())));
      dataManager.selectedLabel = recuperaScadenzaDiPagamento(recuperaMese(), recuperaAnno());
    } else {
      dataManager.isFirstLaunch = false;
    }

    if (recuperaRegione() != null) {
      dataManager.isFirstLaunch = true;
      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.bollo_auto_riepilogo_regione), selectorRegioni.selectedRegione.getDescrizione()));
    } else {
      dataManager.isFirstLaunch = false;
    }

    if (drateTiaViewModel.getVerificaDrateTiaResponse().identificativoOperazione != null) {
      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.gartevo_codice_avviso_riepilogo), drateTiaViewModel.getVerificaDrateTiaResponse().identificativoOperazione));
    }

    // Causal lines are joined with newlines without a trailing one: ["A","B","C"] gives "A\nB\nC",
    // and an empty list adds no row.
    List<String> values = drateTiaViewModel.getVerificaDrateTiaResponse().getCausale();

    StringBuilder stringBuilder = new StringBuilder();
    for (int i = 0; i < values.size() - 1; ++i) {
      stringBuilder.append(values.get(i));
      stringBuilder.append("\n");
    }
    if (!values.isEmpty()) {
      stringBuilder.append(values.get(values.size() - 1));
    }

    if (stringBuilder.length() > 0) {
      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.obtemex_causale), stringBuilder.toString()));
    }

    if (drateTiaViewModel.getVerificaDrateTiaResponse().getImporto() != null) {
      BigDecimal importoBigDecimal = drateTiaViewModel.getVerificaDrateTiaResponse().getImporto();

      // Each amount row appears only when the response has that value, formatted with the euro
      // sign.
      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.bollo_auto_riepilogo_importo), Utils.formatImporto(importoBigDecimal, "\u20ac")));
    }
    if (drateTiaViewModel.getVerificaDrateTiaResponse().getCommissioni() != null) {
      BigDecimal importoBigDecimal = drateTiaViewModel.getVerificaDrateTiaResponse().getCommissioni();

      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.bollo_auto_riepilogo_commissioni), Utils.formatImporto(importoBigDecimal, "\u20ac")));
    }
    if (drateTiaViewModel.getVerificaDrateTiaResponse().getImportoTotale() != null) {
      BigDecimal importoBigDecimal = drateTiaViewModel.getVerificaDrateTiaResponse().getImportoTotale();

      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.bollo_auto_riepilogo_importo_totale), Utils.formatImporto(importoBigDecimal, "\u20ac")));
    }
    return lista;
  }

  private boolean isDataClear() {
    return containerScadenzaPagamento.getVisibility() == View.GONE || scadenzaPagamentoTv.selectedDate == null;
  }

  public String recuperaPeriodoDrateTia() {
    // The period depends only on the past radio button; in any other state the current period is
    // used.
    return radioButtonPregresso.isChecked() ? "PREGRESSO" : "CORRENTE";
  }

  /**
   * Year and month are sent only for the past period, taken from the date held in the view model.
   */
  private String recuperaAnno() {
    return recuperaPeriodoDrateTia().equals("CORRENTE") ? null : drateTiaViewModel.extractStringDateField(1);
  }

  private String recuperaMese() {
    return recuperaPeriodoDrateTia().equals("CORRENTE") ? null : drateTiaViewModel.extractStringDateField(2);
  }

  /**
   * Builds the due-date label from the month, a slash and the year, for the summary and for the
   * session's selected label.
   */
  public String recuperaScadenzaDiPagamento(String mese, String anno) {
    return SpanUtils.join(mese, "/", anno);
  }

  private TipoVeicolo recuperaTipologiaVeicolo() {
    // When the selected type has no code, one is assigned from its description: "AUTO" or
    // "AUTOVEICOLO" get "01", "RIMORCHIO" gets "02", and "MOTO" or "MOTOVEICOLO" get "04". Any
    // other description keeps a null code. This changes the selected object itself.
    if (selectorTipoVeicolo.selectedTipo.getCodice() == null) {
      if (selectorTipoVeicolo.selectedTipo.getDescrizione().equals("AUTO") || selectorTipoVeicolo.selectedTipo.getDescrizione().equals("AUTOVEICOLO")) {
        selectorTipoVeicolo.selectedTipo.setCodice("01");
      }
      if (selectorTipoVeicolo.selectedTipo.getDescrizione().equals("RIMORCHIO")) {
        selectorTipoVeicolo.selectedTipo.setCodice("02");
      }
      if (selectorTipoVeicolo.selectedTipo.getDescrizione().equals("MOTOVEICOLO") || selectorTipoVeicolo.selectedTipo.getDescrizione().equals("MOTO")) {
        selectorTipoVeicolo.selectedTipo.setCodice("04");
      }
    }

    return selectorTipoVeicolo.selectedTipo;
  }

  @Override
  public ArrayList<RiepilogoKeyValues> generaListaKeyValuesDub() {
    return null;
  }

  @Override
  public Serializable generaVerificaDispositivaRequest() {
    Debitore debitore = new Debitore();
    // Without edited debtor data, every debtor field comes from the user's registry in the
    // session, and the name is "nome cognome".
    if (debitoreData == null) {
      debitore.setCap(dataManager.shared.userInfo.getAnagraficaUtente().getCap());
      debitore.setCodiceFiscale(dataManager.shared.userInfo.getAnagraficaUtente().getCf());
      debitore.setComune(dataManager.shared.userInfo.getAnagraficaUtente().getComune());
      debitore.setLocalita(dataManager.shared.userInfo.getAnagraficaUtente().getLocalita());
      debitore.setIndirizzo(dataManager.shared.userInfo.getAnagraficaUtente().getVia());
      debitore.setNazione(dataManager.shared.userInfo.getAnagraficaUtente().getNazione());
      debitore.setProvincia(dataManager.shared.userInfo.getAnagraficaUtente().getProvincia());
      debitore.setNumeroCivico(dataManager.shared.userInfo.getAnagraficaUtente().getNumeroCivico());
      debitore.setDebitore(dataManager.shared.userInfo.getAnagraficaUtente().getNome() + " " +
          dataManager.shared.userInfo.getAnagraficaUtente().getCognome());
    } else {
      debitore.setDebitore(debitoreData.debitoreName);
      debitore.setCodiceFiscale(debitoreData.codiceFiscale);
      debitore.setComune(debitoreData.municipality);
      debitore.setLocalita(debitoreData.locality);
      debitore.setIndirizzo(debitoreData.address);
      debitore.setProvincia(debitoreData.province);
      debitore.setNumeroCivico(debitoreData.civicNumber);
      debitore.setCap(debitoreData.postalCode);
      debitore.setNazione(debitoreData.countryCode);
    }

    // The constructor's argument order is year, month, period, region, plate text, vehicle type,
    // debtor and account type; the first two and the region are null for the current period.
    VerificaDrateTiaRequest bollettinoPostaliRequest = new VerificaDrateTiaRequest(
        recuperaAnno(),
        recuperaMese(),
        recuperaPeriodoDrateTia(),
        recuperaRegione(),
        targaDrateTia.getText().toString(),
        recuperaTipologiaVeicolo(),
        debitore,
        selectorRapportoDispositiva.selectedRapporto.getTipologiaRapporto()
    );
    return bollettinoPostaliRequest;
  }

  @Override
  public RiepilogoDispositivaFragment generateRiepilogo() {
    String idDispositiva = selectorRapportoDispositiva.selectedRapporto.getId();
    String subtitle =  getResources().getString(R.string.pago_pa_messaggio_informativo);

    RiepilogoDrateTiaFragment riepilogoDrateTiaFragment = RiepilogoDrateTiaFragment.newInstance(idDispositiva, mParentFragment, subtitle);

    return riepilogoDrateTiaFragment;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results for request code 101, the debtor editor, that carry data are read; a missing
    // extra leaves debitoreData null and the debtor label unchanged.
    if (101 == requestCode && data != null) {
      debitoreData = data.getParcelableExtra("it.bps.scrigno.features.gartevo.INTENT_EXTRA_DEBITORE_DATA");
      if (debitoreData != null) {
        updateUI(debitoreData);
      }
    }
  }

  public void setRegioni() {
    // The region list is filled on the UI thread.
    getActivity().runOnUiThread(this::fillRegioniSelector);
  }

  private void updateUI(DrateTiaDebitoreFragment.DrateTiaDebitoreDataWrapper debitoreData) {
    debitoreText.setText(debitoreData.debitoreName);
  }

  public void fillRegioniSelector() {

    // An empty list leaves the selector without items or hint. A single region hides the chooser
    // arrow and disables the field, so that one region is the only choice.
    if (!regioni.getRegioniResponse().isEmpty()) {
      selectorRegioni.setListaRegioni(regioni.getRegioniResponse(), this, getFragmentManager());
      selectorRegioni.setHintText(getString(R.string.bollo_auto_testo_select_regioni));
    }

    if (regioni.getRegioniResponse().size() == 1) {
      selectorRegioni.findViewById(R.id.img_scelta_rapporti).setVisibility(View.GONE);
      selectorRegioni.container.setBackground(selectorRegioni.getResources().getDrawable(android.R.color.transparent));
      selectorRegioni.rapporto.setEnabled(false);
    }
  }

  public void setTipiVeicolo() {
    // Prefilled forms keep their locked type; for the others, the loaded list and the hint are set
    // on the UI thread when the response is non-empty.
    if (!isFromRubrica) {
      getActivity().runOnUiThread(() -> {
        if (tipiVeicolo.getTipiVeicoloResponse() != null && !tipiVeicolo.getTipiVeicoloResponse().isEmpty()) {

          selectorTipoVeicolo.setListaVeicoli(tipiVeicolo.getTipiVeicoloResponse(), this, getFragmentManager());
          if (!isFromRubrica) {
              selectorTipoVeicolo.setHintText(getString(R.string.bollo_auto_testo_select_tipo_veicolo));
              selectorTipoVeicolo.setEnabled(false);
          }
        }
      });
    }
  }

  @Override
  public void esegui() {
    Utils.hideKeyboard(getActivity());
    // A valid form goes on to authentication. Otherwise the scroller centres the first error view
    // between the visible bars: with a 56 px bar, 300 px content and a 48 px selector, the top
    // offset is 404.
    if(validazione()) {
      richiediAutenticazione();
    } else  {
      if (validationHandler != null) {
        View errorView = validationHandler.getErrorView();
        int barHeight = mParentFragment.getBarHeight();
        int selectorHeight = mParentFragment.getLevel2SelectorHeight();
        int currentSelectorHeight = mParentFragment.getCurrentLevel2SelectorHeight();
        int contentHeight = mParentFragment.getContentHeight();

        int topBarVisibleHeight = barHeight + contentHeight + selectorHeight;
        int visibleFragmentHeight = currentSelectorHeight + contentHeight;

        UIUtils.smoothScrollToCenter(mParentFragment.getScroller(), errorView, topBarVisibleHeight, visibleFragmentHeight, Integer.MAX_VALUE);
      }
    }
  }

  public FormValidator getValidationHandler() {
    // Lazily creates the single validator that every validation method shares.
    if (validationHandler == null) {
      validationHandler = new FormValidator(getActivity());
    }

    return validationHandler;
  }

  @Override
  public boolean validazione() {
    // The && short-circuits, so validateAddInRubrica runs only when the form validators pass.
    return getValidationHandler().validate() && validateAddInRubrica();
  }

  /**
   * Stores the disposition in the arguments and sets the scrolling parent as target fragment,
   * without a request code.
   */
  public static DrateTiaFragment newInstance(Disposizione disposizione, ScrollingNestedParentFragment scrollingParent) {
    DrateTiaFragment fragment = new DrateTiaFragment();
    Bundle args = new Bundle();
    args.putSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DISPOSIZIONE", disposizione);
    fragment.setArguments(args);
    fragment.setTargetFragment(scrollingParent, 0);
    return fragment;
  }

  /**
   * Prefill variant: it stores a null disposition along with the plate, vehicle type and alias,
   * and onCreateView then locks the plate and type.
   */
  public static DrateTiaFragment newInstance(String payload, TipoVeicolo tipoVeicolo, String targetFamilyValue, ScrollingNestedParentFragment scrollingParent) {
    DrateTiaFragment fragment = new DrateTiaFragment();
    Bundle args = new Bundle();
    args.putSerializable("it.bps.scrigno.features.telsalia.KEY_BUNDLE_DISPOSIZIONE", null);
    args.putSerializable(TARGA, payload);
    args.putSerializable(TIPOVEICOLO, tipoVeicolo);
    args.putSerializable(ALIAS, targetFamilyValue);

    fragment.setArguments(args);
    fragment.setTargetFragment(scrollingParent, 0);
    return fragment;
  }

  @Override
  public void onRubricaoffProsegui(ValidationException bfe, FeatureView featureView) {
    setRubricaOff(true);
    setmBfe(bfe);
    richiediAutenticazione();
  }

  @Override
  public boolean checkNotComplete() {
    // Returns true when the plate and the vehicle type are both empty, or when the service is
    // suspended; for example, a typed plate with the service active gives false.
    return !((!SpanUtils.isTextEmpty(targaDrateTia)
        || !Utils.isEmpty(selectorTipoVeicolo.rapporto.getText())) && !isServizioSospeso);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Measures are recomputed each time the fragment resumes.
    setupMeasures();
  }

  @Override
  public boolean onBackPressed() {
    // Returns true unconditionally.
    return true;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Focus moves to the account selector when the fragment pauses.
    selectorRapportoDispositiva.requestFocus();
  }

  @Override
  public void bindBeneficariFidatiData(ContattoRequest contatto) {
  }

  @OnClick(R.id.gartevo_button_prosegui)
  public void eseguiPagamento() {
    if (validazione()) {
      if (isAddInRubricaChecked() && !mAddInRubricaToggle.disabled) {
        manageHomonymyChecked();
      } else {
        setRubricaOff(false);
        setmBfe(null);
        onProseguiPressed(this);
      }
    }
  }

}
