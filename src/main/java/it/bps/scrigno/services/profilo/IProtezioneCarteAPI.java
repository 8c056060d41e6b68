/*
 * Retrofit interface for two card protections, geoblocco and limiti operativi, each with the same
 * three calls keyed by card number. GET reads the current setting, POST to transazioni sends a
 * verify request and returns a response, and PUT to transazioni/{idTransazione} sends the execute
 * request.
 */
package it.bps.scrigno.services.profilo;

import it.bps.scrigno.entities.geoblocco.ExecuteGeobloccoRequest;
import it.bps.scrigno.entities.geoblocco.GetGeobloccoResponse;
import it.bps.scrigno.entities.geoblocco.VerificaGeobloccoRequest;
import it.bps.scrigno.entities.geoblocco.VerificaGeobloccoResponse;
import it.bps.scrigno.entities.limitioperativi.ExecuteLimitiOperativiRequest;
import it.bps.scrigno.entities.limitioperativi.GetLimitiOperativiResponse;
import it.bps.scrigno.entities.limitioperativi.VerificaLimitiOperativiRequest;
import it.bps.scrigno.entities.limitioperativi.VerificaLimitiOperativiResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

public interface IProtezioneCarteAPI {

    @GET("/v1.0/utente/geoblocco/{numeroCarta}")
    Observable<GetGeobloccoResponse> getGeobloccoByCardnumber(@Path("numeroCarta") String numerocarta);

    @GET("/v1.0/utente/limitioperativi/{numeroCarta}")
    Observable<GetLimitiOperativiResponse> getLimitiOperativiByCardNumber(@Path("numeroCarta") String numeroCarta);

    /**
     * The card number goes into the URL path, so Retrofit URL-encodes it there.
     */
    @POST("/v1.0/utente/geoblocco/{numeroCarta}/transazioni")
    Observable<VerificaGeobloccoResponse> postGeobloccoByCardnumber(@Path("numeroCarta") String numeroCarta, @Body VerificaGeobloccoRequest request);

    @POST("/v1.0/utente/limitioperativi/{numeroCarta}/transazioni")
    Observable<VerificaLimitiOperativiResponse> postLimitiOperativiByCardnumber(@Path("numeroCarta") String numeroCarta, @Body VerificaLimitiOperativiRequest request);

    /**
     * The idTransazione path value comes from the caller; PUT replies are read as plain Object, so
     * Gson yields a generic structure that callers must inspect by hand.
     */
    @PUT("/v1.0/utente/geoblocco/{numeroCarta}/transazioni/{idTransazione}")
    Observable<Object> putGeobloccoByCardnumber(@Path("numeroCarta") String numeroCarta, @Path("idTransazione") String id_transizione, @Body ExecuteGeobloccoRequest request);

    @PUT("/v1.0/utente/limitioperativi/{numeroCarta}/transazioni/{idTransazione}")
    Observable<Object> putLimitiOperativiByCardnumber(@Path("numeroCarta") String numeroCarta, @Path("idTransazione") String id_transizione, @Body ExecuteLimitiOperativiRequest request);

}
