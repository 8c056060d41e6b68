/*
 * Puts the three Retrofit interfaces behind one injectable service. The constructor hands the
 * RestAdapter to ApiClientHolder and then builds one proxy per interface, so every later call
 * reuses those three proxies. Each public method forwards its arguments unchanged and returns the
 * interface's Observable. No request logic, caching, threading or mapping happens here; callers
 * decide when to subscribe.
 */
package it.bps.scrigno.services.mav;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.mav.DettaglioMav;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

public class MavAPIService extends ApiClientHolder {

    private IPagamentoMavAPI pagamentoMavAPI;

    private IVerificaMavAPI verificaMavAPI;

    private ICommissioneMavAPI commissioneMavAPI;


    @Inject
    public MavAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        // All three proxies come from the same adapter, so they share its base URL and
        // configuration.
        pagamentoMavAPI = restAdapter.create(IPagamentoMavAPI.class);
        verificaMavAPI = restAdapter.create(IVerificaMavAPI.class);
        commissioneMavAPI = restAdapter.create(ICommissioneMavAPI.class);
    }

    public Observable<DettaglioMav> getDettaglioMav(String idDisposizione){
        return verificaMavAPI.getMavDetail(idDisposizione);
    }

    /**
     * The order is idTransazione then idRapporto, matching IPagamentoMavAPI.pagamentoMav and not
     * the URL.
     */
    public Observable<VerificaMavResponse> pagamentoMav(String idTransazione, String idRapporto, ConfermaBlocco confermaBlocco){
        return pagamentoMavAPI.pagamentoMav(idTransazione,idRapporto, confermaBlocco);
    }

    public Observable<CommissioneMavResponse> recuperaCommissioneMav(String idRapporto){
        return commissioneMavAPI.commissioneMav(idRapporto);
    }

    /**
     * recuperaPDF is served by pagamentoMavAPI, not verificaMavAPI.
     */
    public Observable<QuietanzaResponse> recuperaPDF(String idMav) {
        return pagamentoMavAPI.recuperaPDF(idMav);
    }

    public Observable<VerificaFattibilitaMavResponse> verificaFattibilitaMav(VerificaFattibilitaMavRequest verificaFattibilitaMavRequest){
        return verificaMavAPI.verificaFattibilitaMav(verificaFattibilitaMavRequest);
    }

    public Observable<VerificaMavResponse> verificaMav(String idRapporto, VerificaMavRequest verificaMavRequest) {
        return verificaMavAPI.verificaMav(idRapporto, verificaMavRequest);
    }
}
