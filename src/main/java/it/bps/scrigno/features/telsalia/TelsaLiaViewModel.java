/*
 * Holds the state of a phone top-up form. Operators, denominations and debit accounts are cached
 * in the shared UserSession.current through register/read pairs; each access first requires a
 * non-null injected session, but the values go to the static current session. The recupera and
 * richiama methods return manager observables for the caller to subscribe to. setupDisposizione
 * loads the data for repeating a past top-up into disposizione and notifies the listener, and
 * verificaSospensione posts the suspension check result to a LiveData.
 */
package it.bps.scrigno.features.telsalia;

import androidx.lifecycle.MutableLiveData;

import app.data.UserSession;

import app.core.util.ServiceResponseMapper;

import it.bps.scrigno.entities.dispositive.DettaglioTelsaLiaResponse;
import it.bps.scrigno.entities.dispositive.RipetiTelsaLiaResponse;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.dialog.RapportiAddebito;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.ElencoRapportiAddebito;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;
import it.bps.scrigno.services.telsalia.OperatoriTelsaLiaResponse;
import it.bps.scrigno.services.telsalia.TelsaLiaManager;
import it.bps.scrigno.services.telsalia.TagliOperatoriRequest;
import it.bps.scrigno.services.telsalia.TagliTelsaLiaResponse;
import it.bps.scrigno.services.telsalia.VerificaTelsaLiaRequest;
import it.bps.scrigno.services.utente.UtenteManager;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;

import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class TelsaLiaViewModel {

    /**
     * Each result is wrapped in a SingleEvent before posting.
     */
    private final MutableLiveData<SingleEvent<SospensioneServiziModel>> sospensioneLiveData = new MutableLiveData<>();

    public TelsaLiaManager telsaLiaManager;
    public DispositiveManager dispositiveManager;
    public UserSession dataManager;
    public UtenteManager utenteManager;
    public RipetiTelsaLiaResponse disposizione;
    public RapportiAddebito rapporti;
    public OnDisposizioneSetupCompleteListener mOnDisposizioneSetupCompleteListener;

    public ElencoRapportiAddebito getElencoRapportiAddebito() {
        // The check covers only the injected field, while the value itself comes from the static
        // UserSession.current.
        Objects.requireNonNull(dataManager);
        return UserSession.current.elencoC;
    }

    public OperatoriTelsaLiaResponse getOperatoriTelsaLia() {
        Objects.requireNonNull(dataManager);
        return UserSession.current.phoneRechargeOperators;
    }

    public RapportiAddebito getRapporti() {
        Objects.requireNonNull(dataManager);
        // Also updates the rapporti field, so a later read of it matches what this call returned.
        rapporti = UserSession.current.elencoC.getRapportiAddebito();
        return rapporti;
    }

    public TagliTelsaLiaResponse getTagliTelsaLia() {
        Objects.requireNonNull(dataManager);
        return UserSession.current.phoneRechargeDenominations;
    }

    public void registraOperatori(OperatoriTelsaLiaResponse operatoriTelsaLia) {
        Objects.requireNonNull(dataManager);
        UserSession.current.phoneRechargeOperators = operatoriTelsaLia;
    }

    public void registraRapportiDispositiva(ElencoRapportiAddebito elencoRapportiAddebito) {
        // rapporti changes before the null check, so it is updated even when the check then throws
        // and the session is left as it was.
        rapporti = elencoRapportiAddebito.getRapportiAddebito();
        Objects.requireNonNull(dataManager);
        UserSession.current.elencoC = elencoRapportiAddebito;
    }

    public void registraTagli(TagliTelsaLiaResponse tagliTelsaLia) {
        Objects.requireNonNull(dataManager);
        UserSession.current.phoneRechargeDenominations = tagliTelsaLia;
    }

    @Inject
    public TelsaLiaViewModel(TelsaLiaManager telsaLiaManager, DispositiveManager dispositiveManager, UserSession dataManager, UtenteManager utenteManager) {
        this.telsaLiaManager = telsaLiaManager;
        this.dispositiveManager = dispositiveManager;
        this.dataManager = dataManager;
        this.utenteManager = utenteManager;
    }

    public RipetiTelsaLiaResponse getDisposizione() {
        return disposizione;
    }

    public MutableLiveData<SingleEvent<SospensioneServiziModel>> getSospensioneLiveData() {
        return sospensioneLiveData;
    }

    public Observable<OperatoriTelsaLiaResponse> recuperaOperatori() {
        return telsaLiaManager.recuperaOperatori();
    }

    public Observable<TagliTelsaLiaResponse> recuperaTagli(TagliOperatoriRequest tagliTelsaLiaRequest) {
        return telsaLiaManager.recuperaTagli(tagliTelsaLiaRequest);
    }

    public Observable<ElencoRapportiAddebito> richiamaDispositive() {
        // Lists the debit accounts allowed for the RICARICA_TELEFONICA operation; pass the result
        // to registraRapportiDispositiva to cache it.
        return dispositiveManager.listaRapportiDispositiva(Dispositive.RICARICA_TELEFONICA);
    }

    public void setOnDisposizioneSetupCompleteListener(OnDisposizioneSetupCompleteListener mListener) {
        // Only one listener is kept; a new one replaces the last, and null turns notification off.
        this.mOnDisposizioneSetupCompleteListener = mListener;
    }

    /**
     * Asks for the repeat data of an existing top-up by its id. The result is cast to
     * RipetiTelsaLiaResponse, so any other type throws ClassCastException. If no
     * listener is set when the result arrives, it is only stored in disposizione.
     */
    public void setupDisposizione(TelsaLiaFragment featureView, DettaglioTelsaLiaResponse response) {
        dispositiveManager.ripetiTelsaLia(response.getId()).subscribe(new BPSSubscriber<Object>(featureView, true, true) {
            @Override
            public void onNext(Object ripetiTelsaLiaResponse) {
                disposizione = (RipetiTelsaLiaResponse) ripetiTelsaLiaResponse;
                if (mOnDisposizioneSetupCompleteListener != null) {
                    mOnDisposizioneSetupCompleteListener.onSetupComplete(getDisposizione());
                }
            }
        });
    }

    public Observable<VerificaDispositivaChoiceResponse> verificaRicarica(VerificaTelsaLiaRequest verificaTelsaLiaRequest) {
        return telsaLiaManager.verifica(verificaTelsaLiaRequest);
    }

    public void verificaSospensione(FeatureView featureView) {
        // The result goes through ServiceResponseMapper.mapResponse before onNext. postValue can
        // be called from any thread; values posted before the main thread handles them collapse to
        // the latest.
        utenteManager.verificaSospensione("RICARICA_TELEFONICA")
                .map(ServiceResponseMapper::mapResponse).subscribe(new BPSSubscriber<SospensioneServiziModel>(featureView, true, true) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(SospensioneServiziModel sospensioneServiziModel) {
                sospensioneLiveData.postValue(new SingleEvent<>(sospensioneServiziModel));
            }
        });
    }

    /**
     * Called from setupDisposizione once the repeat data has been stored.
     */
    public interface OnDisposizioneSetupCompleteListener {
        void onSetupComplete(RipetiTelsaLiaResponse ripetiDisposizioneResponse);
    }

}
