/*
 * Keeps the DrateTia screen's working state: the chosen due date, the last verification response
 * and the list of debit accounts. Calls to DrateTiaManager, DispositiveManager and UtenteManager
 * are returned as Observables that the caller subscribes to. verificaSospensione is the exception:
 * it subscribes itself and hands its result out through sospensioneLiveData. Debit accounts are
 * read from and written to the static UserSession.current, while the injected dataManager is only
 * null-checked. The verification result is not stored automatically, so the caller must pass it
 * back through setVerificaDrateTiaResponse.
 */
package it.bps.scrigno.features.dratetia;

import androidx.lifecycle.MutableLiveData;

import app.data.UserSession;

import app.core.util.ServiceResponseMapper;

import it.bps.scrigno.entities.bonifico.NazioniResponse;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.dialog.RapportiAddebito;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dratetia.DrateTiaManager;
import it.bps.scrigno.services.dratetia.Request.VerificaDrateTiaRequest;
import it.bps.scrigno.services.dratetia.Response.VerificaDrateTiaResponse;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.ElencoRapportiAddebito;
import it.bps.scrigno.services.utente.UtenteManager;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

/**
 * Holds state for the DrateTia screen and forwards its requests to the service managers.
 */
public class DrateTiaViewModel {

    /**
     * Assigned once in the injected constructor and not changed afterwards.
     */
    private DrateTiaManager drateTiaManager;
    private RapportiAddebito rapporti;
    private DispositiveManager dispositiveManager;
    private UserSession dataManager;
    /**
     * Null until setDataEsecuzione is called. isScadenzaPagamentoToday treats null as today.
     */
    private Date scadenzaPagamento;
    private VerificaDrateTiaResponse verificaDrateTiaResponse;
    private UtenteManager utenteManager;
    /**
     * Final, so getSospensioneLiveData always returns the same instance and observers registered
     * once keep receiving values.
     */
    private final MutableLiveData<SingleEvent<SospensioneServiziModel>> sospensioneLiveData = new MutableLiveData<>();

    /**
     * Reads the accounts from the static UserSession.current, not from the injected dataManager,
     * and replaces the cached rapporti on every call. requireNonNull throws NullPointerException
     * if no session was injected.
     */
    public RapportiAddebito getRapporti() {
        Objects.requireNonNull(dataManager);
        rapporti = UserSession.current.rapportiAddebito.getRapportiAddebito();
        return rapporti;
    }

    /**
     * Caches the extracted account list in this view model and stores the whole
     * ElencoRapportiAddebito in the session. Later getRapporti calls then return the same data.
     */
    public void registraRapportiDispositiva(ElencoRapportiAddebito rapporti) {
        this.rapporti = rapporti.getRapportiAddebito();
        Objects.requireNonNull(dataManager);
        UserSession.current.rapportiAddebito = rapporti;
    }

    @Inject
    public DrateTiaViewModel(DrateTiaManager drateTiaManager,
                              DispositiveManager dispositiveManager,
                              UserSession dataManager,
                              UtenteManager utenteManager) {
        this.drateTiaManager = drateTiaManager;
        this.dispositiveManager = dispositiveManager;
        this.dataManager = dataManager;
        this.utenteManager = utenteManager;
    }

    /**
     * Field 1 yields a four-digit year and field 2 a two-digit month with a leading zero, so a
     * March due date gives "03" for field 2. Any other value throws IllegalStateException.
     * Formatting uses the default locale and time zone.
     */
    public String extractStringDateField(int field){
        SimpleDateFormat simpleDateFormat;
        switch (field){
            case 1:
                simpleDateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
                break;
            case 2:
                simpleDateFormat = new SimpleDateFormat("MM", Locale.getDefault());
                break;
            default:
                throw new IllegalStateException("extractStringDateField() --> Unexpected value: " + field);
        }
        return simpleDateFormat.format(scadenzaPagamento);
    }

    /**
     * Returns the manager's Observable without subscribing, so no request is sent until the caller
     * subscribes.
     */
    public Observable<NazioniResponse> getNazioni() {
        return drateTiaManager.getNazioni();
    }

    public Observable<RegioniResponse> getRegioni() {
        return drateTiaManager.recuperaRegioni();
    }

    public MutableLiveData<SingleEvent<SospensioneServiziModel>> getSospensioneLiveData() {
        return sospensioneLiveData;
    }

    public Observable<TipiVeicoloResponse> getTipiVeicolo() {
        return drateTiaManager.recuperaTipiVeicolo();
    }

    public VerificaDrateTiaResponse getVerificaDrateTiaResponse() {
        return verificaDrateTiaResponse;
    }

    /**
     * True when no due date has been chosen or the chosen date is today. False only for a date
     * that was set and is not today.
     */
    public boolean isScadenzaPagamentoToday() {
        return scadenzaPagamento == null
                || Utils.isToday(scadenzaPagamento);
    }

    /**
     * Like the other getters here, this only passes on the DispositiveManager Observable, and the
     * caller must subscribe to it and usually pass the result to registraRapportiDispositiva.
     */
    public Observable<ElencoRapportiAddebito> richiamaDispositive(){
        return dispositiveManager.recuperaRapportiDrateTia();
    }

    public void setDataEsecuzione (Date data){
        scadenzaPagamento = data;
    }

    /**
     * Filled by the caller after verificaDrateTia emits, because that method does not keep the
     * response itself.
     */
    public void setVerificaDrateTiaResponse(VerificaDrateTiaResponse verificaDrateTiaResponse) {
        this.verificaDrateTiaResponse = verificaDrateTiaResponse;
    }

    /**
     * The response is not cached here. Callers that later read getVerificaDrateTiaResponse must
     * store it with setVerificaDrateTiaResponse first.
     */
    public Observable<VerificaDrateTiaResponse> verificaDrateTia(String adGuidKey, VerificaDrateTiaRequest request){
        return drateTiaManager.verifica(adGuidKey,request);
    }

    /**
     * Unlike the other calls, this subscribes at once under the "BOLLO_AUTO" key. Each response is
     * converted with ServiceResponseMapper.mapResponse before it reaches onNext.
     */
    public void verificaSospensione(FeatureView v) {
        utenteManager.verificaSospensione("BOLLO_AUTO")
                .map(ServiceResponseMapper::mapResponse)
                .subscribe(new BPSSubscriber<SospensioneServiziModel>(v, true, true) {

                    // Both overrides only delegate to BPSSubscriber, which receives the
                    // FeatureView and the two flags at construction.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(SospensioneServiziModel sospensioneServizi) {
                        // postValue hands the value to the main thread, so this works whichever
                        // thread the response arrives on. If several values are posted before the
                        // main thread runs, LiveData delivers only the last one.
                        sospensioneLiveData.postValue(new SingleEvent<>(sospensioneServizi));
                    }
                });
    }
}
