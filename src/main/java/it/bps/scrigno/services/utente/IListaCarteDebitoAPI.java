/*
 * Retrofit GET endpoint on /v4.0/utente/cartedebito whose body becomes a ListaCarteDebitoResponse;
 * the boolean is sent as the carte_bloccabili query parameter.
 */
package it.bps.scrigno.services.utente;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

@FunctionalInterface
public interface IListaCarteDebitoAPI {

    @GET("/v4.0/utente/cartedebito")
    Observable<ListaCarteDebitoResponse> getListaCarteDebito(@Query("carte_bloccabili") boolean carteBloccabili);

}
