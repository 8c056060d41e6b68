package it.bps.scrigno.services.zenlerel;

import app.bralezo.QuickOperationItemMapper;
import app.service.ApiClientHolder;

import it.bps.scrigno.entities.AutenticazioneOtpRequest;
import it.bps.scrigno.entities.zenlerel.CodiceConfermaDispositiva;
import it.bps.scrigno.entities.zenlerel.CodiceConfermaOperazioneVeloce;
import it.bps.scrigno.entities.zenlerel.DatiTransazioneOperazioneVeloce;
import it.bps.scrigno.entities.zenlerel.OperazioneVeloceItem;
import it.bps.scrigno.entities.zenlerel.TransazioneOperazioneVeloce;

import java.util.List;

import javax.inject.Inject;

import retrofit.RestAdapter;
import retrofit.client.Response;

import rx.Observable;

/**
 * Quick operations: list, add an executed order, rename, delete, and run one (verify, then
 * confirm with the OTP).
 */
public class OperazioniVelociManager extends ApiClientHolder {

    private IOperazioniVelociAPI operazioniVelociAPI;

    @Inject
    public OperazioniVelociManager(RestAdapter restAdapter) {
        super(restAdapter);
        this.operazioniVelociAPI = restAdapter.create(IOperazioniVelociAPI.class);
    }

    private static boolean isSuccessful(Response response) {
        return response != null && response.getStatus() >= 200 && response.getStatus() < 300;
    }

    /**
     * The flat server items become items with a detail typed by their category.
     */
    public Observable<List<OperazioneVeloceItem>> getOperazioniVeloci() {
        return operazioniVelociAPI.getOperazioniVeloci().map(QuickOperationItemMapper.INSTANCE);
    }

    /**
     * Saves the executed order idDisposizione, of kind tipo (e.g. BONIFICO_SEPA), as a quick
     * operation; emits whether the server accepted it.
     */
    public Observable<Boolean> addOperazione(String idDisposizione, String tipo) {
        return operazioniVelociAPI.addOperazione(new NuovaOperazioneVeloce(idDisposizione, tipo))
                .map(OperazioniVelociManager::isSuccessful);
    }

    public Observable<OperazioniVelociEditRequest> editOperazioneVeloceCausale(long idOperazioneVeloce,
            OperazioniVelociEditRequest request) {
        return operazioniVelociAPI.editOperazione(idOperazioneVeloce, request);
    }

    public Observable<Boolean> removeOperazione(long idOperazioneVeloce) {
        return operazioniVelociAPI.removeOperazione(idOperazioneVeloce)
                .map(OperazioniVelociManager::isSuccessful);
    }

    public Observable<TransazioneOperazioneVeloce> doVerifica(long idOperazioneVeloce) {
        return operazioniVelociAPI.verifica(idOperazioneVeloce,
                new DatiTransazioneOperazioneVeloce(new AutenticazioneOtpRequest()));
    }

    /**
     * Confirms the transaction opened by doVerifica with the code the user typed. Giroconto quick
     * operations need no strong authentication, so their code is flagged as not an OTP.
     */
    public Observable<Boolean> doOperazione(TransazioneOperazioneVeloce transazione, long idOperazioneVeloce,
            String otpCode, boolean isGiroconto) {
        CodiceConfermaOperazioneVeloce codice =
                new CodiceConfermaOperazioneVeloce(new CodiceConfermaDispositiva(otpCode), isGiroconto);
        return operazioniVelociAPI.conferma(idOperazioneVeloce, transazione.getIdTransazione(), codice)
                .map(OperazioniVelociManager::isSuccessful);
    }

    /** Body of the add call. */
    public static class NuovaOperazioneVeloce {
        private final String idDisposizione;
        private final String tipo;

        public NuovaOperazioneVeloce(String idDisposizione, String tipo) {
            this.idDisposizione = idDisposizione;
            this.tipo = tipo;
        }

        public String getIdDisposizione() {
            return idDisposizione;
        }

        public String getTipo() {
            return tipo;
        }
    }
}
