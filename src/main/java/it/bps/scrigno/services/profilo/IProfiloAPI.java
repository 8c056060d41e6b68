/*
 * Retrofit interface for profile calls: limits for one relationship, the contact profile, and the
 * light-strong login flow.
 */
package it.bps.scrigno.services.profilo;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;

import java.util.ArrayList;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface IProfiloAPI {

    /**
     * Shares the /utente/login/transazioni path with the POST below, adding the transaction id,
     * and returns the same response type as that POST.
     */
    @PUT("/v1.0/utente/login/transazioni/{idTransazione}")
    Observable<VerificaDispositivaChoiceResponse> effettuaLightStrongAutenticazione(@Path("idTransazione") String idTransazione, @Body ConfermaBlocco cb);

    @GET("/v1.0/utente/rapporti/{idRapporto}/massimali")
    Observable<ArrayList<Massimali>> getMassimali(@Path("idRapporto") String idRapporto);

    @GET("/v1.0/utente/profilo")
    Observable<ProfiloResponse> getRecapitiProfilo(@Query("soloRecapitiAttivi") boolean soloRecapitiAttivi);

    /**
     * The fields query limits the reply; ProfiloAPIService always passes tipoAutenticazione, the
     * only field LightStrongResponse holds.
     */
    @GET("/v1.0/utente/login")
    Observable<LightStrongResponse> lightStrongAutenticazione(@Query("fields") String fields); //tipoAutenticazione

    @POST("/v1.0/utente/login/transazioni")
    Observable<VerificaDispositivaChoiceResponse> verificaLightStrongAutenticazione(@Body VerificaLoginRequest request);

}
