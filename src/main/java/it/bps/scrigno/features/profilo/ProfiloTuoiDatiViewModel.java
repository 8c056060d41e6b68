/*
 * Supplies the profile screen with the user's contact data. getRecapitiProfilo() forwards to
 * ProfiloManager and returns its Observable unchanged; it does not store the emitted value. A
 * caller that wants to reuse the result must pass it to setRecapitiProfiloResponse(), and until
 * then getRecapitiProfiloResponse() returns null.
 */
package it.bps.scrigno.features.profilo;

import it.bps.scrigno.services.profilo.ProfiloManager;
import it.bps.scrigno.services.profilo.ProfiloResponse;

import javax.inject.Inject;

import rx.Observable;

public class ProfiloTuoiDatiViewModel {
    public ProfiloManager profiloManager;
    /**
     * Plain cache with no synchronisation; a later set simply overwrites the earlier response.
     */
    public ProfiloResponse profiloResponse;

    @Inject
    public ProfiloTuoiDatiViewModel(ProfiloManager profiloManager) {
        this.profiloManager = profiloManager;
    }

    public Observable<ProfiloResponse> getRecapitiProfilo() {
        return profiloManager.getRecapitiProfilo();
    }

    public ProfiloResponse getRecapitiProfiloResponse() {
        return profiloResponse;
    }

    public void setRecapitiProfiloResponse(ProfiloResponse response) {
        profiloResponse = response;
    }
}
