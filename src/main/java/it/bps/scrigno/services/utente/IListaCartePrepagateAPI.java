/*
 * Retrofit GET endpoint on /v1.0/utente/prepagate whose body becomes a
 * ListaCartePrepagateResponse; the boolean is sent as the carte_bloccabili query parameter.
 */
package it.bps.scrigno.services.utente;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

@FunctionalInterface
public interface IListaCartePrepagateAPI {

    @GET("/v1.0/utente/prepagate")
    Observable<ListaCartePrepagateResponse> getListaCartePrepagate(@Query("carte_bloccabili") boolean carteBloccabili);

}
