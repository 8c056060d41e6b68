/*
 * Declares the single Retrofit logout call, a POST with a string body that yields
 * Observable<Void>.
 */
package it.bps.scrigno.services.logout;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

@FunctionalInterface
public interface ILogoutAPI {

     @POST("/v1.0/utente/logout")
     Observable<Void> logout(@Body String body);
}
