/*
 * Retrofit interface declaring six card-block endpoints. For each of carteconto, cartedebito and
 * prepagate there is a POST to .../transazioni-blocchi that submits a VerificaBloccoCarteRequest
 * and a PUT to .../transazioni-blocchi/{idTransazione} that sends a ConfermaBlocco. The
 * cartedebito paths use v4.0 and the others use v1.0.
 */
package it.bps.scrigno.services.bloccocarte;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

public interface IBloccoCarteAPI {

    /**
     * Both values fill path segments. For example, iban "X" and idTransazione "7" give
     * /v1.0/utente/carteconto/X/transazioni-blocchi/7.
     */
    @PUT("/v1.0/utente/carteconto/{iban}/transazioni-blocchi/{idTransazione}")
    Observable<BloccoCarteResponse> effettuaBloccoCartaConto(@Path("iban") String iban, @Path("idTransazione") String idTransazione, @Body ConfermaBlocco confermaBlocco);

    @PUT("/v4.0/utente/cartedebito/{iban}/transazioni-blocchi/{idTransazione}")
    Observable<BloccoCarteResponse> effettuaBloccoCartaDebito(@Path("iban") String iban, @Path("idTransazione") String idTransazione, @Body ConfermaBlocco confermaBlocco);

    @PUT("/v1.0/utente/prepagate/{iban}/transazioni-blocchi/{idTransazione}")
    Observable<BloccoCarteResponse> effettuaBloccoCartaPrepagata(@Path("iban") String iban, @Path("idTransazione") String idTransazione, @Body ConfermaBlocco confermaBlocco);

    /**
     * The numeroCarta parameter is bound to the {iban} placeholder, so the card number becomes
     * that path segment.
     */
    @POST("/v1.0/utente/carteconto/{iban}/transazioni-blocchi")
    Observable<VerificaDispositivaChoiceResponse> verificaCartaConto(@Path("iban")String numeroCarta, @Body VerificaBloccoCarteRequest request);

    @POST("/v4.0/utente/cartedebito/{iban}/transazioni-blocchi")
    Observable<VerificaDispositivaChoiceResponse> verificaCartaDebito(@Path("iban")String numeroCarta,@Body VerificaBloccoCarteRequest request);

    @POST("/v1.0/utente/prepagate/{iban}/transazioni-blocchi")
    Observable<VerificaDispositivaChoiceResponse> verificaCartaPrepagata(@Path("iban")String numeroCarta,@Body VerificaBloccoCarteRequest request);
}
