/*
 * A single Retrofit GET call returning the user's authentication setup; being a functional
 * interface, it can also be supplied as a lambda.
 */
package it.bps.scrigno.services.dispositive;

import retrofit.http.GET;

import rx.Observable;

@FunctionalInterface
public interface ITipoAutenticazioneAPI {

    String VERSION = "v1.0";

    String tipoAutenticazione = "/" + VERSION + "/utente/autenticazione";

    @GET(tipoAutenticazione)
    Observable<TipoAutenticazioneResponse> tipoAutenticazione();

}
