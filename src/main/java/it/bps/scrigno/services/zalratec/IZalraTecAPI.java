/*
 * Declares the three Retrofit calls of the zalratec endpoints. GET reads a card's status. POST
 * starts a transaction check and answers with an idTransazione. PUT confirms the transaction whose
 * id sits in its path. ZalraTecAPIService builds the implementation.
 */
package it.bps.scrigno.services.zalratec;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface IZalraTecAPI {

    @GET("/v1.0/utente/zalratec/{numeroCarta}")
    Observable<VerificaStatoResponse> verificaStato(
            @Path("numeroCarta")
            String numeroCarta,
            @Query("tipoCarta")
            String tipoCarta
    );

    @POST("/v1.0/utente/zalratec/update/transazioni")
    Observable<VerificaTransazioneResponse> verificaOTP(
            @Body
            VerificaTransazioneRequest request
    );


    @PUT("/v1.0/utente/zalratec/update/transazioni/{idTransazione}")
    Observable<ConfermaTransazioneResponse> confermaOTP(
            @Path("idTransazione") String idTransazione,
            @Body
            ConfermaTransazioneRequest request
    );

}
