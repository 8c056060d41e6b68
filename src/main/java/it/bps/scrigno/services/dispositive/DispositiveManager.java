/*
 * Gives the rest of the app one entry point for disposition requests by forwarding every call to
 * the injected DispositiveAPIService and returning its Observable untouched. It adds no caching,
 * mapping or threading. The only differences from the service are a few method names, such as
 * listaElencoDisposizioni, listaRapportiDispositiva and recuperaDettaglioRicaricaPayTv. Exceptions
 * the service throws synchronously, as dettaglioRicaricaCarta does for an unsupported enum value,
 * pass straight through to the caller.
 */
package it.bps.scrigno.services.dispositive;

import it.bps.scrigno.entities.dispositive.DettaglioBollettaResponse;
import it.bps.scrigno.entities.dispositive.DettaglioDrateTiaResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoAgevolazioniResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoEsteroresponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoFinanziamentoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoIstantaneoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoTesorerieResponse;
import it.bps.scrigno.entities.dispositive.DettaglioCbillResponse;
import it.bps.scrigno.entities.dispositive.DettaglioDonazioneBonificoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioF24Response;
import it.bps.scrigno.entities.dispositive.DettaglioGiroContoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioJiffyResponse;
import it.bps.scrigno.entities.dispositive.DettaglioPagamentoSpontaneoResponse;
import it.bps.scrigno.entities.dispositive.DettaglioPagamentoUtenzaResponse;
import it.bps.scrigno.entities.dispositive.DettaglioGarteVoModello1Response;
import it.bps.scrigno.entities.dispositive.DettaglioGarteVoModello3Response;
import it.bps.scrigno.entities.dispositive.DettaglioRavResponse;
import it.bps.scrigno.entities.dispositive.DettaglioSolsaVanResponse;
import it.bps.scrigno.entities.dispositive.DettaglioRicaricaPayTvResponse;
import it.bps.scrigno.entities.dispositive.DettaglioTelsaLiaResponse;
import it.bps.scrigno.entities.dispositive.DettaglioVetrinaMondadoriResponse;
import it.bps.scrigno.entities.dispositive.DettaglioVetrinaSkilloResponse;
import it.bps.scrigno.entities.dispositive.DettaglioVetrinaSpeekS1Response;
import it.bps.scrigno.entities.dispositive.DettaglioVetrinaSpeekS2Response;
import it.bps.scrigno.entities.dispositive.RipetiTelsaLiaResponse;
import it.bps.scrigno.entities.enumeration.Dispositive;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

public class DispositiveManager extends Placeholder {

    /**
     * Public and not final, so other code can replace the service after construction. Each method
     * reads this field at call time, so a replacement takes effect on the next call, and a null
     * value makes every method throw NullPointerException.
     */
    public DispositiveAPIService dispositiveAPIService;

    /**
     * Dagger injects the service, through DispositiveManager_Factory among others; no check
     * rejects a null argument.
     */
    @Inject
    public DispositiveManager(final DispositiveAPIService dispositiveAPIService) {
        this.dispositiveAPIService = dispositiveAPIService;
    }

    /**
     * Passes periodo and ibanRapportoAddebito on unchanged, as do the other two-argument detail
     * methods below; no validation happens at this layer either.
     */
    public Observable<DettaglioBollettaResponse> dettaglioBolletta(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.dettaglioBolletta(periodo, ibanRapportoAddebito);
    }

