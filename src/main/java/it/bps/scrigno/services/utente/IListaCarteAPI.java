/*
 * Retrofit GET endpoint on /v2.0/utente/carteconto whose body becomes a ListaCarteResponse; the
 * boolean is sent as the carte_bloccabili query parameter.
 */
package it.bps.scrigno.services.utente;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

@FunctionalInterface
public interface IListaCarteAPI {

    @GET("/v2.0/utente/carteconto")
    Observable<ListaCarteResponse> getListaCarte(@Query("carte_bloccabili") boolean carteBloccabili);

}
