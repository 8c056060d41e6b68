/*
 * Retrofit interface with three calls: a GET for the DettaglioMav of one disposizione, a POST
 * carrying a feasibility request body, and a POST to a rapporto's transazioni. That last call
 * returns the same VerificaMavResponse type as the PUT in IPagamentoMavAPI.
 */
package it.bps.scrigno.services.mav;

import it.bps.scrigno.entities.mav.DettaglioMav;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface IVerificaMavAPI {
    @GET("/v1.0/utente/mav/{idDisposizione}")
    Observable<DettaglioMav> getMavDetail(@Path("idDisposizione")String idDisposizione);

    /**
     * There is no path parameter here, so everything the server needs travels in the request body.
     */
    @POST("/v1.0/utente/mav/stato-pagabilita")
    Observable<VerificaFattibilitaMavResponse> verificaFattibilitaMav(@Body VerificaFattibilitaMavRequest verificaFattibilitaMav);

    @POST("/v1.0/utente/mav/rapporti/{idRapporto}/transazioni")
    Observable<VerificaMavResponse> verificaMav(@Path("idRapporto")String idRapporto, @Body VerificaMavRequest verificaMavRequest);
}
