/*
 * Builds the shared "add to address book" section that subclass screens embed. It has an on/off
 * toggle that reveals a form for either a natural person (name and surname) or a legal entity
 * (ragione sociale), plus a trusted-beneficiary block. onCreate injects the managers, onCreateView
 * builds AddInRubricaViewModel from them, and onViewCreated calls init, which finds the views,
 * prepares the form and wires the toggle. Text watchers keep a copy of what was typed for each
 * person type, so switching type restores it after a 500 ms delay. Validation rules are rebuilt
 * from the current person type on every validation or field tap, and contact state and homonymy
 * checks are forwarded to the view model, with subclasses supplying texts and callbacks through
 * the abstract methods.
 */
package it.bps.scrigno.features.common;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import it.bps.scrigno.entities.rubrica.BaseDetailData;
import it.bps.scrigno.entities.rubrica.ContattoRequest;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.MassimaliFidatiResponse;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.ui.BPSAddInRubricaEditText;
import it.bps.scrigno.helpers.ui.BPSSwitcherView;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.bps.scrigno.helpers.ui.beneficiariofidato.BeneficiarioFidatoView;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.rubrica.RubricaManager;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;

import javax.inject.Inject;

import app.features.dispositiva.TrimAndCheckFilter;
import app.features.dispositiva.TrimAndValidateFilter;
import app.features.dispositiva.StringValidityFilter;
import app.features.dispositiva.RubricaValueConverter;
import app.features.dispositiva.EditTextValueConverter;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.di.ManagerModule;
import app.core.beneficiario.detail.ValidationException;
import app.beneficiario.model.BeneficiarioFidatoPresenter;
import app.beneficiario.model.BeneficiarioState;
import app.core.util.AppConstants;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;
import app.obtemex.presenter.SpanUtils;

/**
 * Subclass layouts must contain a view with id add_in_rubrica_container holding the toggle, label,
 * form, switcher and disabled-mode containers, since init looks them all up there.
 */
abstract public class AddInRubricaFragment extends ScrollingNestedChildFragment implements FeatureView {
  public static final int defaultFlags = 0;

  /**
   * Set by the Dagger injection in onCreate, before onCreateView hands it, together with the two
   * managers below, to AddInRubricaViewModel.
   */
  @Inject
  public UserSession mDataManager;

  @Inject
  public DispositiveManager mDispositiveManager;
  @Inject
  public RubricaManager mRubricaManager;

  /**
   * La label dell'interruttore di aggiunta in rubrica
   */
  public BPSTextView tvAggiungiInRubrica;

  /**
   * L'interruttore di aggiunto in rubrica
   */
  public CheckBoxImageInterrutoreView mAddInRubricaToggle;

  /**
   * Il layout che contiene tutti gli elementi
   */
  private LinearLayout mAddInRubricaContainer;
  /**
   * Il contenitore del campo di testo del cognome
   */
  public ViewGroup surnameTextContainer;

  /**
   * Il layout mostrato in modalità disabilitata
   */
  private View mDisabledContainer;
  /**
   * Il form di aggiunta in rubrica
   */
  private View mFormContainer;

  /**
   * Il layout dello switcher
   */
  private View mSwitchContainer;
  /**
   * Il controller della view di Beneficiario Fidato
   */
  public BeneficiarioFidatoPresenter mBeneficiarioFidatoViewModel;
  /**
   * Struttura dati per memorizzare i dati della persona fisica durante lo switch
   */
  public PersonaFisicaData mFisicaTempData = new PersonaFisicaData();
  /**
   * Struttura dati per memorizzare i dati della persona giuridica durante lo switch
   */
  public PersonaGiuridicaData mGiuridicaTempData = new PersonaGiuridicaData();
  /**
   * Stringa che memorizza la natura giuridica del campo attivo corrente
   */
  private String mCurrentNaturaGiuridica;

  /**
   * Il validatore dei campi
   */
  public FormValidator mAddInRubricaValidationHandler;
  /**
   * Icon shown in disabled mode; setInDisabledMode picks its drawable from the parent view's tag.
   */
  private ImageView mIcDaRubrica;

  /**
   * Created in onCreateView; every delegating getter and setter further down dereferences it, so
   * they can only be called once the view has been created.
   */
  private AddInRubricaViewModel mViewModel;


  /**
   * Last name and surname typed, written by the watchers and read back by setTextFields when the
   * switcher returns to PERSONA_FISICA; both start as null.
   */
  public class PersonaFisicaData {
    public String name;
    public String surname;
  }

  /**
   * Last ragione sociale typed, restored by setTextFields when the switcher shows the legal-entity
   * fields.
   */
  public class PersonaGiuridicaData {
    public String ragioneSociale;
  }

