/*
 * Passes each account query on to ContoAPIService, taking a Conto and forwarding its relationship
 * id. The observables come back unchanged, so subscribing to them still drives the service's
 * request counter.
 */
package it.bps.scrigno.services.conto;

import it.bps.scrigno.entities.Conto;
import it.bps.scrigno.entities.IndicatoriSinteticiCosto;
import it.bps.scrigno.entities.InfoSaldoConto;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

public class ContoManager extends Placeholder {

    public ContoAPIService contoAPIService;

    @Inject
    public ContoManager(ContoAPIService contoAPIService) {
        this.contoAPIService = contoAPIService;
    }

    /**
     * A null conto throws NullPointerException here, before any request is built.
     */
    public Observable<DettaglioContoResponse> getDettaglio(Conto conto) {
        return contoAPIService.getDettaglio(conto.getIdRapporto());
    }

    public Observable<DettaglioDisponibilita> getDisponibilitaConto(Conto conto) {
        return contoAPIService.getDisponibilitaConto(conto.getIdRapporto());
    }

    /**
     * Unlike the other methods, this one takes the id string directly instead of a Conto.
     */
    public Observable<ArrayList<IndicatoriSinteticiCosto>> getIndicatoriSinteticiConto(String idRapporto) {
        return contoAPIService.getIndicatoriSinteticiConto(idRapporto);
    }

    /**
     * dataMovimenti is handed to the service as the page number.
     */
    public Observable<MovimentiContoResponse> getMovimenti(Conto conto, int dataMovimenti, int pageSize, String causali) {
        return contoAPIService.getMovimenti(conto.getIdRapporto(), dataMovimenti, pageSize, causali);
    }

    public Observable<TotaleEntrateUsciteContoResponse> getMovimentiFirstPage(Conto conto, int page, int pageSize, String startDate, String endDate, String causali) {
        return contoAPIService.getMovimentiFirstPage(conto.getIdRapporto(), page, pageSize, startDate, endDate, causali);
    }

    public Observable<InfoSaldoConto> getSaldo(Conto conto) {
        return contoAPIService.getSaldo(conto.getIdRapporto());
    }
}
