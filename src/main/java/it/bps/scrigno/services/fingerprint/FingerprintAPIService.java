/*
 * Builds two Retrofit interfaces from one injected RestAdapter and exposes the fingerprint token
 * calls and the authentication-type lookup as Observables. confermaToken sends a PUT and
 * verificaToken a POST to the same token-autorizzazione path, so the HTTP method is what tells the
 * two requests apart.
 */
package it.bps.scrigno.services.fingerprint;

import it.bps.scrigno.entities.AutenticazioneLoginForte;
import it.bps.scrigno.entities.impostazioni.DefaultAccountVerifyRequest;
import it.bps.scrigno.services.dispositive.ITipoAutenticazioneAPI;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

public class FingerprintAPIService extends ApiClientHolder {

    private IFingerprintAPI fingerprintAPI;
    /**
     * Interface from the dispositive package; only getAuthType uses it.
     */
    private ITipoAutenticazioneAPI tipoAutenticazioneAPI;

    @Inject
    public FingerprintAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        fingerprintAPI = restAdapter.create(IFingerprintAPI.class);
        tipoAutenticazioneAPI = restAdapter.create(ITipoAutenticazioneAPI.class);
    }

    public Observable<TokenAutenticazioneFingerprintResponse> confermaToken(CodiceConfermaFingerprintRequest body){
        return fingerprintAPI.getToken(body);
    }

    public Observable<TipoAutenticazioneResponse> getAuthType() {
        return tipoAutenticazioneAPI.tipoAutenticazione();
    }

    public Observable<AutenticazioneLoginForte> verificaToken(DefaultAccountVerifyRequest body) {
        return fingerprintAPI.richiediToken(body);
    }
}
