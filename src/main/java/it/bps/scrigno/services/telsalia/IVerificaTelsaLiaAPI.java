/*
 * Declares the Retrofit POST to the transactions path, which sends a VerificaTelsaLiaRequest as
 * the body and emits a VerificaDispositivaChoiceResponse. TelsaLiaAPIService.verificaTelsaLia uses
 * it.
 */
package it.bps.scrigno.services.telsalia;

import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

/**
 * IVerificaTelsaLiaAPI.java
 * Retrofit API declaration for make sure {@link IVerificaTelsaLiaAPI#verificaTelsaLia(VerificaTelsaLiaRequest)}
 */
@FunctionalInterface
public interface IVerificaTelsaLiaAPI {

    @POST("/v1.0/utente/ricarichetelefoniche/transazioni")
    Observable<VerificaDispositivaChoiceResponse> verificaTelsaLia(final @Body VerificaTelsaLiaRequest verificaTelsaLiaRequest);

}
