/*
 * Controller layer over BloccoCarteAPIService for blocking cards. Each method forwards its
 * arguments unchanged to the service method of the same name and returns the service's Observable,
 * with no caching, mapping or error handling added here.
 */
package it.bps.scrigno.services.bloccocarte;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

public class BloccoCarteManager extends Placeholder {

    /**
     * Assigned only by the injected constructor, and every method uses it without a null check.
     */
    private BloccoCarteAPIService bloccoCarteAPIService;

    @Inject
    public BloccoCarteManager(BloccoCarteAPIService bloccoCarteAPIService) {
        this.bloccoCarteAPIService = bloccoCarteAPIService;
    }

    /**
     * The importo value ends up as the transaction id segment of the PUT path, not as a body
     * field.
     */
    public Observable<BloccoCarteResponse> effettuaBloccoCartaConto(String iban, String importo, ConfermaBlocco confermaBlocco) {
        return bloccoCarteAPIService.effettuaBloccoCartaConto(iban, importo, confermaBlocco);
    }

    public Observable<BloccoCarteResponse> effettuaBloccoCartaDebito(String iban, String importo, ConfermaBlocco confermaBlocco) {
        return bloccoCarteAPIService.effettuaBloccoCartaDebito(iban, importo, confermaBlocco);
    }

    public Observable<BloccoCarteResponse> effettuaBloccoCartaPrepagata(String iban, String importo, ConfermaBlocco confermaBlocco) {
        return bloccoCarteAPIService.effettuaBloccoCartaPrepagata(iban, importo, confermaBlocco);
    }

    public Observable<VerificaDispositivaChoiceResponse> verificaCartaConto(String numeroCarta, VerificaBloccoCarteRequest request){
        return bloccoCarteAPIService.verificaCartaConto(numeroCarta,request);
    }

    public Observable<VerificaDispositivaChoiceResponse> verificaCartaDebito(String numeroCarta, VerificaBloccoCarteRequest request){
        return bloccoCarteAPIService.verificaCartaDebito(numeroCarta,request);
    }

    /**
     * Delegates to the service's verificaCartaPrepagate, which reaches the prepagate verification
     * endpoint.
     */
    public Observable<VerificaDispositivaChoiceResponse> verificaCartaPrepagate(String numeroCarta, VerificaBloccoCarteRequest request){
        return bloccoCarteAPIService.verificaCartaPrepagate(numeroCarta,request);
    }
}
