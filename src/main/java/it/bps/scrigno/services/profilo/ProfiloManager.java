/*
 * Entry point for profile operations, delegating every call to ProfiloAPIService. It adds no state
 * or logic apart from splitting the contact profile call into two methods with the active-only
 * flag fixed.
 */
package it.bps.scrigno.services.profilo;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

public class ProfiloManager extends Placeholder {

    private ProfiloAPIService profiloAPIService;

    @Inject
    public ProfiloManager(final ProfiloAPIService profiloAPIService) {
        this.profiloAPIService = profiloAPIService;
    }
    
    /**
     * The same idTransazione and ConfermaBlocco go through unchanged to the PUT on the login
     * transaction.
     */
    public Observable<VerificaDispositivaChoiceResponse> effettuaLightStrongAutenticazione(String idTransazione, ConfermaBlocco cb) {
        return profiloAPIService.effettuaLightStrongAutenticazione(idTransazione, cb);
    }

    public Observable<ArrayList<Massimali>> getMassimali(String idRapporto) {
        return profiloAPIService.getMassimali(idRapporto);
    }

    /**
     * Passes true, so only active contacts are requested.
     */
    public Observable<ProfiloResponse> getRecapitiAttiviProfilo() {
        return profiloAPIService.getRecapitiProfilo(true);
    }

    /**
     * Passes false, so the active-only filter is off.
     */
    public Observable<ProfiloResponse> getRecapitiProfilo() {
        return profiloAPIService.getRecapitiProfilo(false);
    }

    public Observable<LightStrongResponse> lightStrongAutenticazione() {
        return profiloAPIService.lightStrongAutenticazione();
    }
    
    public Observable<VerificaDispositivaChoiceResponse> verificaLightStrongAutenticazione(VerificaLoginRequest rq) {
        return profiloAPIService.verificaLightStrongAutenticazione(rq);
    }

}
