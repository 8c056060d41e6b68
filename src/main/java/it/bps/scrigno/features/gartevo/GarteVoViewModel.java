package it.bps.scrigno.features.gartevo;

import androidx.lifecycle.MutableLiveData;

import app.data.UserSession;

import app.core.util.ServiceResponseMapper;

import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.dialog.RapportiAddebito;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.ElencoRapportiAddebito;
import it.bps.scrigno.services.gartevo.GarteVoManager;
import it.bps.scrigno.services.gartevo.request.ConfermaGarteVoRequest;
import it.bps.scrigno.services.gartevo.request.VerificaGarteVoRequest;
import it.bps.scrigno.services.gartevo.response.ConfermaGarteVoResponse;
import it.bps.scrigno.services.gartevo.response.VerificaGarteVoResponse;
import it.bps.scrigno.services.utente.UtenteManager;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;

import javax.inject.Inject;

import rx.Observable;

/**
 * Holds state for the payment notice (GarteVo) screens and forwards their requests to the
 * managers: the form's accounts, suspension check and verification, and the summary's
 * confirmation and receipt.
 */
public class GarteVoViewModel {

    private GarteVoManager garteVoManager;
    private DispositiveManager dispositiveManager;
    private UserSession dataManager;
    private UtenteManager utenteManager;
    private RapportiAddebito rapporti;
    private VerificaGarteVoResponse verificaGarteVoResponse;
    private final MutableLiveData<SingleEvent<SospensioneServiziModel>> sospensioneLiveData = new MutableLiveData<>();

    @Inject
    public GarteVoViewModel(GarteVoManager garteVoManager,
                            DispositiveManager dispositiveManager,
                            UserSession dataManager,
                            UtenteManager utenteManager) {
        this.garteVoManager = garteVoManager;
        this.dispositiveManager = dispositiveManager;
        this.dataManager = dataManager;
        this.utenteManager = utenteManager;
    }

    public RapportiAddebito getRapporti() {
        return rapporti;
    }

    public void registraRapportiDispositiva(ElencoRapportiAddebito elencoRapportiAddebito) {
        this.rapporti = elencoRapportiAddebito.getRapportiAddebito();
    }

    public Observable<ElencoRapportiAddebito> richiamaDispositive() {
        return dispositiveManager.recuperaRapportiGarteVo();
    }

    public MutableLiveData<SingleEvent<SospensioneServiziModel>> getSospensioneLiveData() {
        return sospensioneLiveData;
    }

    public VerificaGarteVoResponse getVerificaGarteVoResponse() {
        return verificaGarteVoResponse;
    }

    /**
     * Also keeps the notice and context codes in the manager, which identify the receipt.
     */
    public void setVerificaGarteVoResponse(VerificaGarteVoResponse verificaGarteVoResponse) {
        this.verificaGarteVoResponse = verificaGarteVoResponse;
        garteVoManager.setCodiceAvviso(verificaGarteVoResponse.getCodiceAvviso());
        garteVoManager.setCodiceContestoPagamento(verificaGarteVoResponse.getCodiceContestoPagamento());
    }

    public Observable<VerificaGarteVoResponse> verificaGarteVo(String idRapporto, VerificaGarteVoRequest request) {
        return garteVoManager.verifica(idRapporto, request);
    }

    public Observable<ConfermaGarteVoResponse> effettuaDispositiva(String idRapporto, String idTransazione, ConfermaGarteVoRequest request) {
        return garteVoManager.conferma(idRapporto, idTransazione, request);
    }

    /**
     * The receipt of the notice last verified or confirmed.
     */
    public Observable<String> quietanza() {
        return garteVoManager.quietanza(garteVoManager.getCodiceAvviso(), garteVoManager.getCodiceContestoPagamento());
    }

    public void setCodiciQuietanza(String codiceAvviso, String codiceContestoPagamento) {
        garteVoManager.setCodiceAvviso(codiceAvviso);
        garteVoManager.setCodiceContestoPagamento(codiceContestoPagamento);
    }

    /**
     * Results for "PAGO_PA" reach the UI only through sospensioneLiveData.
     */
    public void verificaSospensione(FeatureView v) {
        utenteManager.verificaSospensione("PAGO_PA")
                .map(ServiceResponseMapper::mapResponse)
                .subscribe(new BPSSubscriber<SospensioneServiziModel>(v, true, true) {
                    @Override
                    public void onNext(SospensioneServiziModel sospensioneServizi) {
                        sospensioneLiveData.postValue(new SingleEvent<>(sospensioneServizi));
                    }
                });
    }
}
