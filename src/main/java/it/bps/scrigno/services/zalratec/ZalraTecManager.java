/*
 * Offers the four operations of ZalraTecAPIService through the service injected at construction.
 * It keeps no other state and adds no threading or error handling, so each Observable behaves
 * exactly as the service returned it.
 */
package it.bps.scrigno.services.zalratec;

import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import javax.inject.Inject;

import rx.Observable;

/**
 * Unlike ZalronexAtmManager, it does not extend BaseManager. Every method passes its arguments to
 * ZalraTecAPIService unchanged.
 */
public class ZalraTecManager {

    /**
     * Set once in the constructor and private, unlike the public field of ZalronexAtmManager.
     */
    private ZalraTecAPIService zalraTecAPIService;

    @Inject
    public ZalraTecManager(ZalraTecAPIService mfService) {
        zalraTecAPIService = mfService;
    }

    /**
     * Keeps the service's argument order: request first, then id.
     */
    public Observable<ConfermaTransazioneResponse> confermaTransazione(ConfermaTransazioneRequest request, String IdTransazione) {
        return zalraTecAPIService.confermaTransazione(request, IdTransazione);
    }

    public Observable<TipoAutenticazioneResponse> getAuthType() {
        return zalraTecAPIService.getAuthType();
    }

    public Observable<VerificaStatoResponse> verificaStato(String numeroCarta, String tipoRichiesta) {
        return zalraTecAPIService.verificaStato(numeroCarta, tipoRichiesta);
    }

    public Observable<VerificaTransazioneResponse> verificaTransazione(VerificaTransazioneRequest request) {
        return zalraTecAPIService.verificaTransazione(request);
    }

}
