/*
 * Declares the Retrofit PUT that sends a ConfermaBlocco for one phone top-up transaction and emits
 * a PagamentoTelsaLiaResponse.
 */
package it.bps.scrigno.services.telsalia;

import it.bps.scrigno.entities.ConfermaBlocco;

import retrofit.http.Body;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

/**
 * IPagamentoTelsaLiaAPI.java
 * Retrofit API declaration for make sure {@link IPagamentoTelsaLiaAPI#pagamentoTelsaLia(String, ConfermaBlocco)}
 */
@FunctionalInterface
public interface IPagamentoTelsaLiaAPI {

    /**
     * The transaction id fills the {idTransazione} path segment, and the ConfermaBlocco is
     * serialized as the request body.
     */
    @PUT("/v1.0/utente/ricarichetelefoniche/transazioni/{idTransazione}")
    Observable<PagamentoTelsaLiaResponse> pagamentoTelsaLia(@Path("idTransazione") String idTransazione, @Body ConfermaBlocco confermaBlocco);

}
