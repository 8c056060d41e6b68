/*
 * Exposes the disposition endpoints as RxJava Observables by handing each call to one of three
 * Retrofit interfaces built from the injected RestAdapter. The constructor creates all three
 * implementations, and setters can swap any of them later. Every public method reads the current
 * field at call time. Most methods pass their arguments through unchanged and return the
 * interface's Observable as is. Three add logic: dettaglioRicaricaCarta picks between two
 * endpoints by enum value, elencoDisposizioni reshapes the raw stream through
 * DispositionListMapper, and rapportiDispositive turns an enum code into a path segment.
 */
package it.bps.scrigno.services.dispositive;

import app.dispositions.DispositionListMapper;
import app.service.ApiClientHolder;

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

import retrofit.RestAdapter;

import rx.Observable;

/**
 * The same RestAdapter goes both to ApiClientHolder and to the three interface implementations
 * created below, so one adapter configuration backs them all.
 */
public class DispositiveAPIService extends ApiClientHolder {

    /**
     * Only tipoAutenticazione reads this implementation.
     */
    private ITipoAutenticazioneAPI tipoAutenticazioneAPI;

    /**
     * Serves the debit-account lists: rapportiDispositive, recuperaRapportiDrateTia and
     * recuperaRapportiGarteVo.
     */
    private IRapportiDispositiveAPI rapportiDispositiveAPI;

    /**
     * Serves every detail, list and repeat call in this class other than the account lists and the
     * authentication type.
     */
    private IElencoDisposizioniAPI elencoDisposizioniAPI;

    /**
     * Dagger supplies the RestAdapter here. Each create call asks Retrofit for an implementation
     * of that interface, so all three fields are non-null once construction ends, unless a setter
     * later stores null.
     */
    @Inject
    public DispositiveAPIService(final RestAdapter restAdapter) {
        super(restAdapter);
        tipoAutenticazioneAPI = restAdapter.create(ITipoAutenticazioneAPI.class);
        rapportiDispositiveAPI = restAdapter.create(IRapportiDispositiveAPI.class);
        elencoDisposizioniAPI = restAdapter.create(IElencoDisposizioniAPI.class);
    }

