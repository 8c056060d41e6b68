package it.bps.scrigno.features.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import it.bps.scrigno.entities.AutenticazioneFirma;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.Risultato;
import it.bps.scrigno.entities.rubrica.BaseDetailData;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.features.rubrica.RubricaActivity;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.bps.scrigno.helpers.utils.UIUtils;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;

import java.io.Serializable;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.features.dispositiva.ScrollToDispositivaRunnable;
import app.features.dispositiva.RequestSmsListener;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.beneficiario.detail.ValidationException;
import app.core.validation.FormValidator;

/**
 * Fragment base di dispositiva per tutte le operazioni che ne fanno uso
 */
public abstract class DispositivaFragment extends AddInRubricaFragment implements RequestSmsListener {
    
    //chiavi dei bundle utilizzati per passare le dispositive
    
    //bundle utilizzato per Bonifico in generale
    public static final String KEY_BUNDLE_DISPOSIZIONE_BONIFICO = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_DISPOSIZIONE_BONIFICO";
    //bundle utilizzato per Bonifico istantaneo
    public static final String KEY_BUNDLE_DISPOSIZIONE_BONIFICO_ISTANTANEO = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_DISPOSIZIONE_BONIFICO_ISTANTANEO";
    
    //bundle utilizzato per ricarica telefonica
    public static final String KEY_BUNDLE_DISPOSIZIONE = "it.bps.scrigno.features.telsalia.KEY_BUNDLE_DISPOSIZIONE";
    public static final String KEY_BUNDLE_DENOMINAZIONE = "it.bps.scrigno.features.telsalia.KEY_BUNDLE_DENOMINAZIONE";
    public static final String KEY_BUNDLE_IS_ISTANTANEO = "it.bps.scrigno.features.telsalia.KEY_BUNDLE_IS_ISTANTANEO";
    

    public static final String KEY_BUNDLE_BENEFICIARIO_BONIFICO = "it.bps.scrigno.features.bonifico.KEY_BUNDLE_BENEFICIARIO_BONIFICO";
    public static final String KEY_BUNDLE_BENEFICIARIO = "it.bps.scrigno.features.telsalia.KEY_BUNDLE_BENEFICIARIO";

    //ViewModel dei dati di sessione relativi all'operazione di dispositiva
    @Inject
    public DispositivaViewModel dispositivaViewModel;
    
    //validazioni per la parte di dispositiva
    public FormValidator validationHandler;

    //flag che indica se il contatto selezionato dalla rubrica è fidato
    public boolean isContattoTrusted = false;


    /**
     * With null, no info text is supplied unless a subclass overrides this.
     */
    @Override
    public SpannableStringBuilder getBeneficiarioFidatoInfoText() {
        return null;
    }

    @Override
    public SpannableStringBuilder getBeneficiarioFidatoCheckboxText() {
        return null;
    }

    
    /**
     * Returns the object stored by setVerificaDispositivaChoiceResponse; the view model exposes it
     * under a different name.
     */
    public VerificaDispositivaChoiceResponse getVerificaDispositivaChoiceResponse() {
        return dispositivaViewModel.getVerificaBonificoResponse();
    }
    
    /**
     * metodo che esegue l'apertura del riepilogo. Il risultato viene generato in base al tipo di autenticazione:
     * VASCO
     * IDENTITEL
     */
    public void goToRiepilogo() {
        //abilito lo scroll del parent fragment
        mParentFragment.enableScrolling();
        //eseguo un runnable che permette di scrollare verso la parte di dispositiva
        mHandler.post(new ScrollToDispositivaRunnable(this));

        //si genera il risultato come entità utilizzato per il riepilogo
        Risultato risultato;

        // The branch depends on the response stored by richiediAutenticazione. If that response is
        // still null, or the mode is neither VASCO nor IDENTITEL, risultato stays null and no
        // summary opens. The scrolling set up above has already happened by then.
        if (isVASCO()) {
            
        	// VASCO reads the transaction id, uri, choice response and signature parameters from
        	// the view model. These must be set through the setters below before this call, or
        	// null is passed.
        	risultato = new Risultato(
                    dispositivaViewModel.getIdTransazione(),
                    dispositivaViewModel.getUriVasco(),
                    generaListaKeyValues(),
                    generaListaKeyValuesDub(),
                    dispositivaViewModel.getTipoAutenticazioneResponse(),
                    dispositivaViewModel.getVerificaRequest(),
                    dispositivaViewModel.getVerificaBonificoResponse(),
                    dispositivaViewModel.getParametriDiFirma());           
                            	
        } else if (isIDENTITEL()) {
            
        	// IDENTITEL passes empty strings for id and uri and null for the choice response and
        	// the signature parameters. The summary cannot rely on those values in this mode.
        	risultato = new Risultato(
                    "",
                    "",
                    generaListaKeyValues(),
                    generaListaKeyValuesDub(),
                    dispositivaViewModel.getTipoAutenticazioneResponse(),
                    dispositivaViewModel.getVerificaRequest(),
                    null,
                    null);
        
        } else {
        	risultato = null;
        }

        //apro il riepilogo
        goToRiepilogo(risultato, mAddInRubricaToggle != null && mAddInRubricaToggle.checked);

    }

