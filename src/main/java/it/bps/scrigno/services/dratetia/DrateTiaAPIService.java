package it.bps.scrigno.services.dratetia;

import it.bps.scrigno.entities.bonifico.NazioniResponse;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.features.dratetia.RegioniResponse;
import it.bps.scrigno.features.dratetia.TipiVeicoloResponse;
import it.bps.scrigno.services.dratetia.Request.ConfermaDrateTiaRequest;
import it.bps.scrigno.services.dratetia.Request.VerificaDrateTiaRequest;
import it.bps.scrigno.services.dratetia.Response.ConfermaDrateTiaResponse;
import it.bps.scrigno.services.dratetia.Response.VerificaDrateTiaResponse;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

/**
 * Wraps the IDrateTiaAPI proxy. The calls are lazy Retrofit Observables that send a request on
 * each subscription.
 */
public class DrateTiaAPIService extends ApiClientHolder {

    private IDrateTiaAPI iDrateTiaAPI;

    @Inject
    public DrateTiaAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        this.iDrateTiaAPI = restAdapter.create(IDrateTiaAPI.class);
    }

    public Observable<ConfermaDrateTiaResponse> conferma(String idRapporto, String idTransazione, ConfermaDrateTiaRequest request) {
        return this.iDrateTiaAPI
            .conferma(idRapporto, idTransazione, request);
    }

    public Observable<NazioniResponse> getNazioni() {
        // Countries come from the bonifici endpoint, not from a dratetia path.
        return this.iDrateTiaAPI.recuperaNazioni();
    }

    /**
     * The receipt is reduced to its quietanza string at this layer, whereas for symerix
     * SymerixManager does it.
     */
    public Observable<String> quietanza(String identificativoPagamento) {
        return this.iDrateTiaAPI
            .quietanza(identificativoPagamento)
            .map(QuietanzaResponse::getQuietanza);
    }

    public Observable<RegioniResponse> recuperaRegioni() {
        return this.iDrateTiaAPI.recuperaRegioni();
    }

    public Observable<TipiVeicoloResponse> recuperaTipiVeicolo() {
        return this.iDrateTiaAPI.recuperaTipiVeicolo();
    }

    public Observable<VerificaDrateTiaResponse> verifica(String idRapporto, VerificaDrateTiaRequest request) {
        return this.iDrateTiaAPI.verifica(idRapporto, request);
    }

}