    /**
     * Forwards periodo and ibanRapportoAddebito unchanged, as most detail methods below do. None
     * of them checks its input, so null or empty values reach the endpoint as given.
     */
    public Observable<DettaglioBollettaResponse> dettaglioBolletta(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioBolletta(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioDrateTiaResponse> dettaglioDrateTia(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioDrateTia(periodo, ibanRapportoAddebito);
    }

    /**
     * The public name drops the Unico suffix that the interface method carries.
     */
    public Observable<DettaglioBonificoResponse> dettaglioBonifico(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioBonificoUnico(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioBonificoAgevolazioniResponse> dettaglioBonificoAgevolazioni(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioBonificoAgevolazioni(periodo, ibanRapportoAddebito);
    }

    /**
     * Unlike its neighbours, this detail call takes only the debit IBAN, with no periodo.
     */
    public Observable<DettaglioBonificoIstantaneoResponse> dettaglioBonificoIstantaneo(final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioBonificoIstantaneo(ibanRapportoAddebito);
    }

    public Observable<DettaglioCbillResponse> dettaglioCbill(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioCbill(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioF24Response> dettaglioF24(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioF24(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioGiroContoResponse> dettaglioGiroConto(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioGiroConto(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioJiffyResponse> dettaglioJiffy(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioJiffy(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioPagamentoSpontaneoResponse> dettaglioPagamentoSpontaneo(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioPagamentoSpontaneo(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioPagamentoUtenzaResponse> dettaglioPagamentoUtenza(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioPagamentoUtenza(periodo, ibanRapportoAddebito);
    }

    /**
     * Chooses the endpoint by enum value: RICARICA_CARTA_CONTO goes to the card-account detail and
     * RICARICA_CARTA_PREPAGATA to the prepaid one. Both are keyed by idDisposizione and both
     * answer with DettaglioSolsaVanResponse. A null dispositive fails with NullPointerException at
     * the first equals.
     */
    public Observable<DettaglioSolsaVanResponse> dettaglioRicaricaCarta(final Dispositive dispositive, final String idDisposizione){

        if(dispositive.equals(Dispositive.RICARICA_CARTA_CONTO)){
            return elencoDisposizioniAPI.recuperaDettaglioRicaricaCartaConto(idDisposizione);

        } else if(dispositive.equals(Dispositive.RICARICA_CARTA_PREPAGATA)){
            return elencoDisposizioniAPI.recuperaDettaglioRicaricaCartaPrepagata(idDisposizione);
        } else{
            // Any other enum value throws here, with no message, straight from the method call
            // rather than through the Observable, so a subscriber's onError never sees it and the
            // caller must catch it around the call.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Keyed by idDisposizione rather than by period and IBAN.
     */
    public Observable<DettaglioTelsaLiaResponse> dettaglioTelsaLia(final String idDisposizione){
        return elencoDisposizioniAPI.dettaglioTelsaLia(idDisposizione);
    }

    /**
     * The raw list endpoint is queried for the given year and week number. Each item it emits is
     * turned into an Observable by the shared DispositionListMapper instance, and flatMap merges
     * those inner streams into one stream of ElencoDisposizioniResponse. Neither number is
     * range-checked.
     */
    public Observable<ElencoDisposizioniResponse> elencoDisposizioni(final int anno, final int numeroSettimana){
        return elencoDisposizioniAPI.elencoDisposizioni(anno, numeroSettimana).flatMap(DispositionListMapper.instance);
    }

    /**
     * A null dispositive, or a null code, throws NullPointerException before any request is made.
     */
    public Observable<ElencoRapportiAddebito> rapportiDispositive(final Dispositive dispositive){
        final String code = dispositive.getCode();
        // The path segment is the code without whitespace in lower case, except for phone top-ups
        final String path = code.equalsIgnoreCase(Dispositive.RICARICA_TELEFONICA.getCode())
                ? "ricarichetelefoniche"
                : code.replaceAll("\\s+","").toLowerCase();
        // For example, a code such as "Foo Bar" becomes "foobar", since \s+ removes every
        // whitespace run, tabs included. The phone top-up code, matched ignoring case, always
        // yields "ricarichetelefoniche".
        return rapportiDispositiveAPI.rapportiDispositive(path);
    }

    /**
     * The method name is spelled Bonfico, while the interface method it calls is spelled Bonifico;
     * callers must use this spelling.
     */
    public Observable<DettaglioBonificoTesorerieResponse> recuperaDettaglioBonficoTesorerie(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioBonificoTesorerie(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioBonificoEsteroresponse> recuperaDettaglioBonificoEstero(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioBonificoEstero(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioBonificoFinanziamentoResponse> recuperaDettaglioBonificoFinanziamento(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioBonificoFinanziamento(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioDonazioneBonificoResponse> recuperaDettaglioDonazioneBonifico(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioDonazioneBonifico(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioGarteVoModello1Response> recuperaDettaglioGarteVoModello1(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioGarteVoModello1(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioGarteVoModello3Response> recuperaDettaglioGarteVoModello3(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioGarteVoModello3(periodo, ibanRapportoAddebito);
    }

    /**
     * DispositiveManager exposes this call under the name recuperaDettaglioRicaricaPayTv.
     */
    public Observable<DettaglioRicaricaPayTvResponse> recuperaDettaglioPayTv(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioPayTv(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioRavResponse> recuperaDettaglioRav(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioRav(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioVetrinaMondadoriResponse> recuperaDettaglioVetrinaMondadori(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioVetrinaMondadori(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioVetrinaSkilloResponse> recuperaDettaglioVetrinaSkillo(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioVetrinaSkillo(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioVetrinaSpeekS1Response> recuperaDettaglioVetrinaSpeekS1(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioVetrinaSpeekS1(periodo, ibanRapportoAddebito);
    }

    public Observable<DettaglioVetrinaSpeekS2Response> recuperaDettaglioVetrinaSpeekS2(final String periodo, final String ibanRapportoAddebito){
        return elencoDisposizioniAPI.recuperaDettaglioVetrinaSpeekS2(periodo, ibanRapportoAddebito);
    }

    /**
     * Takes no arguments: this account list has its own endpoint instead of the path that
     * rapportiDispositive builds from an enum code.
     */
    public Observable<ElencoRapportiAddebito> recuperaRapportiDrateTia(){
        return rapportiDispositiveAPI.recuperaRapportiDrateTia();
    }

    /**
     * Like recuperaRapportiDrateTia, this uses a dedicated endpoint with no arguments.
     */
    public Observable<ElencoRapportiAddebito> recuperaRapportiGarteVo(){
        return rapportiDispositiveAPI.recuperaRapportiGarteVo();
    }

    /**
     * Sends one idDisposizione and answers with RipetiTelsaLiaResponse rather than a detail type.
     */
    public Observable<RipetiTelsaLiaResponse> ripetiTelsaLia(final String idDisposizione){
        return elencoDisposizioniAPI.ripetiTelsaLia(idDisposizione);
    }

    /**
     * Replaces the implementation built in the constructor; every later list, detail and repeat
     * call uses the new one. Passing null makes those calls throw NullPointerException.
     */
    public void setElencoDisposizioniAPI(IElencoDisposizioniAPI elencoDisposizioniAPI) {
        this.elencoDisposizioniAPI = elencoDisposizioniAPI;
    }

    /**
     * Takes effect on the next account-list call; a null value makes those calls throw
     * NullPointerException.
     */
    public void setRapportiDispositiveAPI(IRapportiDispositiveAPI rapportiDispositiveAPI) {
        this.rapportiDispositiveAPI = rapportiDispositiveAPI;
    }

    /**
     * Takes effect on the next tipoAutenticazione call; a null value makes that call throw
     * NullPointerException.
     */
    public void setTipoAutenticazioneAPI(ITipoAutenticazioneAPI tipoAutenticazioneAPI) {
        this.tipoAutenticazioneAPI = tipoAutenticazioneAPI;
    }

    /**
     * Queries the authentication-type endpoint with no arguments.
     */
    public Observable<TipoAutenticazioneResponse> tipoAutenticazione() {
        return tipoAutenticazioneAPI.tipoAutenticazione();
    }

}
