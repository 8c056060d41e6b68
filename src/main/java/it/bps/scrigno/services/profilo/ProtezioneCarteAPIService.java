/*
 * Puts two Retrofit interfaces, IProtezioneCarteAPI and ITipoAutenticazioneAPI, behind one class.
 * The injected constructor asks the RestAdapter for an implementation of each and keeps both. Each
 * method then forwards its arguments to a single interface call and returns that Observable
 * unchanged. Geoblocco and limiti operativi each offer the same three calls: a read by card
 * number, a verify with a request body, and an execute with a request body and a key.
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
import it.bps.scrigno.services.dispositive.ITipoAutenticazioneAPI;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

public class ProtezioneCarteAPIService extends ApiClientHolder {

    private IProtezioneCarteAPI protezioneCarteAPI;
    private ITipoAutenticazioneAPI tipoAutenticazioneAPI;

    /**
     * Leaves both interface fields null, so any call method on an instance built this way throws
     * NullPointerException; only the injected constructor sets them.
     */
    public ProtezioneCarteAPIService() {
    }

    @Inject
    public ProtezioneCarteAPIService(RestAdapter adapter) {

        super(adapter);

        this.protezioneCarteAPI = adapter.create(IProtezioneCarteAPI.class);
        this.tipoAutenticazioneAPI = adapter.create(ITipoAutenticazioneAPI.class);

    }

    public Observable<TipoAutenticazioneResponse> getAuthType(){

        return tipoAutenticazioneAPI.tipoAutenticazione();

    }

    public Observable<GetGeobloccoResponse> getGeobloccoByCardNumber(String numeroDispositivo){

        return protezioneCarteAPI.getGeobloccoByCardnumber(numeroDispositivo);

    }

    public Observable<VerificaGeobloccoResponse> verifyGeoblocco(VerificaGeobloccoRequest verificaGeobloccoRequest, String numeroDispositivo){

        // The interface takes the card number first and the body last, the reverse of this
        // method's parameter order; keep the swap in step if either signature changes.
        return protezioneCarteAPI.postGeobloccoByCardnumber(numeroDispositivo, verificaGeobloccoRequest);

    }

    public Observable<Object> executeGeoblocco(ExecuteGeobloccoRequest executeGeobloccoRequest, String numeroDispositivo, String chiave){

        // The key goes between the card number and the body; ProtezioneCarteManager passes its
        // bearerToken argument here as chiave.
        return protezioneCarteAPI.putGeobloccoByCardnumber(numeroDispositivo, chiave, executeGeobloccoRequest);

    }

    public Observable<GetLimitiOperativiResponse> getLimitiOperativiByCardNumber(String numeroDispositivo){

        return protezioneCarteAPI.getLimitiOperativiByCardNumber(numeroDispositivo);

    }

    public Observable<VerificaLimitiOperativiResponse> verifyLimitiOperativi(VerificaLimitiOperativiRequest verificaLimitiOperativiRequest, String numeroDispositivo){

        return protezioneCarteAPI.postLimitiOperativiByCardnumber(numeroDispositivo, verificaLimitiOperativiRequest);

    }

    public Observable<Object> executeLimitiOperativi(ExecuteLimitiOperativiRequest executeLimitiOperativiRequest, String numeroDispositivo, String chiave){

        return protezioneCarteAPI.putLimitiOperativiByCardnumber(numeroDispositivo, chiave, executeLimitiOperativiRequest);

    }

}
