/*
 * Declares the Retrofit endpoints for login: a credential login that always sends the codiceCanale
 * header, a POST and a PUT on the same loginforte path, and a session check. Each call returns an
 * RxJava Observable, so no request is sent until something subscribes.
 */
package it.bps.scrigno.services.login;

import it.bps.scrigno.entities.AutenticazioneLoginForte;
import it.bps.scrigno.entities.AutenticazioneLoginForteRequest;
import it.bps.scrigno.entities.ConfermaBlocco;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;

import rx.Observable;

public interface ILoginAPI {

    @Headers("codiceCanale:MBN") @POST("/v1.0/login") Observable<LoginResponse> login(@Body NewLoginRequest request);

    @POST("/v1.0/utente/loginforte") Observable<AutenticazioneLoginForte> verificaLoginForte(@Body
            AutenticazioneLoginForteRequest request);

    @PUT("/v1.0/utente/loginforte") Observable<LoginForteResponse> effettuaLoginForte(@Body ConfermaBlocco request);

    /**
     * The reply is typed as Object, so callers learn only success or failure from the stream.
     */
    @GET("/v1.0/utente/sessione") Observable<Object> verificaSessione();
}
