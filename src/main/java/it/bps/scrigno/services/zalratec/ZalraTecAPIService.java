/*
 * Builds Retrofit implementations of IZalraTecAPI and ITipoAutenticazioneAPI from one injected
 * RestAdapter, so both share its base URL and settings. Each method returns the interface's
 * Observable as it is. Retrofit sends nothing until that Observable is subscribed.
 */
package it.bps.scrigno.services.zalratec;

import it.bps.scrigno.services.dispositive.ITipoAutenticazioneAPI;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

public class ZalraTecAPIService extends ApiClientHolder {

    private IZalraTecAPI zalraTecAPI;
    private ITipoAutenticazioneAPI tipoAutenticazioneAPI;

    @Inject
    public ZalraTecAPIService(RestAdapter adapter) {
        super(adapter);
        zalraTecAPI = adapter.create(IZalraTecAPI.class);
        tipoAutenticazioneAPI = adapter.create(ITipoAutenticazioneAPI.class);
    }

    /**
     * Takes the request first and the id second, then hands them to confermaOTP in the reverse
     * order that interface expects.
     */
    public Observable<ConfermaTransazioneResponse> confermaTransazione(ConfermaTransazioneRequest request, String IdTransazione) {
        return zalraTecAPI.confermaOTP(IdTransazione, request);
    }

    public Observable<TipoAutenticazioneResponse> getAuthType() {
        return tipoAutenticazioneAPI.tipoAutenticazione();
    }

    /**
     * tipoRichiesta is sent as the tipoCarta query parameter.
     */
    public Observable<VerificaStatoResponse> verificaStato(String numeroCarta, String tipoRichiesta) {
        return zalraTecAPI.verificaStato(numeroCarta, tipoRichiesta);
    }

    public Observable<VerificaTransazioneResponse> verificaTransazione(VerificaTransazioneRequest request) {
        return zalraTecAPI.verificaOTP(request);
    }

}
