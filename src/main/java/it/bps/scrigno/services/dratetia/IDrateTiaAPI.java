/*
 * Retrofit interface for the dratetia HTTP endpoints, which RestAdapter.create turns into the
 * proxy used by DrateTiaAPIService. Each path is joined to the adapter's endpoint, and each {…}
 * segment is filled from the @Path argument with the same name, while @Body objects are serialised
 * by the adapter's converter.
 */
package it.bps.scrigno.services.dratetia;

import it.bps.scrigno.entities.bonifico.NazioniResponse;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.features.dratetia.RegioniResponse;
import it.bps.scrigno.features.dratetia.TipiVeicoloResponse;
import it.bps.scrigno.services.dratetia.Request.ConfermaDrateTiaRequest;
import it.bps.scrigno.services.dratetia.Request.VerificaDrateTiaRequest;
import it.bps.scrigno.services.dratetia.Response.ConfermaDrateTiaResponse;
import it.bps.scrigno.services.dratetia.Response.VerificaDrateTiaResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

public interface IDrateTiaAPI {

    /**
     * For idRapporto "123" and idTransazione "T9" this sends PUT
     * /v1.0/dratetia/rapporti/123/transazioni/T9, addressing a single transaction under the
     * collection that verifica posts to.
     */
    @PUT("/v1.0/dratetia/rapporti/{idRapporto}/transazioni/{idTransazione}")
    Observable<ConfermaDrateTiaResponse> conferma (
        @Path("idRapporto") String idRapporto,
        @Path("idTransazione") String idTransazione,
        @Body ConfermaDrateTiaRequest request
    );

    @GET("/v1.0/dratetia/{identificativoPagamento}/quietanza")
    Observable<QuietanzaResponse> quietanza(@Path("identificativoPagamento") String identificativoPagamento);

    /**
     * This is the only path outside /dratetia, and it is on v2.0.
     */
    @GET("/v2.0/utente/bonifici/nazioni")
    Observable<NazioniResponse> recuperaNazioni();

    /**
     * regioni and tipiveicolo take no parameters, so every call requests the same resource.
     */
    @GET("/v1.0/dratetia/regioni")
    Observable<RegioniResponse> recuperaRegioni();

    @GET("/v1.0/dratetia/tipiveicolo")
    Observable<TipiVeicoloResponse> recuperaTipiVeicolo();

    /**
     * idRapporto is a String here, while the symerix verify endpoint takes an int for the same
     * segment.
     */
    @POST("/v1.0/dratetia/rapporti/{idRapporto}/transazioni")
    Observable<VerificaDrateTiaResponse> verifica(@Path ("idRapporto") String idRapporto, @Body VerificaDrateTiaRequest request);

}
