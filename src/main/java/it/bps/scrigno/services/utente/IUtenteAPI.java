/*
 * Retrofit interface for the remaining user endpoints under /utente, spread over API versions v1.0
 * to v3.0. Each method returns an RxJava Observable of the converted reply body.
 */
package it.bps.scrigno.services.utente;

import it.bps.scrigno.entities.campagne.InformativeResponse;
import it.bps.scrigno.entities.impostazioni.LinguaPreferita;
import it.bps.scrigno.entities.servizi.DataFestiva;
import it.bps.scrigno.network.dto.utente.sospensione.SospensioneResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

public interface IUtenteAPI {

    @GET("/v1.0/utente/bloccocarte")
    Observable<BloccoCarteVisibilityResponse> getBloccoCarte();

    /**
     * The sorgente argument fills the {sorgente} path segment; UtenteAPIService always passes
     * POST_LOGIN.
     */
    @GET("/v1.0/utente/informative/{sorgente}")
    public Observable<InformativeResponse> getInformative(@Path("sorgente") String sorgente);

    @GET("/v1.0/utente")
    public Observable<UtenteResponse> getUtente();

    @GET("/v2.0/utente/lingua")
    public Observable<LinguaPreferita> linguaPreferita();

    /**
     * The year travels as a string in the {anno} path segment, not as a query parameter.
     */
    @GET("/v3.0/utente/listaDateFestive/{anno}")
    Observable<DataFestiva> recuperaListaDateFestive(@Path("anno") String anno);

    /**
     * The LinguaPreferita goes out as the PUT request body; the reply is typed only as Object, so
     * callers get no typed result.
     */
    @PUT("/v2.0/utente/lingua")
    public Observable<Object> setLinguaPreferita(@Body LinguaPreferita linguaPreferita);

    @GET("/v3.0/utente/verificaSospensione/{servizio}")
    public Observable<SospensioneResponse> verificaSospensione(@Path("servizio") String servizio);

}
