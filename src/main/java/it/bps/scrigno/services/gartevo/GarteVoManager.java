package it.bps.scrigno.services.gartevo;

import it.bps.scrigno.services.gartevo.request.ConfermaGarteVoRequest;
import it.bps.scrigno.services.gartevo.request.VerificaGarteVoRequest;
import it.bps.scrigno.services.gartevo.response.ConfermaGarteVoResponse;
import it.bps.scrigno.services.gartevo.response.VerificaGarteVoResponse;

import javax.inject.Inject;

import rx.Observable;

/**
 * Payment notices: verify and pay one, keep the notice code and payment-context code of the last
 * one shown, and fetch the receipt by them.
 */
public class GarteVoManager {

    private GarteVoAPIService garteVoAPIService;
    private String codiceAvviso;
    private String codiceContestoPagamento;

    @Inject
    public GarteVoManager(GarteVoAPIService garteVoAPIService) {
        this.garteVoAPIService = garteVoAPIService;
    }

    public Observable<VerificaGarteVoResponse> verifica(String idRapporto, VerificaGarteVoRequest request) {
        return garteVoAPIService.verifica(idRapporto, request);
    }

    public Observable<ConfermaGarteVoResponse> conferma(String idRapporto, String idTransazione, ConfermaGarteVoRequest request) {
        return garteVoAPIService.conferma(idRapporto, idTransazione, request);
    }

    /** Emits the receipt PDF (Base64). */
    public Observable<String> quietanza(String codiceAvviso, String codiceContestoPagamento) {
        return garteVoAPIService.quietanza(codiceAvviso, codiceContestoPagamento)
                .map(response -> response.getQuietanza());
    }

    public String getCodiceAvviso() {
        return codiceAvviso;
    }

    public void setCodiceAvviso(String codiceAvviso) {
        this.codiceAvviso = codiceAvviso;
    }

    public String getCodiceContestoPagamento() {
        return codiceContestoPagamento;
    }

    public void setCodiceContestoPagamento(String codiceContestoPagamento) {
        this.codiceContestoPagamento = codiceContestoPagamento;
    }
}
