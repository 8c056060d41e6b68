/*
 * Exposes the phone top-up calls to the rest of the app by handing each one to TelsaLiaAPIService
 * unchanged, with the same arguments and the same Observable back. The service field is public and
 * not final, so callers can read or replace it, and every method uses whatever service the field
 * holds at call time.
 */
package it.bps.scrigno.services.telsalia;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

/**
 * TelsaLiaManager.java
 * Description: Data wrapper for Recharge APIs
 */
public class TelsaLiaManager extends Placeholder {

    /**
     * Set once by injection in the constructor; nothing in this class changes it afterwards.
     */
    public TelsaLiaAPIService telsaLiaAPIService;

    @Inject
    public TelsaLiaManager(TelsaLiaAPIService telsaLiaAPIService) {
        super();
        this.telsaLiaAPIService = telsaLiaAPIService;
    }

    public Observable<PagamentoTelsaLiaResponse> pagamento(String idTransazione, ConfermaBlocco confermaBlocco) {
        return this.telsaLiaAPIService.pagamentoTelsaLia(idTransazione, confermaBlocco);
    }

    public Observable<OperatoriTelsaLiaResponse> recuperaOperatori() {
        return this.telsaLiaAPIService.recuperaOperatori();
    }

    public Observable<TagliTelsaLiaResponse> recuperaTagli(TagliOperatoriRequest tagliOperatoriRequest) {
        return this.telsaLiaAPIService.recuperaTagli(tagliOperatoriRequest);
    }

    public Observable<VerificaDispositivaChoiceResponse> verifica(VerificaTelsaLiaRequest verificaTelsaLiaRequest) {
        return this.telsaLiaAPIService.verificaTelsaLia(verificaTelsaLiaRequest);
    }

}
