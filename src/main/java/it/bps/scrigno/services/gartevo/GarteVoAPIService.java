package it.bps.scrigno.services.gartevo;

import app.service.ApiClientHolder;

import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.services.gartevo.request.ConfermaGarteVoRequest;
import it.bps.scrigno.services.gartevo.request.VerificaGarteVoRequest;
import it.bps.scrigno.services.gartevo.response.ConfermaGarteVoResponse;
import it.bps.scrigno.services.gartevo.response.VerificaGarteVoResponse;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

/**
 * Wraps IGarteVoAPI.
 */
public class GarteVoAPIService extends ApiClientHolder {

    private IGarteVoAPI garteVoAPI;

    @Inject
    public GarteVoAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        this.garteVoAPI = restAdapter.create(IGarteVoAPI.class);
    }

    public Observable<VerificaGarteVoResponse> verifica(String idRapporto, VerificaGarteVoRequest request) {
        return garteVoAPI.verifica(idRapporto, request);
    }

    public Observable<ConfermaGarteVoResponse> conferma(String idRapporto, String idTransazione, ConfermaGarteVoRequest request) {
        return garteVoAPI.conferma(idRapporto, idTransazione, request);
    }

    public Observable<QuietanzaResponse> quietanza(String codiceAvviso, String codiceContestoPagamento) {
        return garteVoAPI.quietanza(codiceAvviso, codiceContestoPagamento);
    }
}