    /**
     * costruisce il component ed esegue l'injection dei campi
     * 
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first, and the fields are injected only after it, so nothing reached
        // from super.onCreate may use dispositivaViewModel or the managers. A new component is
        // built on every onCreate, including when the fragment is recreated.
        super.onCreate(savedInstanceState);
        //costruzione del component per l'injection
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        // The ViewModelModule receives this fragment instance.
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent appComponent = builder.build();
        
        //esegue l'injection di tutti i campi tramite il component istanziato in precedenza
        AddInRubricaFragment_MembersInjector.injectMDispositiveManager(this, appComponent.dispositiveManagerProvider.get());
        AddInRubricaFragment_MembersInjector.injectMRubricaManager(this, appComponent.rubricaManager());
        AddInRubricaFragment_MembersInjector.injectMDataManager(this, appComponent.dataManagerProvider.get());
        // The view model is injected last. Until this line dispositivaViewModel is null, and every
        // method that goes through it would throw.
        DispositivaFragment_MembersInjector.injectDispositivaViewModel(this, appComponent.dispositivaViewModel());
    }
    
    /**
     * gestisce il ritorno dalla selezione del contatto in rubrica
     * @param requestCode codice della richiesta
     * @param resultCode esito della activity
     * @param data dati restituiti
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //codice relativo a selezione da rubrica
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Request code 1001 matches openDetailedRubrica, and the extra keys must match those
            // returned by RubricaActivity. detailData must be present, because
            // onRubricaDetailSelected calls isTrusted on it.
            BaseDetailData detailData = (BaseDetailData) data.getSerializableExtra(
                    "it.bps.scrigno.features.rubrica.INTENT_EXTRA_DETAIL_DATA");
        	//inietta il contatto ottenuto dalla rubrica nel dispositivaFragment
            onRubricaDetailSelected(detailData, (DettaglioContattoResponse)
                    data.getSerializableExtra("it.bps.scrigno.features.rubrica.INTENT_EXTRA_DETAIL_DETTAGLIO_CONTATTO_RESPONSE"));
        }
    }

    public void onProseguiPressed(BaseDialogFragment dialog) {
        onProseguiPressed(dialog, false);
    }

    /**
     * gestisce il click su prosegui; con force l'operazione parte anche se la validazione fallisce
     * 
     * @param dialogFragment 
     * @param force
     */
    public void onProseguiPressed(BaseDialogFragment dialogFragment, boolean force) {
        Utils.hideKeyboard(getActivity());
        // Validation always runs, even with force. With force and a failed validation,
        // beginOperation starts and the scroll to the error also happens.
        boolean needToGo = validazione();
        if (force || needToGo) {
        	//in base a cosa devo fare eseguo la dispositiva
            beginOperation();
        }
        
        /**
         * scroll fino al campo in errore
         */
        if (!needToGo && validationHandler != null) {
            // This is the view that validazione has just left in the validator.
            View targetView = validationHandler.getErrorView();

            // Example: current level-2 selector 120, content 800, bar 56, level-2 selector 120.
            // Then height = 920 and softLimit = 800 + 56 + 120 = 976.
            int height = mParentFragment.getCurrentLevel2SelectorHeight() +
                    mParentFragment.getContentHeight();
            int softLimit = mParentFragment.getContentHeight() + mParentFragment.getBarHeight() +
                    mParentFragment.getLevel2SelectorHeight();

            UIUtils.smoothScrollToCenter(mParentFragment.mScrollVIew, targetView, softLimit,
                    height, Integer.MAX_VALUE);
        }
    }


