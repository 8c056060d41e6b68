/*
 * Declares the Retrofit endpoints for two account operations, three reads of the /v2.0 account
 * list, and reading and writing the preferred language. Retrofit builds the implementation from
 * these annotations. Each method returns an RxJava Observable that performs its HTTP call only
 * when subscribed.
 */
package it.bps.scrigno.services.impostazioni;

import it.bps.scrigno.entities.impostazioni.DefaultAccountTransactionRequest;
import it.bps.scrigno.entities.impostazioni.DefaultAccountVerifyRequest;
import it.bps.scrigno.entities.impostazioni.DefaultAccountVerifyResponse;
import it.bps.scrigno.entities.impostazioni.LinguaPreferita;
import it.bps.scrigno.entities.impostazioni.Rapporto;

import java.util.ArrayList;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface IImpostazioniAPI {

    @POST("/v1.0/utente/rapporti/{idRapporto}/transazioni")
    Observable<DefaultAccountVerifyResponse> openTransaction(@Path("idRapporto")String idRapporto,
                                                             @Body DefaultAccountVerifyRequest request);

    /**
     * Takes the account id and a transaction id as path keys, so the transaction sits under the
     * same transazioni resource that openTransaction posts to. The untyped Object result means the
     * response body is not mapped to a model.
     */
    @PUT("/v1.0/utente/rapporti/{idRapporto}/transazioni/{idTransazione}")
    Observable<Object> executeTransaction(@Path("idRapporto") String idRapporto,
                                           @Path("idTransazione") String idTransazione,
                                           @Body DefaultAccountTransactionRequest request);

    @GET("/v2.0/utente/rapporti")
    Observable<ArrayList<Rapporto>> rapportiPreferibiliFull();

    /**
     * Uses the same path as the other two list reads, but only this variant adds the
     * tipoOperativita query parameter.
     */
    @GET("/v2.0/utente/rapporti")
    Observable<ArrayList<Rapporto>> rapportiPreferibiliMassimali(@Query("tipoOperativita") String tipoOperativita);

    @GET("/v2.0/utente/rapporti")
    Observable<ArrayList<Rapporto>> rapportiPreferibili();

    @GET("/v2.0/utente/lingua")
    Observable<LinguaPreferita> linguaPreferita();

    @PUT("/v2.0/utente/lingua")
    Observable<Object> setLinguaPreferita(@Body LinguaPreferita body);
}
