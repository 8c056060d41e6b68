/*
 * Facade over DrateTiaAPIService for the dratetia calls. Each network method forwards its
 * arguments unchanged and returns the service's Observable with no operator added, so when the
 * request runs and how errors are handled are left to the subscriber. The one piece of state is
 * idStampa, a String kept between calls that the forwarding methods never read or write.
 */
package it.bps.scrigno.services.dratetia;

import it.bps.scrigno.entities.bonifico.NazioniResponse;
import it.bps.scrigno.features.dratetia.RegioniResponse;
import it.bps.scrigno.features.dratetia.TipiVeicoloResponse;
import it.bps.scrigno.services.dratetia.Request.ConfermaDrateTiaRequest;
import it.bps.scrigno.services.dratetia.Request.VerificaDrateTiaRequest;
import it.bps.scrigno.services.dratetia.Response.ConfermaDrateTiaResponse;
import it.bps.scrigno.services.dratetia.Response.VerificaDrateTiaResponse;

import javax.inject.Inject;

import rx.Observable;

public class DrateTiaManager {

    /**
     * Null until setIdStampa runs; each set replaces the previous value without checks, so null or
     * empty strings are stored as given.
     */
    private String idStampa;
    private DrateTiaAPIService drateTiaAPIService;

    @Inject
    public DrateTiaManager(DrateTiaAPIService drateTiaAPIService) {
        this.drateTiaAPIService = drateTiaAPIService;
    }

    public Observable<ConfermaDrateTiaResponse> conferma(String idRapporto, String idTransazione, ConfermaDrateTiaRequest request) {
        return this.drateTiaAPIService.conferma(idRapporto, idTransazione, request);
    }

    public String getIdStampa() {
        return this.idStampa;
    }

    public Observable<NazioniResponse> getNazioni() {
        return this.drateTiaAPIService.getNazioni();
    }

    /**
     * Emits just the quietanza string, because the service has already stripped the
     * QuietanzaResponse wrapper.
     */
    public Observable<String> quietanza(String identificativoPagamento) {
        return this.drateTiaAPIService.quietanza(identificativoPagamento);
    }

    public Observable<RegioniResponse> recuperaRegioni() {
        return this.drateTiaAPIService.recuperaRegioni();
    }

    public Observable<TipiVeicoloResponse> recuperaTipiVeicolo() {
        return this.drateTiaAPIService.recuperaTipiVeicolo();
    }

    public void setIdStampa(String idStampa) {
        this.idStampa = idStampa;
    }

    public Observable<VerificaDrateTiaResponse> verifica(String idRapporto, VerificaDrateTiaRequest request) {
        return this.drateTiaAPIService.verifica(idRapporto, request);
    }

}
