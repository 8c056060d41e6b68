/*
 * No method here subscribes. Each returns the service's Observable with at most one operator
 * added: either a map that converts the response or, in confirmBollettino only, an error-logging
 * step. The only state is the injected service, held in a public field.
 */
package it.bps.scrigno.services.symerix;

import it.bps.scrigno.entities.symerix.Bollettino;
import it.bps.scrigno.entities.symerix.BollettinoPagato;
import it.bps.scrigno.entities.symerix.BollettinoPostaleDetail;
import it.bps.scrigno.entities.symerix.DatiConferma;
import it.bps.scrigno.entities.symerix.OriginalRapporto;
import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.entities.symerix.ScansioneSymerixRequest;
import it.bps.scrigno.entities.symerix.ScansioneFullCyvarenResponse;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import app.errors.ThrowableLogger;
import app.service.Placeholder;

/**
 * Facade for callers above the service layer. It mostly forwards to SymerixAPIService and
 * reshapes responses into app entities.
 */
public class SymerixManager extends Placeholder {

    public SymerixAPIService symerixAPIService;

    @Inject
    public SymerixManager(SymerixAPIService symerixAPIService) {
        this.symerixAPIService = symerixAPIService;
    }

    public Observable<DatiConferma> confirmBollettino(
        int idRapporto,
        Bollettino bollettino
    ) {
        // doOnError passes each error to ThrowableLogger.instance and still delivers it to the
        // subscriber, so logging does not swallow failures. The other methods here report errors
        // without logging them.
        return this.symerixAPIService.postBollettino(idRapporto, bollettino).doOnError(ThrowableLogger.instance);
    }

    public Observable<BollettinoPagato> confirmTransaction(
        String idRapporto,
        String idTransazione,
        String venditaValuta,
        String acquistoValuta,
        String tassoDiCambio
    ) {
        return this.symerixAPIService.confirmTransaction(
            idRapporto,
            idTransazione,
            venditaValuta,
            acquistoValuta,
            tassoDiCambio
        );
    }

    public Observable<BollettinoPostaleDetail> getBollettinoPostaleDetail(String idDisposizione) {
        // Each BollettinoPostaleResponse is wrapped by the BollettinoPostaleDetail constructor,
        // one detail per response.
        return this.symerixAPIService.getBollettinoPostaleDetail(idDisposizione).map(BollettinoPostaleDetail::new);
    }

    public Observable<BigDecimal> getCommissione(int idRapporto) {
        return this.symerixAPIService.getCommissione(idRapporto);
    }

    /**
     * Returns the quietanza string unchanged; nothing here decodes or checks it.
     */
    public Observable<String> getPdfAsBase64String(String idBollettino) {
        return this.symerixAPIService
            .getQuietanza(idBollettino)
            .map(QuietanzaResponse::getQuietanza);
    }

    public Observable<List<Rapporto>> listaRapportiDispositiva() {
        // transformOriginalRapportiToRapporti receives the whole list in one call, so an empty
        // response list reaches it as an empty list rather than being skipped.
        return this.symerixAPIService
            .getRapporti()
            .map(OriginalRapporto::transformOriginalRapportiToRapporti);
    }

    public Observable<ScansioneFullCyvarenResponse> sendImmagineBollettino(ScansioneSymerixRequest request) {
        return this.symerixAPIService.sendImmagineBollettino(request);
    }
}