    /**
     * Same pass-through pattern; the service forwards to its own dettaglioDrateTia endpoint
     * method.
     */
    public Observable<DettaglioDrateTiaResponse> dettaglioDrateTia(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.dettaglioDrateTia(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioBonificoResponse> dettaglioBonifico(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.dettaglioBonifico(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioBonificoAgevolazioniResponse> dettaglioBonificoAgevolazioni(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.dettaglioBonificoAgevolazioni(periodo, ibanRapportoAddebito);
    }

    /**
     * Takes only the IBAN, matching the service method's single parameter.
     */
    public Observable<DettaglioBonificoIstantaneoResponse> dettaglioBonificoIstantaneo(final String ibanRapportoAddebito) {
        return dispositiveAPIService.dettaglioBonificoIstantaneo(ibanRapportoAddebito);
    }

    public Observable<DettaglioCbillResponse> dettaglioCbill(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.dettaglioCbill(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioF24Response> dettaglioF24(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.dettaglioF24(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioGiroContoResponse> dettaglioGiroConto(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.dettaglioGiroConto(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioJiffyResponse> dettaglioJiffy(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.dettaglioJiffy(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioPagamentoSpontaneoResponse> dettaglioPagamentoSpontaneo(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.dettaglioPagamentoSpontaneo(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioPagamentoUtenzaResponse> dettaglioPagamentoUtenza(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.dettaglioPagamentoUtenza(periodo, ibanRapportoAddebito);
    }

    /**
     * Any enum other than RICARICA_CARTA_CONTO or RICARICA_CARTA_PREPAGATA makes the service throw
     * IllegalArgumentException from this call itself, before any Observable is returned, so the
     * error cannot be handled in onError.
     */
    public Observable<DettaglioSolsaVanResponse> dettaglioRicaricaCarta(final Dispositive dispositive, final String idDisposizione) {
        return dispositiveAPIService.dettaglioRicaricaCarta(dispositive, idDisposizione);
    }

    /**
     * Keyed by idDisposizione, with no period or IBAN.
     */
    public Observable<DettaglioTelsaLiaResponse> dettaglioTelsaLia(final String idDisposizione) {
        return dispositiveAPIService.dettaglioTelsaLia(idDisposizione);
    }

    /**
     * Renamed from the service's elencoDisposizioni. The result has already passed through
     * DispositionListMapper inside the service, so subscribers receive ElencoDisposizioniResponse
     * items.
     */
    public Observable<ElencoDisposizioniResponse> listaElencoDisposizioni(final int anno, final int numeroSettimana) {
        return dispositiveAPIService.elencoDisposizioni(anno, numeroSettimana);
    }

    /**
     * Renamed from rapportiDispositive. The service derives the URL path from the enum code, so a
     * null enum or a null code fails there with NullPointerException.
     */
    public Observable<ElencoRapportiAddebito> listaRapportiDispositiva(final Dispositive dispositive) {
        return dispositiveAPIService.rapportiDispositive(dispositive);
    }

    /**
     * Keeps the service's Bonfico spelling in the method name.
     */
    public Observable<DettaglioBonificoTesorerieResponse> recuperaDettaglioBonficoTesorerie(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.recuperaDettaglioBonficoTesorerie(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioBonificoEsteroresponse> recuperaDettaglioBonificoEstero(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.recuperaDettaglioBonificoEstero(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioBonificoFinanziamentoResponse> recuperaDettaglioBonificoFinanziamento(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.recuperaDettaglioBonificoFinanziamento(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioDonazioneBonificoResponse> recuperaDettaglioDonazioneBonifico(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.recuperaDettaglioDonazioneBonifico(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioGarteVoModello1Response> recuperaDettaglioGarteVoModello1(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.recuperaDettaglioGarteVoModello1(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioGarteVoModello3Response> recuperaDettaglioGarteVoModello3(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.recuperaDettaglioGarteVoModello3(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioRavResponse> recuperaDettaglioRav(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.recuperaDettaglioRav(periodo, ibanRapportoAddebito);
    }

    /**
     * Adds Ricarica to the name; the service method it calls is recuperaDettaglioPayTv.
     */
    public Observable<DettaglioRicaricaPayTvResponse> recuperaDettaglioRicaricaPayTv(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.recuperaDettaglioPayTv(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioVetrinaMondadoriResponse> recuperaDettaglioVetrinaMondadori(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.recuperaDettaglioVetrinaMondadori(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioVetrinaSkilloResponse> recuperaDettaglioVetrinaSkillo(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.recuperaDettaglioVetrinaSkillo(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioVetrinaSpeekS1Response> recuperaDettaglioVetrinaSpeekS1(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.recuperaDettaglioVetrinaSpeekS1(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioVetrinaSpeekS2Response> recuperaDettaglioVetrinaSpeekS2(final String periodo, final String ibanRapportoAddebito) {
        return dispositiveAPIService.recuperaDettaglioVetrinaSpeekS2(periodo, ibanRapportoAddebito);
    }

    /**
     * Takes no arguments because the service uses a dedicated endpoint for this account list;
     * recuperaRapportiGarteVo below does the same.
     */
    public Observable<ElencoRapportiAddebito> recuperaRapportiDrateTia() {
        return dispositiveAPIService.recuperaRapportiDrateTia();
    }

    public Observable<ElencoRapportiAddebito> recuperaRapportiGarteVo() {
        return dispositiveAPIService.recuperaRapportiGarteVo();
    }

    /**
     * Forwards idDisposizione for the repeat call and returns the service's Observable as is.
     */
    public Observable<RipetiTelsaLiaResponse> ripetiTelsaLia(final String idDisposizione) {
        return dispositiveAPIService.ripetiTelsaLia(idDisposizione);
    }

    /**
     * Returns the service's authentication-type Observable unchanged.
     */
    public Observable<TipoAutenticazioneResponse> tipoAutenticazione() {
        return dispositiveAPIService.tipoAutenticazione();
    }

}
