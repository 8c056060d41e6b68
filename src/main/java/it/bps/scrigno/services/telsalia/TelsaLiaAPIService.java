/*
 * Turns each phone top-up call into a request on one Retrofit interface: operator list,
 * denominations, transaction check and payment. The four proxies are created once in the
 * constructor from the injected adapter and then reused. Each method returns the interface's
 * Observable unchanged. Only recuperaTagli reshapes its input, spreading a request object over
 * path and query values.
 */
package it.bps.scrigno.services.telsalia;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

/**
 * TelsaLiaAPIService.java
 * Description: get data from Retrofit API
 */
public class TelsaLiaAPIService extends ApiClientHolder {

    private IVerificaTelsaLiaAPI verificaTelsaLiaAPI;
    private IPagamentoTelsaLiaAPI pagamentoTelsaLiaAPI;
    private ITagliTelsaLiaAPI tagliTelsaLiaAPI;
    private IOperatoriRicaricaCellulareAPI operatoriRicaricaCellulareAPI;

    @Inject
    public TelsaLiaAPIService(RestAdapter restAdapter) {
        super(restAdapter);

        this.verificaTelsaLiaAPI = restAdapter.create(IVerificaTelsaLiaAPI.class);
        this.pagamentoTelsaLiaAPI = restAdapter.create(IPagamentoTelsaLiaAPI.class);
        this.tagliTelsaLiaAPI = restAdapter.create(ITagliTelsaLiaAPI.class);
        this.operatoriRicaricaCellulareAPI = restAdapter.create(IOperatoriRicaricaCellulareAPI.class);

    }

    public Observable<PagamentoTelsaLiaResponse> pagamentoTelsaLia(String idTransazione, ConfermaBlocco confermaBlocco) {
        return this.pagamentoTelsaLiaAPI.pagamentoTelsaLia(idTransazione, confermaBlocco);
    }

    public Observable<OperatoriTelsaLiaResponse> recuperaOperatori() {
        return operatoriRicaricaCellulareAPI.operatori();
    }

    /**
     * Takes prefix, number, operator id, operator name and account id from the request, in the
     * order the interface expects, and sends an empty string as the POST body. For example, a
     * request with operator id 3 ends up in the {idOperatore} path segment as 3.
     */
    public Observable<TagliTelsaLiaResponse> recuperaTagli(TagliOperatoriRequest tagliOperatoriRequest) {
        return this.tagliTelsaLiaAPI.tagliOperatori(
                tagliOperatoriRequest.getPrefissoTelefono(),
                tagliOperatoriRequest.getNumeroTelefono(),
                tagliOperatoriRequest.getIdOperatore(),
                tagliOperatoriRequest.getNomeOperatore(),
                tagliOperatoriRequest.getIdConto(),
                ""
        );
    }

    public Observable<VerificaDispositivaChoiceResponse> verificaTelsaLia(VerificaTelsaLiaRequest verificaTelsaLiaRequest){
        return this.verificaTelsaLiaAPI.verificaTelsaLia(verificaTelsaLiaRequest);
    }

}
