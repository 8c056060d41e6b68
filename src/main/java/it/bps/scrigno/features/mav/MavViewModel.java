/*
 * Holds state and backend calls for the MAV payment flow. Session-wide values, namely the
 * confirmedMav flag and rapportiAddebitoMav, live in the static UserSession.instance. Each
 * accessor for them first checks that the injected session is non-null and then reads or writes
 * that static instance. Screen-local state (commission response, scanned QR text, scan response,
 * selected tab) sits in plain fields. The recupera…MAV methods cut fixed index ranges out of the
 * QR string. The network methods return rx Observables without subscribing and leave that to the
 * caller, except verificaSospensione, which subscribes itself and publishes through
 * sospensioneLiveData.
 */
package it.bps.scrigno.features.mav;

import androidx.lifecycle.MutableLiveData;

import app.core.util.ServiceResponseMapper;
import app.data.UserSession;

import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.entities.symerix.ScansioneFullCyvarenResponse;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.dialog.RapportiAddebito;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.ElencoRapportiAddebito;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.mav.CommissioneMavResponse;
import it.bps.scrigno.services.mav.MavManager;
import it.bps.scrigno.services.mav.VerificaFattibilitaMavRequest;
import it.bps.scrigno.services.mav.VerificaFattibilitaMavResponse;
import it.bps.scrigno.services.mav.VerificaMavRequest;
import it.bps.scrigno.services.mav.VerificaMavResponse;
import it.bps.scrigno.services.utente.UtenteManager;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;

