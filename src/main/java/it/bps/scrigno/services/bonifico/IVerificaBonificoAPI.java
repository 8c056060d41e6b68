/*
 * Declares the Retrofit 1 endpoints used before a transfer is paid. Parameterless GETs fetch
 * countries, ordinary and instant causals, currency causals and the accounts listed under the
 * transfer path; POSTs check a transfer request, and each method yields an Observable of the
 * parsed response. The verification POSTs target an account's transazioni collection, whose single
 * items the PUT endpoints of IPagamentoBonificoAPI address by transaction id. Paths mix API
 * versions from 1.0 to 4.0, so each method's version must stay as written.
 */
package it.bps.scrigno.services.bonifico;

import it.bps.scrigno.entities.bonifico.CausaliIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.CausaliOrdinarioResponse;
import it.bps.scrigno.entities.bonifico.CausaliValutarieBonificoResponse;
import it.bps.scrigno.entities.bonifico.NazioniResponse;
import it.bps.scrigno.entities.bonifico.RapportiBonificoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoRequest;
import it.bps.scrigno.entities.bonifico.VerificaBonificoResponse;
import it.bps.scrigno.entities.bonifico.VerificaFattibilitaBonificoRequest;
import it.bps.scrigno.entities.bonifico.VerificaFattibilitaBonificoResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface IVerificaBonificoAPI {
    @GET("/v2.0/utente/bonifici/nazioni")
    Observable<NazioniResponse> recuperaNazioni();
    @GET("/v2.0/utente/bonifici/causali")
    Observable<CausaliOrdinarioResponse> recuperaCausaliOrdinario();
    @GET("/v1.0/utente/bonificoistantaneo/causali")
    Observable<CausaliIstantaneoResponse> recuperaCausaliIstantaneo();
    @GET("/v1.0/utente/bonifici/causalivalutarie")
    Observable<CausaliValutarieBonificoResponse> recuperaCausaleValutaria();
    /**
     * Accounts come from a v1.0 path, even though the ordinary causals and countries above use
     * v2.0.
     */
    @GET("/v1.0/utente/bonifici/rapporti")
    Observable<RapportiBonificoResponse> recuperaRapporti();
    /**
     * Ordinary verification is on version 4.0 and instant verification below is on 2.0; both send
     * the same VerificaBonificoRequest body and differ only in path and response type.
     */
    @POST("/v4.0/utente/bonifici/rapporti/{id_rapporto}/transazioni")
    Observable<VerificaBonificoResponse> verificaBonifico(@Path("id_rapporto") String idRapporto, @Body VerificaBonificoRequest request);
    @POST("/v2.0/utente/bonificoistantaneo/rapporti/{id_rapporto}/transazioni")
    Observable<VerificaBonificoIstantaneoResponse> verificaBonificoIstantaneo(@Path("id_rapporto") String idRapporto, @Body VerificaBonificoRequest request);
    /**
     * No account in the path: the whole feasibility query is in the request body.
     */
    @POST("/v1.0/utente/bonifici/stato-pagabilita")
    Observable<VerificaFattibilitaBonificoResponse> verificaFattibilita(@Body VerificaFattibilitaBonificoRequest verificaFattibilitaBonificoRequest);
}
