/*
 * Sits in front of ProtezioneCarteAPIService and forwards each call with the same arguments in the
 * same order, returning the service's Observable as is. It holds no state beyond the service
 * reference supplied at construction and adds no retry, threading or error handling of its own.
 * Geoblocco and limiti operativi each offer a read by card number, a verify with a request, and an
 * execute with a request plus a bearer token.
 */
package it.bps.scrigno.services.profilo;

import it.bps.scrigno.entities.geoblocco.ExecuteGeobloccoRequest;
import it.bps.scrigno.entities.geoblocco.GetGeobloccoResponse;
import it.bps.scrigno.entities.geoblocco.VerificaGeobloccoRequest;
import it.bps.scrigno.entities.geoblocco.VerificaGeobloccoResponse;
import it.bps.scrigno.entities.limitioperativi.ExecuteLimitiOperativiRequest;
import it.bps.scrigno.entities.limitioperativi.GetLimitiOperativiResponse;
import it.bps.scrigno.entities.limitioperativi.VerificaLimitiOperativiRequest;
import it.bps.scrigno.entities.limitioperativi.VerificaLimitiOperativiResponse;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

public class ProtezioneCarteManager extends Placeholder {

    private ProtezioneCarteAPIService protezioneCarteAPIService;

    @Inject
    public ProtezioneCarteManager(ProtezioneCarteAPIService protezioneCarteAPIService) {

        // The service comes only from this constructor; a null argument is stored as is and fails
        // on the first call.
        this.protezioneCarteAPIService = protezioneCarteAPIService;

    }

    public Observable<TipoAutenticazioneResponse> getAuthType(){

        return protezioneCarteAPIService.getAuthType();

    }

    public Observable<GetGeobloccoResponse> getGeobloccoByCardNumber(String numeroDispositivo){

        return protezioneCarteAPIService.getGeobloccoByCardNumber(numeroDispositivo);

    }

    public Observable<VerificaGeobloccoResponse> verifyGeoblocco(VerificaGeobloccoRequest verificaGeobloccoRequest, String numeroDispositivo){

        return protezioneCarteAPIService.verifyGeoblocco(verificaGeobloccoRequest, numeroDispositivo);

    }

    /**
     * bearerToken becomes the service's chiave argument, which the interface receives between the
     * card number and the request body.
     */
    public Observable<Object> executeGeoblocco(ExecuteGeobloccoRequest executeGeobloccoRequest, String numeroDispositivo, String bearerToken){

        return protezioneCarteAPIService.executeGeoblocco(executeGeobloccoRequest, numeroDispositivo, bearerToken);

    }

    public Observable<GetLimitiOperativiResponse> getLimitiOperativiByCardNumber(String numeroDispositivo){

        return protezioneCarteAPIService.getLimitiOperativiByCardNumber(numeroDispositivo);

    }

    public Observable<VerificaLimitiOperativiResponse> verifyLimitiOperativi(VerificaLimitiOperativiRequest verificaLimitiOperativiRequest, String numeroDispositivo){

        return protezioneCarteAPIService.verifyLimitiOperativi(verificaLimitiOperativiRequest, numeroDispositivo);

    }

    /**
     * Takes the same token path as executeGeoblocco. The resulting Observable is typed Object, so
     * callers get no typed body from the execute calls.
     */
    public Observable<Object> executeLimitiOperativi(ExecuteLimitiOperativiRequest executeLimitiOperativiRequest, String numeroDispositivo, String bearerToken){

        return protezioneCarteAPIService.executeLimitiOperativi(executeLimitiOperativiRequest, numeroDispositivo, bearerToken);

    }

}
