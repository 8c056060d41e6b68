/*
 * Turns the ISymerixAPI proxy into the calls that SymerixManager wraps. Most methods forward their
 * arguments unchanged. confirmTransaction builds the request body from separate strings, and
 * getCommissione reduces the response to one amount. The proxy is created once in the constructor
 * from the injected RestAdapter and reused for every call.
 */
package it.bps.scrigno.services.symerix;

import it.bps.scrigno.entities.symerix.Bollettino;
import it.bps.scrigno.entities.symerix.BollettinoPagato;
import it.bps.scrigno.entities.symerix.BollettinoPostaleResponse;
import it.bps.scrigno.entities.symerix.CommissioniBollettino;
import it.bps.scrigno.entities.symerix.DatiConferma;
import it.bps.scrigno.entities.symerix.DatiConfermaBollettino;
import it.bps.scrigno.entities.symerix.OriginalRapporto;
import it.bps.scrigno.entities.symerix.ScansioneSymerixRequest;
import it.bps.scrigno.entities.symerix.ScansioneFullCyvarenResponse;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

/**
 * Thin wrapper over the ISymerixAPI proxy. Every method returns a Retrofit Observable, so no
 * request is sent until something subscribes, and each new subscription sends it again.
 */
public class SymerixAPIService extends ApiClientHolder {

    private ISymerixAPI symerixAPI;

    @Inject
    public SymerixAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        // Built once and reused by every method, so all requests go through this adapter's
        // endpoint and configuration.
        this.symerixAPI = restAdapter.create(ISymerixAPI.class);
    }

    public Observable<BollettinoPagato> confirmTransaction(
        String idRapporto,
        String idTransazione,
        String venditaValuta,
        String acquistoValuta,
        String tassoDiCambio
    ) {
        // All three values are Strings passed by position, so the compiler cannot catch a swap
        // between them. Reordering them here changes which field each value lands in.
        final DatiConfermaBollettino datiConferma = new DatiConfermaBollettino(
            venditaValuta,
            acquistoValuta,
            tassoDiCambio
        );
        return this.symerixAPI.confirm(idRapporto, idTransazione, datiConferma);
    }

    public Observable<BollettinoPostaleResponse> getBollettinoPostaleDetail(String idDisposizione) {
        return this.symerixAPI.getBollettinoPostaleDetail(idDisposizione);
    }

    public Observable<BigDecimal> getCommissione(int idRapporto) {
        // Emits only the commissioni amount from CommissioniBollettino, so callers never see the
        // rest of the response.
        return this.symerixAPI.getCommission(idRapporto).map(CommissioniBollettino::getCommissioni);
    }

    public Observable<QuietanzaResponse> getQuietanza(String idBollettino) {
        return this.symerixAPI.getQuietanza(idBollettino);
    }

    public Observable<List<OriginalRapporto>> getRapporti() {
        return this.symerixAPI.getRapporti();
    }

    /**
     * Sends the bill to the v2.0 verify endpoint and emits the DatiConferma it returns.
     */
    public Observable<DatiConferma> postBollettino(int idRapporto, Bollettino bollettino) {
        return this.symerixAPI.verify(idRapporto, bollettino);
    }

    public Observable<ScansioneFullCyvarenResponse> sendImmagineBollettino(ScansioneSymerixRequest request) {
        return this.symerixAPI.sendImmagineBollettino(request);
    }
}
