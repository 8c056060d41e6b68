/*
 * Passes each fingerprint call to FingerprintAPIService with arguments and results unchanged:
 * confirming a token, fetching the authentication type, and requesting a token. The Observables
 * are returned as they are, so subscription and error handling are left to the caller.
 */
package it.bps.scrigno.services.fingerprint;

import it.bps.scrigno.entities.AutenticazioneLoginForte;
import it.bps.scrigno.entities.impostazioni.DefaultAccountVerifyRequest;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

public class FingerprintManager extends Placeholder {

    private FingerprintAPIService fingerprintAPIService;

    @Inject
    public FingerprintManager(FingerprintAPIService fingerprintAPIService) {
        this.fingerprintAPIService = fingerprintAPIService;
    }

    public Observable<TokenAutenticazioneFingerprintResponse> confermaToken(CodiceConfermaFingerprintRequest body){
        return fingerprintAPIService.confermaToken(body);
    }

    public Observable<TipoAutenticazioneResponse> getAuthType() {
        return fingerprintAPIService.getAuthType();
    }


    /**
     * Despite the verify name, this reaches the POST that requests a token.
     */
    public Observable<AutenticazioneLoginForte> verificaToken(DefaultAccountVerifyRequest body) {
        return fingerprintAPIService.verificaToken(body);
    }
}
