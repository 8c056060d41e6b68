/*
 * Declares the Retrofit 1 endpoints for confirming transfers and fetching their receipts; a
 * RestAdapter turns the interface into an implementation whose methods make the HTTP call and emit
 * the parsed response through an Observable. The PUT methods send the ConfermaBlocco as the
 * serialized body to a transaction addressed by account id and transaction id. The GET methods
 * fetch a QuietanzaResponse by transfer id. Ordinary transfers use version 2.0 paths, instant and
 * treasury ones version 1.0.
 */
package it.bps.scrigno.services.bonifico;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.bonifico.PagamentoBonificoIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.PagamentoBonificoResponse;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

public interface IPagamentoBonificoAPI {
    @PUT("/v2.0/utente/bonifici/rapporti/{idRapporto}/transazioni/{idTransazione}")
    Observable<PagamentoBonificoResponse> pagamentoBonifico(@Path("idRapporto") String idRapporto, @Path("idTransazione") String idTransazione, @Body ConfermaBlocco blocco);

    @GET("/v2.0/utente/bonifici/{idBonifico}/quietanza")
    public Observable<QuietanzaResponse> recuperaPDF(@Path("idBonifico") String idBonifico);

    /**
     * Same transaction address shape as pagamentoBonifico, but under the instant-transfer prefix
     * with id_rapporto and id_transazione as placeholder names.
     */
    @PUT("/v1.0/utente/bonificoistantaneo/rapporti/{id_rapporto}/transazioni/{id_transazione}")
    Observable<PagamentoBonificoIstantaneoResponse> pagamentoBonificoIstantaneo(@Path("id_rapporto") String idRapporto, @Path("id_transazione") String idTransazione, @Body ConfermaBlocco blocco);

    @GET("/v1.0/utente/bonificoistantaneo/{idBonifico}/quietanza")
    public Observable<QuietanzaResponse> recuperaPDFBonificoIstantaneo(@Path("idBonifico") String idBonifico);

    /**
     * Treasury transfers have only a receipt endpoint in this interface, with no matching payment
     * method.
     */
    @GET("/v1.0/utente/bonificotesoreria/{idBonifico}/quietanza")
    public Observable<QuietanzaResponse> recuperaPDFBonificoTesoreria(@Path("idBonifico") String idBonifico);
}
