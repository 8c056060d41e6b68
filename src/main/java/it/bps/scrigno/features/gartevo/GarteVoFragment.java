package it.bps.scrigno.features.gartevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.gartevo.Debitore;
import it.bps.scrigno.entities.rubrica.ContattoRequest;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.common.DispositivaFragment;
import it.bps.scrigno.features.common.DispositivaViewModel;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.SelectorRapporti;
import it.bps.scrigno.helpers.ui.SelectorRapportoDispositiva;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.ElencoRapportiAddebito;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;
import it.bps.scrigno.services.gartevo.request.VerificaGarteVoRequest;
import it.bps.scrigno.services.gartevo.response.VerificaGarteVoResponse;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;
import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.core.beneficiario.detail.ValidationException;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;
import app.core.validation.ValidationRule;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;

/**
 * Form for paying a payment notice (pagoPA, "GarteVo"). It collects the debit account, the notice
 * code, the creditor's tax code and an optional note; the debtor is the user unless edited on the
 * debtor screen (GarteVoDebitoreActivity, request 101). It verifies the notice and opens
 * RiepilogoGarteVoFragment with the summary rows, where the payment is confirmed with the OTP.
 */
public class GarteVoFragment extends DispositivaFragment implements SelectorRapporti.OnRapportoSelectedListener {

  public static final String KEY_BUNDLE_DISPOSIZIONE = "it.bps.scrigno.features.gartevo.KEY_BUNDLE_DISPOSIZIONE";
  public static final int REQUEST_DEBITORE = 101;

  @Inject
  public GarteVoViewModel garteVoViewModel;

  public SelectorRapportoDispositiva selectorRapportoDispositiva;
  public EditText codiceAvvisoText;
  public EditText codiceFiscaleEnteText;
  public EditText noteText;
  public TextView debitoreText;
  public SospensioneServiziWidget sospensioneServizi;
  public View eseguiButton;

  private View rootView = null;
  private boolean isServizioSospeso = false;
  private GarteVoDebitoreFragment.PADebitoreDataWrapper debitoreData;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Dependencies are wired by hand from the generated component, through the generated injector.
    DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
    builder.applicationModule = new ViewModelModule(this);
    DaggerAppComponent component = builder.build();
    GarteVoFragment_MembersInjector.create(
        component.dispositiveManagerProvider,
        component::rubricaManager,
        component.dataManagerProvider,
        () -> new DispositivaViewModel(component.dispositiveManagerProvider.get(), component.dataManagerProvider.get(),
            component.contoManagerProvider.get(), component.cartaManagerProvider.get()),
        () -> new GarteVoViewModel(component.garteVoManagerProvider.get(), component.dispositiveManagerProvider.get(),
            component.dataManagerProvider.get(), component.utenteManagerProvider.get()))
        .injectMembers(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Inflated once and cached, so values survive the trip to the summary and back.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_gartevo, container, false);
      selectorRapportoDispositiva = rootView.findViewById(R.id.selector_rapporto_dispositiva);
      codiceAvvisoText = rootView.findViewById(R.id.gartevo_codice_avviso_text);
      codiceFiscaleEnteText = rootView.findViewById(R.id.gartevo_cf_ente_text);
      noteText = rootView.findViewById(R.id.gartevo_note_text);
      debitoreText = rootView.findViewById(R.id.gartevo_debitore_text);
      sospensioneServizi = rootView.findViewById(R.id.sospensioneServizi);
      eseguiButton = rootView.findViewById(R.id.gartevo_button_prosegui);

      dispositivaViewModel.setFromThirdStep(false);
      dispositivaViewModel.setRiepilogoStep(false);
      dispositivaViewModel.setIsAddInRubrica(false);

      addValidation();
      debitoreText.setText(String.format("%s %s", mDataManager.getName(), mDataManager.getSurname()));

      Disposizione disposizione = getArguments() != null
          ? (Disposizione) getArguments().getSerializable(KEY_BUNDLE_DISPOSIZIONE) : null;
      if (disposizione != null && disposizione.getNote() != null) {
        noteText.setText(disposizione.getNote());
      }

      // Starts the suspension check; the form is loaded only when the service is not off.
      garteVoViewModel.verificaSospensione(this);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    garteVoViewModel.getSospensioneLiveData().observe(getViewLifecycleOwner(), this::onVerificaSospensione);

