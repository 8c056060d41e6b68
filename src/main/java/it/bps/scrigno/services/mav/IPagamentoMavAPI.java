/*
 * Retrofit interface with two calls used by MavAPIService. The first is a PUT that sends a
 * ConfermaBlocco body for one transaction under a rapporto. The second is a GET that fetches a
 * QuietanzaResponse by MAV id.
 */
package it.bps.scrigno.services.mav;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

public interface IPagamentoMavAPI {
    @PUT("/v1.0/utente/mav/rapporti/{idRapporto}/transazioni/{idTransazione}")
    Observable<VerificaMavResponse> pagamentoMav(@Path("idTransazione")String idTransazione, @Path("idRapporto")String idRapporto, @Body ConfermaBlocco verificaMavRequest);

    @GET("/v1.0/utente/mav/{idMav}/quietanza")
    Observable<QuietanzaResponse> recuperaPDF(@Path("idMav") String idMav);
}
