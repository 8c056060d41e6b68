/*
 * Single-method Retrofit GET endpoint whose response body is converted into the ServiziResponse
 * that feature checks read.
 */
package it.bps.scrigno.services.utente;

import retrofit.http.GET;

import rx.Observable;

@FunctionalInterface
public interface IServiziAttiviAPI {

    @GET("/v2.0/utente/servizi")
    public Observable<ServiziResponse> getServizi();

}