    @Override
    public void onPause() {
        // The flag is reset on both pause and resume. A timer bypass turned on by afterTextChanged
        // therefore lasts only until the next edit recomputes it.
        mParentFragment.setIgnoreTimerForLock(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reset as onPause. After resuming, the bypass stays off until a registered field
        // changes.
        mParentFragment.setIgnoreTimerForLock(false);
    }

    /**
     * Stores the contact to update and its trusted flag. goToRiepilogo later writes that flag
     * under KEY_BF_SELECTED.
     */
    public void onRubricaDetailSelected(BaseDetailData data,
                                        DettaglioContattoResponse mDettaglioContattoResponseToUpdate) {
		//salvo il contatto selezionato e se è fidato
    	this.mDettaglioContattoResponseToUpdate = mDettaglioContattoResponseToUpdate;
        isContattoTrusted = data.isTrusted();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Fields are registered after super.onViewCreated, so the subclass can look up its views.
        super.onViewCreated(view, savedInstanceState);
        
        //metodo sovrascritto da chi estende DispositivaFragment e implementa una specifica validazione
        registerFieldsForEmptyCheck();
    }
    
    /**
     * metodo che implementa un textWatcher per capire se un campo ha modificato il proprio contenuto
     * 
     * @param fieldToRegister il textView da registrare
     */
    public void registerFieldForEmptyCheck( TextView fieldToRegister ) {
    	// Each call adds a new watcher. Registering the same field twice makes afterTextChanged
    	// run twice per edit.
    	fieldToRegister.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            
            @Override
            public void afterTextChanged(Editable s) {
                // A single value drives three things: the lock, the timer bypass and the
                // isPagareFlowActive flag. It is recomputed on every text change of any registered
                // field.
                boolean isComplete = !checkNotComplete();
                mParentFragment.lockToDisposizione(isComplete);
                mParentFragment.setIgnoreTimerForLock(isComplete);
                
                // Class.cast returns null for a null activity but throws ClassCastException for
                // any other type. So this check only tolerates a detached fragment, and any host
                // activity must be a LandingPageActivity.
                if ( LandingPageActivity.class.cast( getActivity() ) != null ) {
                	LandingPageActivity.class.cast( getActivity() ).isPagareFlowActive = isComplete;
                }
            }
        });
    }
    
    
    /**
     * registra i campi da controllare per la compilazione
     */
    public abstract void registerFieldsForEmptyCheck();
    
    /**
     * Apertura della rubrica per la selezione del contatto
     * 
     * @param mode
     */
    public void openDetailedRubrica(String mode) {
        Intent intent = new Intent(getActivity(), RubricaActivity.class);
        intent.putExtra("it.bps.scrigno.features.rubrica.INTENT_EXTRA_DETAIL_TYPE", mode);
        
        // The result comes back to onActivityResult with the same code, 1001.
        startActivityForResult(intent, 1001);
    }

    /**
     * funzione di richiesta di autenticazione
     */
    public void richiediAutenticazione() {
        showProgressDialog();
        
        // observeOn moves onNext to the main thread, so it can write fields and start the next UI
        // step.
        dispositivaViewModel.richieditipoAutenticazione()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber(this, true) {
   
            // The response is stored in both the view model and mDataManager before
            // verificaDispositiva runs. The subclass can therefore read the auth mode from either.
            @Override public void onNext(Object response) {
            	//tipo di autenticazione salvato nel ViewModel
                dispositivaViewModel.setTipoAutenticazioneResponse(((TipoAutenticazioneResponse) response));
                //metto tipo autenticazione nel data manager
                mDataManager.authTypeResponse = (TipoAutenticazioneResponse) response;
                
                //avvio la verifica della dispositiva
                verificaDispositiva();
            }
        });
    }
    
    /**
     * verifica della dispositiva
     */
    public abstract void verificaDispositiva();
    
    /**
     * Validazione delle verifiche di ogni dispositiva
     * @return boolean di validazione
     */
    public abstract boolean validazione();
    
    /**
     * funzione di ottenimento della richiesta per la dispositiva
     * @return Dispositiva request
     */
    public abstract Serializable generaVerificaDispositivaRequest() ;
    
    /**
     * funzione di generazione del dialog di riepilogo
     * 
     * @return Fragment di riepilogo
     */
    public abstract BaseDialogFragment generateRiepilogo();
    
    /**
     * chiamata al prosegui quando la rubrica è off
     * @param errValData
     * @param featureHelper
     */
    @Override
    public abstract void onRubricaoffProsegui(ValidationException errValData, FeatureView featureHelper);
    
    /**
     * funzione la quale viene eseguita nel caso in cui l'utente acconsente a sovrascrivere nei contatti
     */
    @Override
    public abstract void onOverwriteVerificationCompleted(DettaglioContattoResponse dettaglioContattoResponseToUpdate);
    
    /**
     * chiamata quando il contatto non ha omonimi
     */
    @Override
    public abstract void onNoHomonymy(DettaglioContattoResponse dettaglioContattoResponseToUpdate);
    
    /**
     * funzione di generazione dei keyValues per il riepilogo non nascosti all'utente
     * @return Lista di oggetti che riempiranno la tabella di riepilogo
     */
    public abstract ArrayList<RiepilogoKeyValues> generaListaKeyValues();
    
    /**
     * This list goes into Risultato together with generaListaKeyValues, in both auth modes.
     */
    public abstract ArrayList<RiepilogoKeyValues> generaListaKeyValuesDub();
    
    public abstract void gestisciDisposizioneRipeti();
    
    /**
     * avvia l'operazione
     */
    public abstract void beginOperation();
 
    
    /**
     * valida i dati e richiede l'autenticazione; se la validazione fallisce scrolla al campo in errore
     */ 
    public void esegui() {
        Utils.hideKeyboard(getActivity());
        if (validazione()) {
        	// The request is stored before authentication starts, because the summary later takes
        	// it from getVerificaRequest.
        	dispositivaViewModel.setVerificaRequest(generaVerificaDispositivaRequest());
            richiediAutenticazione();
        } else if(validationHandler != null) {
            View errorView = validationHandler.getErrorView();
            // Unlike onProseguiPressed, this path uses a plain scroll to the error and never
            // starts the operation on failure.
            UIUtils.scrollToView(mParentFragment.mScrollVIew, errorView);
        }
    }
    
    
    /**
     * setter dell'idTransazione coinvolta nella dispositiva
     * @param idTransazione
     */
    public void setIdTransazione(String idTransazione) {
        this.dispositivaViewModel.setIdTransazione(idTransazione);
    }

    /**
     * setter del parametro di firma coinvolto nella dispositiva
     */
    public void setParametriDiFirma(AutenticazioneFirma parametriDiFirma) {
        this.dispositivaViewModel.setParametriDiFirma(parametriDiFirma);
    }



    /**
     * setter dell'uri vasco necessaria per la dispositiva
     */
    public void setUriVasco(String uriVasco) {
        this.dispositivaViewModel.setUriVasco(uriVasco);
    }

    public void setVerificaDispositivaChoiceResponse(VerificaDispositivaChoiceResponse response) {
        this.dispositivaViewModel.setVerificaDispositivaChoiceResponse(response);
    }

    /**
     * funzione che apre il riepilogo per la dispositiva
     * 
     * @param risultato Oggetto contenente tutte le info per generare il riepilogo
     * @param addInRubrica
     */
    public void goToRiepilogo(Risultato risultato, boolean addInRubrica) {

        // A null risultato, meaning an unknown or missing auth mode, opens nothing.
        if (risultato != null) {
            //chiedo il dialog per il riepilogo
            BaseDialogFragment receiptFragment = generateRiepilogo();

            // Arguments already set by generateRiepilogo are kept. The keys written below
            // overwrite any with the same name.
            Bundle b = receiptFragment.getArguments();
            if (b == null) {
                b = new Bundle();
            }
            //passo i dati di riepilogo nel serializable
            b.putSerializable("dati_riepilogo", risultato);
            b.putBoolean("it.bps.scrigno.features.common.KEY_BF_SELECTED", isContattoTrusted);
            // Contact data is attached when the toggle was checked or the homonym dialog was
            // bypassed.
            if (addInRubrica || isBypassHomonymousChoiceDialog()) {
                b.putSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_ADD_IN_RUBRICA_DATA", getContactToAdd());
                b.putSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_ADD_IN_RUBRICA_ACTION", getAddContactAction());
                b.putString("it.bps.scrigno.features.bonifico.KEY_BUNDLE_ADD_IN_RUBRICA_TRANSACTION_ID", getIdTransazioneRubrica());
                b.putBoolean("it.bps.scrigno.features.bonifico.KEY_BUNDLE_ADD_IN_RUBRICA_OFF", isRubricaOff());
                b.putSerializable("it.bps.scrigno.features.bonifico.KEY_BUNDLE_ADD_IN_RUBRICA_OFF_MESSAGE_ERROR", getmBfe());
            }
            
            // The bypass is cleared after every summary, so each setting applies to one summary
            // only. When risultato is null this line is not reached and the flag stays set.
            setBypassHomonymousChoiceDialog(false);
            
            // On an Android Fragment, setArguments throws IllegalStateException once the fragment
            // is added. generateRiepilogo must therefore return a fragment that has not been added
            // yet.
            receiptFragment.setArguments(b);

            /*
             * apre il fragment di riepilogo
             */
            ((PagareFragment) mParentFragment).apriFragment(receiptFragment, false,
                    "tag_riepilogo");
        }
    }
    
    /**
     * controllo se il tipo di autenticazione è IDENTITEL
     */
    public boolean isIDENTITEL() {
        // A null response gives false. Once a response is set, getModAuth must be non-null. The
        // match ignores case.
        return (dispositivaViewModel.getTipoAutenticazioneResponse() != null ?
                dispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString().equalsIgnoreCase("IDENTITEL") : false);
    }

    /**
     * controllo se il tipo di autenticazione è VASCO
     */
    public boolean isVASCO() {
        // Same rule as isIDENTITEL; the two modes cannot both be true.
        return (dispositivaViewModel.getTipoAutenticazioneResponse() != null ? dispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString().equalsIgnoreCase("VASCO") : false);
    }

    /**
     * Visibility changes are ignored here.
     */
    @Override
    public void willShow(boolean visible) {}
    
}
