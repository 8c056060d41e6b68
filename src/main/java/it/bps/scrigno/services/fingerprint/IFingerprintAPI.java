/*
 * Retrofit declaration of the fingerprint token endpoint: a PUT carrying the confirmation request
 * with its device id, and a POST carrying a DefaultAccountVerifyRequest, both to the same v1.0
 * path.
 */
package it.bps.scrigno.services.fingerprint;

import it.bps.scrigno.entities.AutenticazioneLoginForte;
import it.bps.scrigno.entities.impostazioni.DefaultAccountVerifyRequest;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.PUT;

import rx.Observable;

public interface IFingerprintAPI {
    @PUT("/v1.0/utente/token-autorizzazione/transazioni")
    Observable<TokenAutenticazioneFingerprintResponse> getToken(@Body CodiceConfermaFingerprintRequest body);

    @POST("/v1.0/utente/token-autorizzazione/transazioni")
    Observable<AutenticazioneLoginForte> richiediToken(@Body DefaultAccountVerifyRequest body);
}
