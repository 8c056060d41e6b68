/*
 * Sends the card-blocking REST calls for three card kinds (conto, debito, prepagate) through a
 * Retrofit proxy of IBloccoCarteAPI built from the injected RestAdapter. For each kind, a verifica
 * method posts a VerificaBloccoCarteRequest and an effettua method sends a ConfermaBlocco with a
 * PUT. Every method passes its arguments to the proxy and returns the proxy's Observable
 * unchanged.
 */
package it.bps.scrigno.services.bloccocarte;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

public class BloccoCarteAPIService extends ApiClientHolder {

    private IBloccoCarteAPI bloccoCartaAPI;

    /**
     * This constructor leaves bloccoCartaAPI null, so setBloccoCartaAPI must run before any
     * request method or those calls throw NullPointerException.
     */
    public BloccoCarteAPIService() {
        //Do nothing
    }

    @Inject
    public BloccoCarteAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        // Retrofit builds the proxy once here, and the adapter's endpoint is put in front of the
        // relative paths declared in IBloccoCarteAPI.
        bloccoCartaAPI = restAdapter.create(IBloccoCarteAPI.class);
    }

    /**
     * The importo argument fills the idTransazione path segment of the PUT, so it travels in the
     * URL rather than in the body.
     */
    public Observable<BloccoCarteResponse> effettuaBloccoCartaConto(String iban, String importo, ConfermaBlocco confermaBlocco) {
        return bloccoCartaAPI.effettuaBloccoCartaConto(iban, importo, confermaBlocco);
    }

    public Observable<BloccoCarteResponse> effettuaBloccoCartaDebito(String iban, String importo, ConfermaBlocco confermaBlocco) {
        return bloccoCartaAPI.effettuaBloccoCartaDebito(iban, importo, confermaBlocco);
    }

    public Observable<BloccoCarteResponse> effettuaBloccoCartaPrepagata(String iban, String importo, ConfermaBlocco confermaBlocco) {
        return bloccoCartaAPI.effettuaBloccoCartaPrepagata(iban, importo, confermaBlocco);
    }

    /**
     * Replaces the proxy, for example with a test double, and every later request goes to the new
     * object.
     */
    public void setBloccoCartaAPI(IBloccoCarteAPI mockBloccoCartaAPI) {
        this.bloccoCartaAPI = mockBloccoCartaAPI;
    }

    public Observable<VerificaDispositivaChoiceResponse> verificaCartaConto(String numeroCarta, VerificaBloccoCarteRequest request){
        return bloccoCartaAPI.verificaCartaConto(numeroCarta,request);
    }

    public Observable<VerificaDispositivaChoiceResponse> verificaCartaDebito(String numeroCarta, VerificaBloccoCarteRequest request){
        return bloccoCartaAPI.verificaCartaDebito(numeroCarta,request);
    }

    /**
     * Calls verificaCartaPrepagata on the interface, which takes the singular name.
     */
    public Observable<VerificaDispositivaChoiceResponse> verificaCartaPrepagate(String numeroCarta, VerificaBloccoCarteRequest request){
        return bloccoCartaAPI.verificaCartaPrepagata(numeroCarta,request);
    }
}
