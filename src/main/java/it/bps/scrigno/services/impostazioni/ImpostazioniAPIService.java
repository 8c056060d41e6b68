/*
 * Wraps the Retrofit proxy for IImpostazioniAPI behind plain methods. Each method forwards its
 * arguments unchanged and returns the resulting Observable without subscribing, so no request runs
 * until a caller subscribes. The only logic it adds is fixing the operation type for the limits
 * variant of the account list.
 */
package it.bps.scrigno.services.impostazioni;

import it.bps.scrigno.entities.impostazioni.DefaultAccountTransactionRequest;
import it.bps.scrigno.entities.impostazioni.DefaultAccountVerifyRequest;
import it.bps.scrigno.entities.impostazioni.DefaultAccountVerifyResponse;
import it.bps.scrigno.entities.impostazioni.LinguaPreferita;
import it.bps.scrigno.entities.impostazioni.Rapporto;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

public class ImpostazioniAPIService extends ApiClientHolder {

    private IImpostazioniAPI mImpostazioniAPI;

    @Inject
    public ImpostazioniAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        // The proxy is created once here and shared by every method. The same RestAdapter is first
        // passed to the superclass constructor.
        mImpostazioniAPI = restAdapter.create(IImpostazioniAPI.class);
    }

    public Observable<DefaultAccountVerifyResponse> openTransaction(String idRapporto, DefaultAccountVerifyRequest request) {
        return mImpostazioniAPI.openTransaction(idRapporto, request);
    }

    public Observable<Object> executeTransaction(String idRapporto, String idTransazione, DefaultAccountTransactionRequest request) {
        return mImpostazioniAPI.executeTransaction(idRapporto, idTransazione, request);
    }

    public Observable<ArrayList<Rapporto>> rapportiPreferibiliFull() {
        return mImpostazioniAPI.rapportiPreferibiliFull();
    }

    public Observable<ArrayList<Rapporto>> rapportiPreferibili() {
        // Issues exactly the same request as rapportiPreferibiliFull: same path and no query
        // parameters.
        return mImpostazioniAPI.rapportiPreferibili();
    }

    public Observable<ArrayList<Rapporto>> rapportiPreferibiliMassimali() {
        // Always sends tipoOperativita=DISPOSITIVO, so callers cannot choose another operation
        // type through this class.
        return mImpostazioniAPI.rapportiPreferibiliMassimali("DISPOSITIVO");
    }

    public Observable<LinguaPreferita> linguaPreferita() {
        return mImpostazioniAPI.linguaPreferita();
    }

    public Observable<Object> setLinguaPreferita(LinguaPreferita body) {
        return mImpostazioniAPI.setLinguaPreferita(body);
    }
}