import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class MavViewModel {

    public CommissioneMavResponse commissioniResponse;
    public RapportiAddebito rapporti;
    public MavManager mavManager;
    public DispositiveManager dispositiveManager;
    private ScansioneFullCyvarenResponse mScansioneFullCyvarenResponse;
    private String qrContents;
    private int tabSelected;
    /**
     * Final and created here so observers can attach before any result arrives; every posted value
     * is wrapped in a new SingleEvent.
     */
    private final MutableLiveData<SingleEvent<SospensioneServiziModel>> sospensioneLiveData = new MutableLiveData<>();
    private UserSession dataManager;
    private UtenteManager utenteManager;

    @Inject
    public MavViewModel(MavManager mavManager, DispositiveManager dispositiveManager,
                        UserSession dataManager, UtenteManager utenteManager){
        this.mavManager = mavManager;
        this.dataManager = dataManager;
        this.dispositiveManager = dispositiveManager;
        this.utenteManager = utenteManager;
    }
    
    public boolean fromThirdStep() {
        // Throws NullPointerException if no session was injected, even though the value itself is
        // read from the static instance.
        Objects.requireNonNull(dataManager);
        return UserSession.instance.confirmedMav;
    }


    public ElencoRapportiAddebito getElencoRapportiAddebito() {
        Objects.requireNonNull(dataManager);
        return UserSession.instance.rapportiAddebitoMav;
    }

    public RapportiAddebito getRapporti() {
        Objects.requireNonNull(dataManager);
        // Also caches the result in the public rapporti field, so code reading rapporti directly
        // sees the last value fetched here or registered by registraRapportiDispositiva.
        RapportiAddebito ritorno = UserSession.instance.rapportiAddebitoMav.getRapportiAddebito();
        rapporti = ritorno;
        return ritorno;
    }

    public RapportoAddebito getRapportoSelected() {
        Objects.requireNonNull(dataManager);
        Objects.requireNonNull(UserSession.instance);
        return null;
    }

    /**
     * Updates both the local rapporti cache and the session copy; a null argument throws on this
     * line, before the session is touched.
     */
    public void registraRapportiDispositiva(ElencoRapportiAddebito rapportiAddebito) {
        rapporti = rapportiAddebito.getRapportiAddebito();
        Objects.requireNonNull(dataManager);
        UserSession.instance.rapportiAddebitoMav = rapportiAddebito;
    }

    public void setFromThirdStep(boolean fromThirdStep) {
        Objects.requireNonNull(dataManager);
        UserSession.instance.confirmedMav = fromThirdStep;
    }

    public CommissioneMavResponse getCommissioniResponse() {
        return commissioniResponse;
    }

    public String getQrContents() {
        return qrContents;
    }

    public ScansioneFullCyvarenResponse getScansioneFullCyvarenResponse() {
        return mScansioneFullCyvarenResponse;
    }

    public MutableLiveData<SingleEvent<SospensioneServiziModel>> getSospensioneLiveData() {
        return sospensioneLiveData;
    }

    public int getTabSelected() {
        return tabSelected;
    }

    /**
     * Returns the characters at indices 2 to 18, 17 in all; a string shorter than 19 characters
     * throws StringIndexOutOfBoundsException.
     */
    public String recuperaCodiceMAV(String qrContents) {
        return qrContents.substring(2, 19);
    }

    /**
     * Returns indices 21 to 39, 19 characters, so the input must be at least 40 characters long.
     */
    public String recuperaCodiceMAV45(String qrContents) {
        return qrContents.substring(21, 40);
    }

    public Observable<CommissioneMavResponse> recuperaCommissioni(RapportoAddebito rapportoAddebito) {
        return mavManager.recuperaCommissione(rapportoAddebito.getId());
    }

    /**
     * Returns indices 18 to 25, 8 characters, so the input needs at least 26 characters.
     */
    public String recuperaContoCorrenteMAV(String qrContents) {
        return qrContents.substring(18, 26);
    }

    /**
     * Returns everything from index 36 to the end, adjoining recuperaImportoInteroMAV's indices 26
     * to 35 without overlap; for a 40-character input it returns the last 4 characters.
     */
    public String recuperaImportoDecimaleMAV(String qrContents) {
        return qrContents.substring(36);
    }

    /**
     * The 36 variants use the same split shifted two positions left: the integer part at indices
     * 24 to 33 and the decimal part from 34 to the end.
     */
    public String recuperaImportoDecimaleMAV36(String qrContents) {
        return qrContents.substring(34);
    }

    public String recuperaImportoInteroMAV(String qrContents) {
        return qrContents.substring(26, 36);
    }

    public String recuperaImportoInteroMAV36(String qrContents) {
        return qrContents.substring(24, 34);
    }

    public void registraCommissioni(CommissioneMavResponse commissioniResponse) {
        this.commissioniResponse = commissioniResponse;
    }

    public Observable<ElencoRapportiAddebito> richiamaDispositive() {
        return dispositiveManager.listaRapportiDispositiva(Dispositive.MAV);
    }

    public Observable<QuietanzaResponse> richiediPDF(String idTransazione) {
        return mavManager.richiediQuietanza(idTransazione);
    }

    public Observable<TipoAutenticazioneResponse> richieditipoAutenticazione() {
        return dispositiveManager.tipoAutenticazione();
    }

    public void setQRContents(String qrContents) {
        this.qrContents = qrContents;
    }

    public void setScansioneFullCyvarenResponse(ScansioneFullCyvarenResponse scansioneFullCyvarenResponse) {
        mScansioneFullCyvarenResponse = scansioneFullCyvarenResponse;
    }

    public void setTabSelected(int tabSelected) {
        this.tabSelected = tabSelected;
    }

    public Observable<VerificaFattibilitaMavResponse> verificaFattibilitaMav(VerificaFattibilitaMavRequest request) {
        return mavManager.verificaFattibilitaMav(request);
    }

    public Observable<VerificaMavResponse> verificaMav(String idTransazione, VerificaMavRequest request) {
        return mavManager.verifica(idTransazione, request);
    }

    /**
     * Subscribes immediately: the raw response is mapped through ServiceResponseMapper, while
     * completion and errors go to the BPSSubscriber built with the given view, and only successful
     * values reach the LiveData.
     */
    public void verificaSospensione(FeatureView featureView) {
        utenteManager.verificaSospensione("MAV")
                .map(ServiceResponseMapper::mapResponse)
                .subscribe(new BPSSubscriber<SospensioneServiziModel>(featureView, true, true) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }


                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(SospensioneServiziModel response) {
                        // postValue allows emission from a background thread; if several values
                        // are posted before the main thread runs, observers receive only the last
                        // one.
                        sospensioneLiveData.postValue(new SingleEvent<>(response));
                    }
                });
    }
}
