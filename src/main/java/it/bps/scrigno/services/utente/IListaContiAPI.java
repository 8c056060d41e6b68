/*
 * Single-method Retrofit GET endpoint whose response body is converted into a ListaContiResponse.
 */
package it.bps.scrigno.services.utente;

import retrofit.http.GET;

import rx.Observable;

@FunctionalInterface
public interface IListaContiAPI {

    @GET("/v1.0/utente/conti")
    public Observable<ListaContiResponse> getListaConti();

}
