/*
 * Exposes the settings operations by delegating each call to ImpostazioniAPIService, which in turn
 * calls the Retrofit interface. The list methods carry a lista prefix but add nothing of their
 * own. listaRapportiPreferibiliFull and listaRapportiPreferibili issue the same unfiltered GET,
 * and listaRapportiPreferibiliMassimali gets its DISPOSITIVO filter from the service. Every
 * Observable is handed back unsubscribed, so subscription is left to the caller.
 */
package it.bps.scrigno.services.impostazioni;

import it.bps.scrigno.entities.impostazioni.DefaultAccountTransactionRequest;
import it.bps.scrigno.entities.impostazioni.DefaultAccountVerifyRequest;
import it.bps.scrigno.entities.impostazioni.DefaultAccountVerifyResponse;
import it.bps.scrigno.entities.impostazioni.LinguaPreferita;
import it.bps.scrigno.entities.impostazioni.Rapporto;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

public class ImpostazioniManager extends Placeholder {

    /**
     * Public and non-final, and read at every call, so whatever instance it holds when a method
     * runs is the one that handles the request.
     */
    public ImpostazioniAPIService mAPIService;

    @Inject
    public ImpostazioniManager(ImpostazioniAPIService API) {
        mAPIService = API;
    }

    public Observable<DefaultAccountVerifyResponse> openTransaction(String idRapporto, DefaultAccountVerifyRequest request) {
        return mAPIService.openTransaction(idRapporto, request);
    }

    public Observable<Object> executeTransaction(String idRapporto, String idTransazione, DefaultAccountTransactionRequest request) {
        return mAPIService.executeTransaction(idRapporto, idTransazione, request);
    }

    public Observable<ArrayList<Rapporto>> listaRapportiPreferibiliFull() {
        return mAPIService.rapportiPreferibiliFull();
    }

    public Observable<ArrayList<Rapporto>> listaRapportiPreferibili() {
        return mAPIService.rapportiPreferibili();
    }

    public Observable<ArrayList<Rapporto>> listaRapportiPreferibiliMassimali() {
        return mAPIService.rapportiPreferibiliMassimali();
    }

    public Observable<LinguaPreferita> linguaPreferita() {
        return mAPIService.linguaPreferita();
    }

    public Observable<Object> setLinguaPreferita(LinguaPreferita body) {
        return mAPIService.setLinguaPreferita(body);
    }
}
