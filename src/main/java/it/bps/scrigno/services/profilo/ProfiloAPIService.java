/*
 * Builds the IProfiloAPI Retrofit client from the injected RestAdapter and forwards each call to
 * it, fixing only the fields query for the light-strong call. Each method returns the Retrofit
 * Observable unchanged.
 */
package it.bps.scrigno.services.profilo;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

public class ProfiloAPIService extends ApiClientHolder {

    private IProfiloAPI profiloAPI;

    @Inject
    public ProfiloAPIService(final RestAdapter restAdapter) {
        super(restAdapter);
        // Created once here; every method below shares this client.
        profiloAPI = restAdapter.create(IProfiloAPI.class);
    }

    public Observable<VerificaDispositivaChoiceResponse> effettuaLightStrongAutenticazione(String idTransazione, ConfermaBlocco cb) {
        return profiloAPI.effettuaLightStrongAutenticazione(idTransazione, cb);
    }

    public Observable<ArrayList<Massimali>> getMassimali(String idRapporto) {
        return profiloAPI.getMassimali(idRapporto);
        
    }

    /**
     * soloRecapiti becomes the soloRecapitiAttivi query flag; true asks for active contacts only.
     */
    public Observable<ProfiloResponse> getRecapitiProfilo(boolean soloRecapiti) {
        return profiloAPI.getRecapitiProfilo(soloRecapiti); 
    }

    /**
     * Fixes the fields query to tipoAutenticazione, so callers cannot ask for other fields.
     */
    public Observable<LightStrongResponse> lightStrongAutenticazione() {
        return profiloAPI.lightStrongAutenticazione("tipoAutenticazione");
    }
    
    public Observable<VerificaDispositivaChoiceResponse> verificaLightStrongAutenticazione(VerificaLoginRequest rq) {
        return profiloAPI.verificaLightStrongAutenticazione(rq);
    }
}
