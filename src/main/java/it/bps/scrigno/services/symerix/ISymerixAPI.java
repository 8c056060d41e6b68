/*
 * Retrofit interface for the postal bill endpoints under /utente/bollettinipostali, plus the image
 * scan endpoint. Its methods fall into look-ups (rapporti, detail, receipt), commission pricing,
 * the image scan, and the verify and confirm pair, which share the
 * rapporti/{idRapporto}/transazioni path.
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

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

public interface ISymerixAPI {

    @PUT ("/v1.0/utente/bollettinipostali/rapporti/{idRapporto}/transazioni/{idTransazione}")
    Observable<BollettinoPagato> confirm(
        @Path ("idRapporto") String idRapporto,
        @Path ("idTransazione") String idTransazione,
        @Body DatiConfermaBollettino request
    );

    @GET ("/v1.0/utente/bollettinipostali/{idDisposizione}")
    Observable<BollettinoPostaleResponse> getBollettinoPostaleDetail(
        @Path ("idDisposizione") String idDisposizione
    );

    @POST ("/v1.0/utente/bollettinipostali/rapporti/{idRapporto}/commissioni")
    Observable<CommissioniBollettino> getCommission(@Path ("idRapporto") int idRapporto);

    @GET ("/v1.0/utente/bollettinipostali/{idBollettino}/quietanza")
    Observable<QuietanzaResponse> getQuietanza(@Path ("idBollettino") String idBollettino);

    /**
     * The response body is read directly as a list of OriginalRapporto, with no wrapper object.
     */
    @GET ("/v1.0/utente/bollettinipostali/rapporti")
    Observable<List<OriginalRapporto>> getRapporti();

    @POST ("/v1.0/utente/scansione-symerix")
    Observable<ScansioneFullCyvarenResponse> sendImmagineBollettino(@Body ScansioneSymerixRequest request);

    /**
     * This endpoint is on v2.0 and takes idRapporto as an int, while confirm is on v1.0 and takes
     * it as a String.
     */
    @POST ("/v2.0/utente/bollettinipostali/rapporti/{idRapporto}/transazioni")
    Observable<DatiConferma> verify(@Path ("idRapporto") int idRapporto, @Body Bollettino bollettino);

}