  // Listener for the Ragione Sociale
  public TextWatcher ragioneSocialeWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
      // Every change is stored, including text that setTextFields restores, so the copy always
      // matches the field as last shown.
      mGiuridicaTempData.ragioneSociale = editable.toString();
    }
  };

  // Listener for the name
  public TextWatcher nameWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
      // Same mechanism as the ragione sociale watcher, for the name field.
      mFisicaTempData.name = editable.toString();
    }
  };

  // Listener for the surname
  public TextWatcher surnameWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
      // Same mechanism for the surname; it keeps its value while the legal-entity fields are
      // shown.
      mFisicaTempData.surname = editable.toString();
    }
  };

  /**
   * Abilita e disabilita l'interruttore di Aggiungi in rubrica
   */
  public void enableAddInRubricaSwitch(boolean enabled) {
    // Guarded so it can run before init or when the layout has no container; disabling hides both
    // toggle and label instead of only greying them.
    if (mAddInRubricaToggle != null) {
      mAddInRubricaToggle.setDisabilitato(!enabled);
      tvAggiungiInRubrica.setEnabled(enabled);
      mAddInRubricaToggle.setVisibility(enabled ? View.VISIBLE : View.GONE);
      tvAggiungiInRubrica.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Abilita l'interruttore e i campi di Aggiungi in rubrica
   */
  public void enableAddInrubrica() {
    // Needs init to have run, as nothing here is null-checked; unlike setAddInrubricaEnabled it
    // always hides the "aggiornato" label and leaves the trusted-beneficiary view untouched.
    mAddInRubricaToggle.setDisabilitato(false);
    tvAggiungiInRubrica.setEnabled(true);

    TextView vName = mFormContainer.findViewById(R.id.add_in_rubrica_name_text);
    TextView vSurname = mFormContainer.findViewById(R.id.add_in_rubrica_surname_text);
    TextView vRagioneSociale = mFormContainer.findViewById(R.id.add_in_rubrica_ragione_sociale_text);

    BPSSwitcherView mainSwitcher = mFormContainer.findViewById(R.id.add_in_rubrica_switcher);
    mainSwitcher.setEnabled(true);

    vName.setEnabled(true);
    vSurname.setEnabled(true);
    vRagioneSociale.setEnabled(true);

    TextView beneficiarioViewLabel = mFormContainer.findViewById(R.id.label_beneficiario_aggiornato);
    beneficiarioViewLabel.setVisibility(View.GONE);
  }

  /**
   * Interroga l'interruttore di Aggiungi in rubrica
   */
  public boolean isAddInRubricaChecked() {
    // Combines the overridable isAddInRubricaEnabled hook with the toggle, so a subclass returning
    // false makes this false whatever the toggle shows.
    return isAddInRubricaEnabled() && mAddInRubricaToggle.checked;
  }

  /**
   * Ritorna il controller della view di Beneficiario Fidato
   */
  public BeneficiarioFidatoPresenter getBeneficiarioFidatoViewModel() {
    return mBeneficiarioFidatoViewModel;
  }

  /**
   * Ritorna lo stato dell'interruttore di Aggiungi in Rubrica
   */
  public boolean isAggiungiInRubricaChecked() {
    // Reads the toggle alone, without the isAddInRubricaEnabled hook used by
    // isAddInRubricaChecked.
    return mAddInRubricaToggle.checked;
  }

  public String getHomonymyNomeFieldText() {
    TextView vName = mFormContainer.findViewById(R.id.add_in_rubrica_name_text);
    // Returns "" rather than null when the field is missing, so callers comparing names need no
    // null check.
    return vName != null ? vName.getText().toString() : "";
  }

  public String getHomonymyCognomeFieldText() {
    TextView vSurname = mFormContainer.findViewById(R.id.add_in_rubrica_surname_text);
    return vSurname != null ? vSurname.getText().toString() : "";
  }

  public String getHomonymyRagioneSocialeFieldText() {
    TextView vRagioneSociale = mFormContainer.findViewById(R.id.add_in_rubrica_ragione_sociale_text);
    return vRagioneSociale != null ? vRagioneSociale.getText().toString() : "";
  }

  public String getHomonymyNaturaGiuridicaFieldText() {
    // Payload of the last switcher toggle; it is "PERSONA_FISICA" from initForm until the user
    // toggles.
    return mCurrentNaturaGiuridica;
  }

  /**
   * Supplied by each subclass for the trusted-beneficiary checkbox.
   */
  public abstract SpannableStringBuilder getBeneficiarioFidatoCheckboxText();

  /**
   * Used by setInDisabledMode as the text of the simple mode when the contact is already trusted.
   */
  public abstract SpannableStringBuilder getBeneficiarioFidatoInfoText();


  /**
   * Inizializza completamente la view .
   */
  public void init() {
    // Runs from onViewCreated, so the inherited mRootView must already hold the inflated layout.
    mAddInRubricaContainer = mRootView.findViewById(R.id.add_in_rubrica_container);
    // Without the container every view field stays null, so only callers that check for null, such
    // as enableAddInRubricaSwitch and onViewCreated, remain usable.
    if (mAddInRubricaContainer == null)
      return;

    BeneficiarioFidatoView beneficiarioFidatoView = mAddInRubricaContainer.findViewById(R.id.beneficiario_fidato_view);

    // A new presenter with a default BeneficiarioState is built each time init runs.
    mBeneficiarioFidatoViewModel = new BeneficiarioFidatoPresenter(beneficiarioFidatoView, new BeneficiarioState());

    FragmentActivity act = getActivity();
    BeneficiarioFidatoView.ViewConfig viewConfig = new BeneficiarioFidatoView.ViewConfig(act);
    viewConfig.minHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    viewConfig.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    viewConfig.maxWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    viewConfig.layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    // Margins are converted from dp to pixels for the activity's density; for example 24 dp at
    // density 2.0 gives 48 px.
    viewConfig.verticalMargin = Utils.dpToPx(act, 24.0F);
    viewConfig.extraSpacing = Utils.dpToPx(act, 30.0F);
    viewConfig.width = ViewGroup.LayoutParams.MATCH_PARENT;
    viewConfig.backgroundColor = android.R.color.transparent;
    viewConfig.textGravity = Gravity.START | Gravity.TOP;
    // Applied only after every config field is set, so the block is laid out once with the final
    // values.
    mBeneficiarioFidatoViewModel.applyLayout(viewConfig);
    mBeneficiarioFidatoViewModel.setEnabledState(true);
    mAddInRubricaToggle = mAddInRubricaContainer.findViewById(R.id.add_in_rubrica_toggle);
    tvAggiungiInRubrica = mAddInRubricaContainer.findViewById(R.id.tvAggiungiInRubrica);
    mFormContainer = mAddInRubricaContainer.findViewById(R.id.add_in_rubrica_form_container);
    mSwitchContainer = mAddInRubricaContainer.findViewById(R.id.add_in_rubrica_switch_container);
    mDisabledContainer = mAddInRubricaContainer.findViewById(R.id.add_in_rubrica_disabled_mode_container);

    mIcDaRubrica = (ImageView) mAddInRubricaContainer.findViewById(R.id.ic_da_rubrica);

    TextView vName = mFormContainer.findViewById(R.id.add_in_rubrica_name_text);
    TextView vSurname = mFormContainer.findViewById(R.id.add_in_rubrica_surname_text);
    TextView vRagioneSociale = mFormContainer.findViewById(R.id.add_in_rubrica_ragione_sociale_text);

    // Inizializzo il form
    initForm();
    // Imposto l'observer per ogni richiamo effettuato dai campi di testo
    setFieldObservers();

    // Kept in a field because setAddInrubricaEnabled hides this row and resetSurname shows it
    // again.
    surnameTextContainer = mFormContainer.findViewById(R.id.add_in_rubrica_surname_text_container);

    // Abilito il layout transition per il cambio delle visibilità
    if (mAddInRubricaContainer != null) {
      // getLayoutTransition returns null unless the form container has a LayoutTransition, for
      // example via animateLayoutChanges in its layout, so the layout must provide one.
      ViewGroup v = (ViewGroup) mFormContainer;
      v.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
      // Only the form animates; its parents are laid out at once, so that a control another answer shows
      // meanwhile (the card form's "Ricariche ricorrenti") is not left outside a parent held at its old height.
      v.getLayoutTransition().setAnimateParentHierarchy(false);
    } else {
      throw new Fragment.InstantiationException(getClass().getSimpleName() + ": your layout does not contain a ViewGroup with id add_in_rubrica_container", new Exception(getClass().getSimpleName() + ": your layout does not contain a ViewGroup with id add_in_rubrica_container"));
    }

    // The form is shown and enabled only while checked, and the trusted-beneficiary block follows
    // the same state.
    mAddInRubricaToggle.setOnCheckStateChangeListenerListener(checked -> {
      mFormContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
      mFormContainer.setEnabled(checked);
      mBeneficiarioFidatoViewModel.updateVisibility(checked);
    });
  }

  /**
   * Inizializza il form delle informazioni di aggiunta di rubrica
   */
  private void initForm() {
    // Imposto i payload dello switcher
    BPSSwitcherView bpsSwitcherView = mFormContainer.findViewById(R.id.add_in_rubrica_switcher);
    // Unchecked maps to PERSONA_FISICA and checked to PERSONA_GIURIDICA; these exact strings are
    // compared in setTextFields and addValidations.
    BPSSwitcherView.Payload<String> payloadFisica = new BPSSwitcherView.Payload<>("PERSONA_FISICA");
    bpsSwitcherView.setUncheckedPayload(payloadFisica);
    bpsSwitcherView.setCheckedPayload(new BPSSwitcherView.Payload<>("PERSONA_GIURIDICA"));

    // Valorizzo la stringa corrente e imposto lo stato iniziale
    mCurrentNaturaGiuridica = "PERSONA_FISICA";
    // The switcher starts on the same payload that mCurrentNaturaGiuridica was just given, so the
    // field and the switcher agree before any toggle.
    bpsSwitcherView.setInitialState(payloadFisica);

    // Queues the first arrangement of the text fields for the natural-person case.
    manageMainSwitcherToggle(mCurrentNaturaGiuridica, true);

    // Registro il listener del cambio di natura giuridica
    bpsSwitcherView.setOnToggleListener((BPSSwitcherView.OnToggleListener<String>) (payload, checked) -> {
      // A null payload is ignored. Otherwise the field update is queued while
      // mCurrentNaturaGiuridica changes at once, so validation uses the new type even during the
      // 500 ms before the fields switch.
      if (payload != null) {
        manageMainSwitcherToggle(payload.getPayload(), false);
        mCurrentNaturaGiuridica = payload.getPayload();
      }
    });
  }

  /**
   * Listener invocato dal cambio dello switch principale
   */
  private void manageMainSwitcherToggle(String naturaGiuridica, boolean instant) {
    // Every toggle queues its own call on the inherited handler; two quick toggles run
    // setTextFields twice in order, so the fields end on the last type chosen.
    mHandler.postDelayed(() -> setTextFields(naturaGiuridica), 500);
  }

  /**
   * Funzione che asservisce gli observer alle caselle di testo
   */
  private void setFieldObservers() {
    // Watchers are attached to the views found here; each init adds them to whatever views the
    // form holds at that time.
    TextView vName = mFormContainer.findViewById(R.id.add_in_rubrica_name_text);
    TextView vSurname = mFormContainer.findViewById(R.id.add_in_rubrica_surname_text);
    TextView vRagioneSociale = mFormContainer.findViewById(R.id.add_in_rubrica_ragione_sociale_text);

    // Agganciamo gli observer
    vName.addTextChangedListener(nameWatcher);
    vSurname.addTextChangedListener(surnameWatcher);
    vRagioneSociale.addTextChangedListener(ragioneSocialeWatcher);
  }

  /**
   * Visualizza i campi di testo in linea con il tipo di persona passato
   */
  private void setTextFields(String naturaGiuridica) {
    // Looks up all three fields and their containers again on each call, since it runs later from
    // the handler.
    TextView vName = mFormContainer.findViewById(R.id.add_in_rubrica_name_text);
    ViewGroup vNameContainer = mFormContainer.findViewById(R.id.add_in_rubrica_name_text_container);
    TextView vSurname = mFormContainer.findViewById(R.id.add_in_rubrica_surname_text);
    ViewGroup vSurnameContainer = mFormContainer.findViewById(R.id.add_in_rubrica_surname_text_container);
    TextView vRagioneSociale = mFormContainer.findViewById(R.id.add_in_rubrica_ragione_sociale_text);
    ViewGroup vRagioneSocialeContainer = mFormContainer.findViewById(R.id.add_in_rubrica_ragione_sociale_text_container);

    // Impostiamo l'hint dei campi testi
    vName.setHint(R.string.nome_mandatory);
    // Hints are set on every call, for the hidden fields as well, so both layouts always show
    // them.
    vRagioneSociale.setHint(R.string.ragione_sociale_mandatory);
    vSurname.setHint(R.string.cognome);

    // Discriminiamo i due casi di apertura e ripristiniamo i dati che abbiamo
    if (naturaGiuridica.equals("PERSONA_FISICA")) {
      vNameContainer.setVisibility(View.VISIBLE);
      vSurnameContainer.setVisibility(View.VISIBLE);
      vRagioneSocialeContainer.setVisibility(View.GONE);
      // setText fires nameWatcher, which writes the value back; a null name shows as empty and is
      // stored back as "", so after the first restore the copy holds "" rather than null.
      vName.setText(mFisicaTempData.name);
      vSurname.setText(mFisicaTempData.surname);
    } else {
      vNameContainer.setVisibility(View.GONE);
      vSurnameContainer.setVisibility(View.GONE);
      vRagioneSocialeContainer.setVisibility(View.VISIBLE);
      vRagioneSociale.setText(mGiuridicaTempData.ragioneSociale);
    }
  }

  /**
   * Imposta i validator sui dati inseriti
   */
  private void addValidations() {

    // These fields must be BPSAddInRubricaEditText instances, or the implicit cast fails at
    // runtime.
    BPSAddInRubricaEditText vName = mFormContainer.findViewById(R.id.add_in_rubrica_name_text);
    BPSAddInRubricaEditText vSurname = mFormContainer.findViewById(R.id.add_in_rubrica_surname_text);
    BPSAddInRubricaEditText vRagioneSociale = mFormContainer.findViewById(R.id.add_in_rubrica_ragione_sociale_text);

    // Agganciamo l'on click listener
    vName.setOnClickListener(v -> onNameTextClick(vName));
    // setOnClickListener replaces any earlier listener, so calling addValidations repeatedly does
    // not stack click handlers.
    vSurname.setOnClickListener(v -> onSurnameTextClick((vSurname)));
    vRagioneSociale.setOnClickListener(v -> onRagioneSocialeTextClick((vRagioneSociale)));

    // Discrimino i due casi
    if (mCurrentNaturaGiuridica.equalsIgnoreCase("PERSONA_FISICA")) {
      // Aggiungo i validatori

      getAddInRubricaValidationHandler().entries.add(new ErrorIndicator(mFormContainer,
          R.id.add_in_rubrica_name_text,
          RubricaValueConverter.INSTANCE,
          R.id.add_in_rubrica_name_text_error,
          getActivity().getResources().getString(R.string.dispositive_validation_charset_dati)));

      // The surname gets only a charset check, so an empty surname passes; the name gets both a
      // charset check and, below, a presence check on the same error view.
      getAddInRubricaValidationHandler().entries.add(new ErrorIndicator(mFormContainer,
          R.id.add_in_rubrica_surname_text,
          new EditTextValueConverter(vSurname),
          R.id.add_in_rubrica_surname_text_error,
          getActivity().getResources().getString(R.string.dispositive_validation_charset_dati)));

      // The presence check trims the name before testing it, unlike the charset entry above, which
      // uses the shared RubricaValueConverter.
      getAddInRubricaValidationHandler().entries.add(new ErrorIndicator(mFormContainer,
          R.id.add_in_rubrica_name_text,
          new TrimAndValidateFilter(vName),
          R.id.add_in_rubrica_name_text_error,
          getActivity().getResources().getString(R.string.dispositive_validation_dati_assenti)));

    } else {
      // Aggiungo i due validatori
      getAddInRubricaValidationHandler().entries.add(new ErrorIndicator(mFormContainer,
          R.id.add_in_rubrica_ragione_sociale_text,
          new TrimAndCheckFilter(vRagioneSociale),
          R.id.add_in_rubrica_ragione_sociale_text_error,
          getActivity().getResources().getString(R.string.dispositive_validation_dati_assenti)));

      // The legal-entity case checks the same field twice: first the trimmed presence check, then
      // the charset rule.
      getAddInRubricaValidationHandler().entries.add(new ErrorIndicator(mFormContainer,
          R.id.add_in_rubrica_ragione_sociale_text,
          StringValidityFilter.INSTANCE,
          R.id.add_in_rubrica_ragione_sociale_text_error,
          getActivity().getResources().getString(R.string.dispositive_validation_charset_dati)));
    }
  }


  /**
   * Each tap rebuilds the rules and resets the validator through clearValidation; the field
   * argument is not needed for that.
   */
  private void onNameTextClick(BPSAddInRubricaEditText vName) {
    clearValidation();
  }

  /**
   * Listener dei click sul campo di testo
   */
  private void onSurnameTextClick(BPSAddInRubricaEditText vSurname) {

    clearValidation();
  }

  /**
   * Listener dei click sul campo di testo
   */
  private void onRagioneSocialeTextClick(BPSAddInRubricaEditText vRagioneSociale) {

    clearValidation();
  }

  public void clearValidation() {
    // Cleared first because addValidations only appends; without this each tap would add another
    // copy of every rule. reset runs last, once the rules for the current type are back in place.
    getAddInRubricaValidationHandler().entries.clear();
    addValidations();
    getAddInRubricaValidationHandler().reset();
  }

  /**
   * Valida i dati inseriti e ritorna un booleano a seconda del successo della azione. Inoltre
   * mostra l'errore all'utente
   */
  public boolean validateAddInRubrica() {

    // When the section is hidden or unchecked the validator is not touched and the form counts as
    // valid.
    if (isAddInRubricaChecked()) {
      // Rebuilt on each call because the person type may have changed since the rules were last
      // added.
      getAddInRubricaValidationHandler().entries.clear();
      addValidations();
      return getAddInRubricaValidationHandler().validate();
    } else {
      return true;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection happens here so the managers are present before onCreateView builds the view model
    // from them.
    super.onCreate(savedInstanceState);

    // Imposto il binding
    DaggerAppComponent.builder()
        .applicationModule(new ViewModelModule(this))
        .managerModule(new ManagerModule())
        .build()
        .inject(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // init needs the inflated hierarchy, which exists only from this callback on.
    init();
    // Skipped when the session has no services object.
    if (UserSession.instance.services != null) {
      UserSession.instance.services.isRubricaTrusted();
    }

    // Se l'aggiungi in rubrica è abilitato
    if (isAddInRubricaEnabled()) {
      boolean isDemo = AppConstants.DEMO_MODE;

    }

    // The beneficiario fidato details are hidden at start (its toggle shows them), and the default
    // amount limits apply until setupMassimaliFidati gets a response.
    if (mBeneficiarioFidatoViewModel != null) {
      // Nascondo il container coi dettagli
      mBeneficiarioFidatoViewModel.view.onBlockContainer.setVisibility(View.GONE);
      // Passing null applies the default limits, FEE_RATE as minimum and MAX_AMOUNT as maximum.
      setupMassimaliFidati(null);
    }
  }



  /**
   * Reverses setInDisabledMode: it shows the switcher, hides the disabled container and clears the
   * contact name shown there.
   */
  public void setInEnabledMode() {

    // Rendiamo visibile il form
    mFormContainer.setVisibility(View.VISIBLE);

    // Rendiamo visibile lo switcher
    if (mSwitchContainer != null) {
      // The switcher and disabled containers are null-checked, but the form and toggle are not, so
      // init must have found them.
      mSwitchContainer.setVisibility(View.VISIBLE);
    }
    // Nascondo il layout per il contact in rubrica
    if (mDisabledContainer != null) {
      mDisabledContainer.setVisibility(View.GONE);
      TextView cName = mDisabledContainer.findViewById(R.id.contact_name_text);
      cName.setText("");
    }

    // Mostriamo una delle due form
    boolean shouldShow = mAddInRubricaToggle.checked;
    // The form is first made visible above, then its final visibility follows the toggle, the same
    // rule as the toggle listener in init.
    mFormContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    mFormContainer.setEnabled(shouldShow);

    // Informiamo la view di beneficiario fidato che dobbiamo nasconderla
    mBeneficiarioFidatoViewModel.updateVisibility(false);
  }

  /**
   * Imposta lo stato del look & feel
   */
  public void setInDisabledMode(String name, boolean trustedState, BigDecimal importoMassimo) {
    // Nascondiamo il form e lo switcher
    mFormContainer.setVisibility(View.GONE);
    // Unlike setInEnabledMode, nothing here is null-checked, so every container must have been
    // found by init.
    mSwitchContainer.setVisibility(View.GONE);

    // Mostro il container disabilitato con i dati popolati
    mDisabledContainer.setVisibility(View.VISIBLE);

    TextView cName = mDisabledContainer.findViewById(R.id.contact_name_text);
    cName.setText(name);

    // Mostro il blocco fidato
    mBeneficiarioFidatoViewModel.updateVisibility(true);
    // An untrusted contact gets the full block bound to a state with the given amount, which may
    // be null; a trusted one gets the simple mode with the subclass info text.
    if (!trustedState) {
      mBeneficiarioFidatoViewModel.setSimpleMode(false, null);
      // Aggiorno lo stato di fidato
      mBeneficiarioFidatoViewModel.bindState(new BeneficiarioState(false, importoMassimo));
    } else
      mBeneficiarioFidatoViewModel.setSimpleMode(true, getBeneficiarioFidatoInfoText());

    // The parent tag, when present, must be an Integer or the casts below fail; an even tag gives
    // the coloured icon and an odd one the grey icon, so tag 4 gives ic_da_rubrica and tag 3
    // ic_da_rubrica_grey. With no tag the icon keeps its current drawable.
    View parentView = (View) mAddInRubricaContainer.getParent();
    // Se il contenitore ha il tag settato
    if (parentView.getTag() != null) {

      boolean isEven = false;
      if (parentView.getTag() != null && ((Integer) parentView.getTag()) % 2 == 0) {
        isEven = true;
      }

      if (((Integer) parentView.getTag()) == 7) {
        mIcDaRubrica.setImageResource(R.drawable.ic_da_rubrica);
      }

      if (parentView.getTag() == null || isEven) {
        mIcDaRubrica.setImageResource(R.drawable.ic_da_rubrica);
      } else {
        mIcDaRubrica.setImageResource(R.drawable.ic_da_rubrica_grey);
      }
    }
  }

  /**
   * Imposta lo stato del look & feel
   */
  public void setInDisabledMode(String name) {
    // Treats the contact as not trusted, with no maximum amount.
    setInDisabledMode(name, false, null);
  }

  /**
   * Sensibilizza/disabilita il toggle "aggiungi/modifica in Rubrica"
   */
  public void setAddInrubricaEnabled(boolean isEnabled, boolean isAggiornato, String nominativo, String email) {
    // Abilito l'interruttore
    mAddInRubricaToggle.setDisabilitato(!isEnabled);
    // The trusted-beneficiary view is enabled or disabled together with the toggle and the fields.
    mBeneficiarioFidatoViewModel.view.setEnabled(isEnabled);
    tvAggiungiInRubrica.setEnabled(isEnabled);

    TextView vName = mFormContainer.findViewById(R.id.add_in_rubrica_name_text);
    TextView vSurname = mFormContainer.findViewById(R.id.add_in_rubrica_surname_text);
    TextView vRagioneSociale = mFormContainer.findViewById(R.id.add_in_rubrica_ragione_sociale_text);

    BPSSwitcherView mainSwitcher = mFormContainer.findViewById(R.id.add_in_rubrica_switcher);
    mainSwitcher.setEnabled(isEnabled);

    vName.setEnabled(isEnabled);
    vSurname.setEnabled(isEnabled);
    vRagioneSociale.setEnabled(isEnabled);

    //Modifica/recupera nominativo con graying.
    if(!isEnabled && nominativo!=null && email !=null)
      setInDisabledMode(nominativo + ": " + email);

    // In this overload disabled mode is entered only when isEnabled is false and both strings are
    // set, showing "nominativo: email"; the label then depends only on isAggiornato.
    TextView beneficiarioViewLabel = mFormContainer.findViewById(R.id.label_beneficiario_aggiornato);
    beneficiarioViewLabel.setVisibility(isAggiornato ? View.VISIBLE : View.GONE);

    // An updated contact with an empty surname has its surname row hidden; resetSurname is how the
    // row comes back.
    if (vSurname.getText().toString().equals("") && isAggiornato) {
      surnameTextContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Sensibilizza/disabilita il toggle "aggiungi/modifica in Rubrica"
   */
  public void setAddInrubricaEnabled(boolean isEnabled, boolean isAggiornato, String nominativo, String email, boolean isBypassHomonymousChoiceDialog) {
    // Abilito l'interruttore
    mAddInRubricaToggle.setDisabilitato(!isEnabled);
    // Same enabling steps as the four-argument overload; the difference is the disabled-mode
    // condition below, which depends on the bypass flag instead of isEnabled.
    mBeneficiarioFidatoViewModel.view.setEnabled(isEnabled);
    tvAggiungiInRubrica.setEnabled(isEnabled);

    TextView vName = mFormContainer.findViewById(R.id.add_in_rubrica_name_text);
    TextView vSurname = mFormContainer.findViewById(R.id.add_in_rubrica_surname_text);
    TextView vRagioneSociale = mFormContainer.findViewById(R.id.add_in_rubrica_ragione_sociale_text);

    BPSSwitcherView mainSwitcher = mFormContainer.findViewById(R.id.add_in_rubrica_switcher);
    mainSwitcher.setEnabled(isEnabled);

    vName.setEnabled(isEnabled);
    vSurname.setEnabled(isEnabled);
    vRagioneSociale.setEnabled(isEnabled);

    //Modifica/recupera nominativo con graying.
    if( isBypassHomonymousChoiceDialog && nominativo!=null && email !=null)
      setInDisabledMode(email + ": " + nominativo);

    // Disabled mode here needs the bypass flag and both strings, and shows the email before
    // nominativo.
    TextView beneficiarioViewLabel = mFormContainer.findViewById(R.id.label_beneficiario_aggiornato);
    beneficiarioViewLabel.setVisibility(isAggiornato ? View.VISIBLE : View.GONE);

    if (vSurname.getText().toString().equals("") && isAggiornato) {
      surnameTextContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Sensibilizza/disabilita il toggle "aggiungi/modifica in Rubrica"
   */
  public void setAddInrubricaEnabled(boolean isEnabled, boolean isAggiornato, String nominativo, String email, boolean isBypassHomonymousChoiceDialog, boolean isTrusted, BigDecimal importoMassimo) {
    // Abilito l'interruttore
    mAddInRubricaToggle.setDisabilitato(!isEnabled);
    // Also carries trust state and maximum amount into setInDisabledMode; unlike the other two
    // overloads it never hides the surname row.
    mBeneficiarioFidatoViewModel.view.setEnabled(isEnabled);
    tvAggiungiInRubrica.setEnabled(isEnabled);
    TextView vName = mFormContainer.findViewById(R.id.add_in_rubrica_name_text);
    TextView vSurname = mFormContainer.findViewById(R.id.add_in_rubrica_surname_text);
    TextView vRagioneSociale = mFormContainer.findViewById(R.id.add_in_rubrica_ragione_sociale_text);

    BPSSwitcherView mainSwitcher = mFormContainer.findViewById(R.id.add_in_rubrica_switcher);
    mainSwitcher.setEnabled(isEnabled);

    vName.setEnabled(isEnabled);
    vSurname.setEnabled(isEnabled);
    vRagioneSociale.setEnabled(isEnabled);

    //Modifica/recupera nominativo con graying.
    if( isBypassHomonymousChoiceDialog && nominativo!=null && email !=null)
      setInDisabledMode(SpanUtils.concat(email, ": ", nominativo),isTrusted,importoMassimo);

    // The label follows isAggiornato exactly as in the other overloads.
    TextView beneficiarioViewLabel = mFormContainer.findViewById(R.id.label_beneficiario_aggiornato);
    beneficiarioViewLabel.setVisibility(isAggiornato ? View.VISIBLE : View.GONE);
  }

  /**
   * Created on first use and then reused, so its entries persist between calls until
   * clearValidation or validateAddInRubrica clears them.
   */
  private FormValidator getAddInRubricaValidationHandler() {
    if (mAddInRubricaValidationHandler == null) {
      mAddInRubricaValidationHandler = new FormValidator(getActivity());
    }
    return mAddInRubricaValidationHandler;
  }

  public void isAddInrubricaHidden(Boolean isHidden) {
    // The Boolean is unboxed here, so a null argument throws.
    mAddInRubricaContainer.setVisibility((isHidden) ? View.GONE : View.VISIBLE);
  }

  /**
   * L'aggiungi in rubrica è abilitato di default
   *
   * @return true se abilitato
   */
  public boolean isAddInRubricaEnabled() {
    // Subclasses override this to return false; isAddInRubricaChecked then stays false and
    // validateAddInRubrica always returns true.
    return true;
  }

  /**
   * Associa i dati di rubrica alle view che le visualizzano
   *
   * @param data i dati che devono essere associati alle view
   */
  public void setDataFromRubrica(String data) {

    // Only the text changes; the disabled container's visibility is left as it is.
    TextView tvName = mDisabledContainer.findViewById(R.id.contact_name_text);
    tvName.setText(data);
  }

  public void setInDisabledMode(String name, BaseDetailData detail) {
    // Without detail the contact is shown as untrusted, with no maximum amount.
    if (detail != null) {
      setInDisabledMode(name, detail.isTrusted(), detail.getImportoLimiteOperativo());
    } else {
      setInDisabledMode(name);
    }
  }

  public void setupMassimaliFidati(MassimaliFidatiResponse response) {
    if (response != null) {
      // The server's minimum and maximum replace the defaults set in onViewCreated.
      mBeneficiarioFidatoViewModel.setAmountLimits(response.getMinimo(), response.getMassimo());
    } else {
      mBeneficiarioFidatoViewModel.setAmountLimits(AppConstants.FEE_RATE, AppConstants.MAX_AMOUNT);
    }
  }

  public AddInRubricaConfirmationViewModel.Action getAddContactAction() {
    // Like the delegators below, this needs mViewModel, so it works only after onCreateView.
    return mViewModel.getAddContactAction();
  }

  public DettaglioContattoResponse getContactToAdd() {
    return mViewModel.getContactToAdd();
  }

  public boolean getOmonimia() {
    return mViewModel.getOmonimia();
  }

  public boolean isRubricaOff() {
    return mViewModel.isRubricaOff();
  }

  public boolean isBypassHomonymousChoiceDialog() {
    return mViewModel.isBypassHomonymousChoiceDialog();
  }

  public void setBypassHomonymousChoiceDialog(boolean bypassHomonymousChoiceDialog) {
    mViewModel.setBypassHomonymousChoiceDialog(bypassHomonymousChoiceDialog);
  }

  public String getIdTransazioneRubrica() {
    return mViewModel.getIdTransazioneRubrica();
  }

  public ValidationException getmBfe() {
    return mViewModel.getmBfe();
  }

  public void setContactToAdd(DettaglioContattoResponse contactToAdd) {
    mViewModel.setContactToAdd(contactToAdd);
  }

  public void setRubricaOff(boolean rubricaOff) {
    mViewModel.setRubricaOff(rubricaOff);
  }

  public void setmBfe(ValidationException mBfe) {
    mViewModel.setmBfe(mBfe);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The view model is rebuilt each time the view is created, after onCreate injected the
    // managers, and receives this fragment itself.
    mViewModel = new AddInRubricaViewModel(
        mRubricaManager,
        mDispositiveManager,
        this, mDataManager);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Subclasses fill the trusted-beneficiary data of the contact request.
   */
  public abstract void bindBeneficariFidatiData(ContattoRequest contatto);

  public void checkHomonymy(DettaglioContattoResponse newContact) {
    // The homonymy check for the new contact is carried out entirely by the view model.
    mViewModel.checkHomonymy(newContact);
  }

  public abstract void onNoHomonymy(DettaglioContattoResponse contatto);

  /**
   * The host activity must be LandingPageActivity, otherwise the cast fails.
   */
  public void showHomonymousDialogFragment(DettaglioContattoResponse homonymousContact, BaseDialogFragment dialogFragment) {
    ((LandingPageActivity) getActivity()).showHomonymousFragment(homonymousContact, dialogFragment);
  }

  public DettaglioContattoResponse mDettaglioContattoResponseToUpdate;

  public void manageOverwriteVerification(DettaglioContattoResponse contatto) {
    // The verification is carried out by the view model; onOverwriteVerificationCompleted is the
    // subclass hook with the same contact type.
    mViewModel.manageOverwriteVerification(contatto);
  }

  /**
   * Subclass hook that receives the contact at the end of the overwrite verification.
   */
  public abstract void onOverwriteVerificationCompleted(DettaglioContattoResponse contatto);




  public void resetSurname() {
    // Shows again the surname row that setAddInrubricaEnabled hides for updated contacts with no
    // surname.
    surnameTextContainer.setVisibility(View.VISIBLE);
  }



  public void updateHomonymyBypass(DettaglioContattoResponse contatto) {
    // The bypass flag is set on the view model before it processes the contact, so that processing
    // already sees it as true.
    setBypassHomonymousChoiceDialog(true);
    mViewModel.updateHomonymyBypass(contatto);
  }

  /**
   * Subclass hook that receives the validation exception together with a FeatureView.
   */
  public abstract void onRubricaoffProsegui(ValidationException bfe, FeatureView featureView);
}