    view.findViewById(R.id.edit_debitore_image).setOnClickListener(v -> {
      Intent debitoreActivity = new Intent(getActivity(), GarteVoDebitoreActivity.class);
      debitoreActivity.putExtra(GarteVoDebitoreFragment.KEY_PARCELLABLE_DEBITORE_DATA, debitoreData);
      startActivityForResult(debitoreActivity, REQUEST_DEBITORE);
    });

    eseguiButton.setOnClickListener(v -> {
      setRubricaOff(false);
      setmBfe(null);
      onProseguiPressed(this);
    });
  }

  private void onVerificaSospensione(SingleEvent<SospensioneServiziModel> event) {
    SospensioneServiziModel sospensione = event.getContentIfNotHandled();
    if (sospensione != null) {
      if (sospensione.getStatoServizio().equals("SPENTO")) {
        sospensioneServizi.setMessage(getResources().getString(R.string.gartevo_non_disponibile));
        sospensioneServizi.setVisibility(View.VISIBLE);
        isServizioSospeso = true;
      } else {
        sospensioneServizi.setVisibility(View.GONE);
        isServizioSospeso = false;
        getRapporti();
      }
    }
  }

  private void getRapporti() {
    garteVoViewModel.richiamaDispositive()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BPSSubscriber(this, false, true) {
          @Override
          public void onNext(Object object) {
            garteVoViewModel.registraRapportiDispositiva((ElencoRapportiAddebito) object);
            riempiRapporti();
            hideProgressDialog();
          }

          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);
            hideProgressDialog();
          }
        });
  }

  /**
   * Fills the account selector and selects the first account.
   */
  private void riempiRapporti() {
    List<RapportoAddebito> rapporti = garteVoViewModel.getRapporti();
    if (rapporti != null && !rapporti.isEmpty()) {
      selectorRapportoDispositiva.setListaRapporti(rapporti, this, getFragmentManager());
      selectorRapportoDispositiva.setRapportoSelected(rapporti.get(0));
    }
  }

  private void addValidation() {
    ValidationRule notEmpty = values -> {
      List<Boolean> checks = new ArrayList<>();
      checks.add(values.get(0) != null && !values.get(0).toString().trim().isEmpty());
      return checks;
    };
    // The notice code is 18 digits, the creditor's tax code 11 digits.
    ValidationRule codiceAvvisoRule = values -> {
      List<Boolean> checks = new ArrayList<>();
      checks.add(values.get(0) != null && values.get(0).toString().trim().matches("\\d{18}"));
      return checks;
    };
    ValidationRule codiceFiscaleEnteRule = values -> {
      List<Boolean> checks = new ArrayList<>();
      checks.add(values.get(0) != null && values.get(0).toString().trim().matches("\\d{11}"));
      return checks;
    };
    FormValidator handler = getValidationHandler();
    handler.entries.add(new ErrorIndicator(getActivity(), R.id.gartevo_codice_avviso_text, notEmpty,
        R.id.gartevo_error_container_codice_avviso, getResources().getString(R.string.dispositive_validation_dati_assenti)));
    handler.entries.add(new ErrorIndicator(getActivity(), R.id.gartevo_codice_avviso_text, codiceAvvisoRule,
        R.id.gartevo_error_container_codice_avviso, getResources().getString(R.string.dispositive_validation_dati_nonvalidi)));
    handler.entries.add(new ErrorIndicator(getActivity(), R.id.gartevo_cf_ente_text, notEmpty,
        R.id.gartevo_error_container_cf_ente, getResources().getString(R.string.dispositive_validation_dati_assenti)));
    handler.entries.add(new ErrorIndicator(getActivity(), R.id.gartevo_cf_ente_text, codiceFiscaleEnteRule,
        R.id.gartevo_error_container_cf_ente, getResources().getString(R.string.dispositive_validation_dati_nonvalidi)));
  }

  public FormValidator getValidationHandler() {
    if (validationHandler == null) {
      validationHandler = new FormValidator(getActivity());
    }
    return validationHandler;
  }

  @Override
  public boolean validazione() {
    return selectorRapportoDispositiva.selectedRapporto != null && getValidationHandler().validate();
  }

  @Override
  public void registerFieldsForEmptyCheck() {
    registerFieldForEmptyCheck(codiceAvvisoText);
    registerFieldForEmptyCheck(codiceFiscaleEnteText);
  }

  @Override
  public void beginOperation() {
    LandingPageActivity landingPageActivity = LandingPageActivity.class.cast(getActivity());
    if (landingPageActivity != null) {
      landingPageActivity.isPagareFlowActive = !isServizioSospeso;
    }
    esegui();
  }

  @Override
  public void verificaDispositiva() {
    showProgressDialog();
    VerificaGarteVoRequest request = (VerificaGarteVoRequest) generaVerificaDispositivaRequest();
    garteVoViewModel.verificaGarteVo(selectorRapportoDispositiva.selectedRapporto.getId(), request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BPSSubscriber(this, true) {
          @Override
          public void onNext(Object object) {
            VerificaGarteVoResponse response = (VerificaGarteVoResponse) object;
            VerificaDispositivaChoiceResponse choiceResponse = new VerificaDispositivaChoiceResponse();
            choiceResponse.setIdTransazione(response.getIdTransazione());
            choiceResponse.setAutenticazioneOtp(response.getAutenticazioneOtp());
            choiceResponse.setAutenticazioneSms(response.getAutenticazioneSms());

            setIdTransazione(response.getIdTransazione());
            setUriVasco(response.getAutenticazioneOtp() != null ? response.getAutenticazioneOtp().getUriVasco() : null);
            setVerificaDispositivaChoiceResponse(choiceResponse);

            garteVoViewModel.setVerificaGarteVoResponse(response);
            dispositivaViewModel.setVerificaRequest(request);

            goToRiepilogo();
            hideProgressDialogThreadUI();
          }
        });
  }

  /**
   * The debtor is the user's profile unless it was edited on the debtor screen.
   */
  @Override
  public Serializable generaVerificaDispositivaRequest() {
    Debitore debitore = new Debitore();
    if (debitoreData == null) {
      debitore.setDebitore(mDataManager.getName() + " " + mDataManager.getSurname());
      debitore.setCodiceFiscale(UserSession.instance.userInfo.getAnagraficaUtente().getCf());
      debitore.setIndirizzo(UserSession.instance.userInfo.getAnagraficaUtente().getIndirizzo());
      debitore.setNumeroCivico(UserSession.instance.userInfo.getAnagraficaUtente().getNumeroCivico());
      debitore.setLocalita(UserSession.instance.userInfo.getAnagraficaUtente().getLocalita());
      debitore.setComune(UserSession.instance.userInfo.getAnagraficaUtente().getComune());
      debitore.setProvincia(UserSession.instance.userInfo.getAnagraficaUtente().getProvincia());
      debitore.setCap(UserSession.instance.userInfo.getAnagraficaUtente().getCap());
      debitore.setNazione(UserSession.instance.userInfo.getAnagraficaUtente().getNazione());
    } else {
      debitore.setDebitore(debitoreData.debitore);
      debitore.setCodiceFiscale(debitoreData.cf);
      debitore.setIndirizzo(debitoreData.indirizzo);
      debitore.setNumeroCivico(debitoreData.numeroCivico);
      debitore.setLocalita(debitoreData.localita);
      debitore.setComune(debitoreData.comune);
      debitore.setProvincia(debitoreData.provincia);
      debitore.setCap(debitoreData.cap);
      debitore.setNazione(debitoreData.nazioneCodice);
    }
    // The auth block is sent empty (OTP); an identitel number is added in the summary if needed.
    return new VerificaGarteVoRequest(
        true,
        null,
        codiceAvvisoText.getText().toString().trim(),
        codiceFiscaleEnteText.getText().toString().trim(),
        debitore,
        noteText.getText().toString(),
        selectorRapportoDispositiva.selectedRapporto.getTipologiaRapporto());
  }

  @Override
  public RiepilogoDispositivaFragment generateRiepilogo() {
    return RiepilogoGarteVoFragment.newInstance(selectorRapportoDispositiva.selectedRapporto.getId(), mParentFragment,
        getResources().getString(R.string.pago_pa_messaggio_informativo));
  }

  /**
   * Summary rows from the verification response: account, debtor, notice code, creditor, causale,
   * note and the amounts.
   */
  @Override
  public ArrayList<RiepilogoKeyValues> generaListaKeyValues() {
    ArrayList<RiepilogoKeyValues> lista = new ArrayList<>();
    VerificaGarteVoResponse response = garteVoViewModel.getVerificaGarteVoResponse();
    mDataManager.lastSuccessMessage = selectorRapportoDispositiva.selectedRapporto.getContoAddebito();

    if (selectorRapportoDispositiva.selectedRapporto.getLabel() != null) {
      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.dispositiva_riepilogo_conto), selectorRapportoDispositiva.selectedRapporto.getLabel()));
    }
    if (response.getDebitore() != null && response.getDebitore().getDebitore() != null) {
      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.symerix_riepilogo_debitore), response.getDebitore().getDebitore()));
    }
    if (response.getCodiceAvviso() != null) {
      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.gartevo_codice_avviso_riepilogo), response.getCodiceAvviso()));
    }
    if (response.getEnteCreditore() != null) {
      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.gartevo_ente_creditore_riepilogo), response.getEnteCreditore()));
    }
    String causale = joinCausale(response.getCausale());
    if (causale.length() > 0) {
      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.gartevo_causale_riepilogo), causale));
    }
    if (Utils.isNotEmpty(response.getNote())) {
      lista.add(new RiepilogoKeyValues(getResources().getString(R.string.gartevo_note_riepilogo), response.getNote()));
    }
    addImporto(lista, R.string.label_importo, response.getImporto());
    addImporto(lista, R.string.label_commissioni, response.getCommissioni());
    addImporto(lista, R.string.label_importo_totale, response.getImportoTotale());
    return lista;
  }

  private void addImporto(ArrayList<RiepilogoKeyValues> lista, int label, BigDecimal importo) {
    if (importo != null) {
      lista.add(new RiepilogoKeyValues(getResources().getString(label), Utils.formatImporto(importo, "\u20ac")));
    }
  }

  /**
   * Causale lines joined with newlines: ["A", "B"] gives "A\nB"; null or empty gives "".
   */
  public static String joinCausale(List<String> values) {
    StringBuilder stringBuilder = new StringBuilder();
    if (values != null) {
      for (String value : values) {
        if (stringBuilder.length() > 0) {
          stringBuilder.append("\n");
        }
        stringBuilder.append(value);
      }
    }
    return stringBuilder.toString();
  }

  @Override
  public ArrayList<RiepilogoKeyValues> generaListaKeyValuesDub() {
    return null;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (REQUEST_DEBITORE == requestCode && resultCode == Activity.RESULT_OK && data != null) {
      GarteVoDebitoreFragment.PADebitoreDataWrapper result =
          data.getParcelableExtra("it.bps.scrigno.features.gartevo.INTENT_EXTRA_DEBITORE_DATA");
      if (result != null) {
        debitoreData = result;
        debitoreText.setText(result.debitore);
      }
    }
  }

  @Override
  public void onRapportoSelected(Object object) {
  }

  @Override
  public boolean isAddInRubricaEnabled() {
    // A notice's creditor is not an address book contact.
    return false;
  }

  @Override
  public void onRubricaoffProsegui(ValidationException bfe, FeatureView featureView) {
    setRubricaOff(true);
    setmBfe(bfe);
    richiediAutenticazione();
  }

  @Override
  public void onOverwriteVerificationCompleted(DettaglioContattoResponse contatto) {
  }

  @Override
  public void onNoHomonymy(DettaglioContattoResponse contatto) {
    setContactToAdd(contatto);
    onProseguiPressed(this, true);
  }

  @Override
  public void bindBeneficariFidatiData(ContattoRequest contatto) {
  }

  @Override
  public void gestisciDisposizioneRipeti() {
  }

  @Override
  public boolean checkNotComplete() {
    return codiceAvvisoText == null || codiceAvvisoText.getText().toString().isEmpty() || isServizioSospeso;
  }

  @Override
  public String getTagText() {
    return null;
  }

  @Override
  public boolean onBackPressed() {
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    setupMeasures();
  }

  public static GarteVoFragment newInstance(Disposizione disposizione, ScrollingNestedParentFragment scrollingParent) {
    GarteVoFragment fragment = new GarteVoFragment();
    Bundle args = new Bundle();
    args.putSerializable(KEY_BUNDLE_DISPOSIZIONE, disposizione);
    fragment.setArguments(args);
    fragment.setTargetFragment(scrollingParent, 0);
    return fragment;
  }
}
