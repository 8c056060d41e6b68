/*
 * Exposes the bank-transfer operations as RxJava Observables by handing every call straight to a
 * single injected BonificoAPIService. No method changes arguments or results, adds threading or
 * caches anything, so each method returns exactly the Observable the service built. Receipts,
 * causal lists, account-and-lookup bundles, verification checks and payment confirmations all go
 * through the same shared service reference.
 */
package it.bps.scrigno.services.bonifico;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.bonifico.CausaliIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.CausaliOrdinarioResponse;
import it.bps.scrigno.entities.bonifico.CausaliValutarieBonificoResponse;
import it.bps.scrigno.entities.bonifico.PagamentoBonificoIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.PagamentoBonificoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoIstantaneoEUnicoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoRequest;
import it.bps.scrigno.entities.bonifico.VerificaBonificoResponse;
import it.bps.scrigno.entities.bonifico.VerificaFattibilitaBonificoRequest;
import it.bps.scrigno.entities.bonifico.VerificaFattibilitaBonificoResponse;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

public class BonificoManager extends Placeholder {

    /**
     * Public and non-final, so any code can replace the service; calls made after a swap go to the
     * new instance, while Observables already returned keep whatever the old instance built.
     */
    public BonificoAPIService bonificoApiService;

    @Inject
    public BonificoManager(BonificoAPIService bonificoApiService) {
        this.bonificoApiService = bonificoApiService;
    }

    /**
     * Receipts come in three kinds (ordinary, instant and treasury), each keyed only by the
     * transfer id and each routed to its own service method, so callers must pick the method that
     * matches the kind of transfer.
     */
    public Observable<String> getQuietanza(String idBonifico){
        return bonificoApiService.getQuietanza(idBonifico);
    }

    public Observable<String> getQuietanzaBonificoIstantaneo(String idBonifico){
        return bonificoApiService.getQuietanzaBonificoIstantaneo(idBonifico);
    }

    public Observable<String> getQuietanzaBonificoTesoreria(String idBonifico){
        return bonificoApiService.getQuietanzaBonificoTesoreria(idBonifico);
    }

    /**
     * Confirms an ordinary transfer, passing the account id, transaction id and confirmation block
     * to the service in the order they arrive.
     */
    public Observable<PagamentoBonificoResponse> pagamento(String idRapporto, String idTransazione, ConfermaBlocco blocco){
        return bonificoApiService.pagamentoBonifico(idRapporto, idTransazione, blocco);
    }

    /**
     * Instant-transfer counterpart of pagamento: it takes the same three arguments but yields its
     * own response type.
     */
    public Observable<PagamentoBonificoIstantaneoResponse> pagamentoBonificoIstantaneo(String idRapporto, String idTransazione, ConfermaBlocco blocco) {
        return bonificoApiService.pagamentoBonificoIstantaneo(idRapporto, idTransazione, blocco);
    }

    /**
     * The causal lookups take no input, and each returns one typed response from the service.
     */
    public Observable<CausaliValutarieBonificoResponse> recuperaCausaleValutaria(){
        return bonificoApiService.recuperaCausaleValutaria();
    }

    public Observable<CausaliIstantaneoResponse> recuperaCausaliBonificoIstantaneo(){
        return bonificoApiService.recuperaCausaliIstantaneo();
    }

    public Observable<CausaliOrdinarioResponse> recuperaCausaliBonificoOrdinario(){
        return bonificoApiService.recuperaCausaliOrdinario();
    }

    /**
     * These four return a BonificoDataModel bundle instead of separate responses. They differ in
     * instant versus ordinary causals and in whether the country list is included; how the parts
     * are combined is left entirely to the service.
     */
    public Observable<BonificoDataModel> recuperaRapportiAndCausaliIstantaneo(){
        return bonificoApiService.recuperaRapportiAndCausaliIstantaneo();
    }

    public Observable<BonificoDataModel> recuperaRapportiAndCausaliOrdinario(){
        return bonificoApiService.recuperaRapportiAndCausaliOrdinario();
    }

    public Observable<BonificoDataModel> recuperaRapportiCausaliIstantaneoAndNazioni(){
        return bonificoApiService.recuperaRapportiCausaliIstantaneoAndNazioni();
    }

    public Observable<BonificoDataModel> recuperaRapportiCausaliOrdinarioAndNazioni(){
        return bonificoApiService.recuperaRapportiCausaliOrdinarioAndNazioni();
    }

    /**
     * Ordinary verification against the given account; verificaBonificoIstantaneo below takes the
     * same request type but returns the instant-specific response.
     */
    public Observable<VerificaBonificoResponse> verifica(String idRapporto, VerificaBonificoRequest request){
        return bonificoApiService.verificaBonifico(idRapporto, request);
    }

    public Observable<VerificaBonificoIstantaneoResponse> verificaBonificoIstantaneo(String idRapporto, VerificaBonificoRequest request){
        return bonificoApiService.verificaBonificoIstantaneo(idRapporto, request);
    }

    /**
     * Both requests are VerificaBonificoRequest, so the compiler cannot catch a swap. The
     * single-transfer request must come first and the instant one second, matching the service's
     * parameter order.
     */
    public Observable<VerificaBonificoIstantaneoEUnicoResponse> verificaBonificoIstantaneoEUnico(String idRapporto, VerificaBonificoRequest verificaBonificioUnicoRequest, VerificaBonificoRequest verificaBonificioIstantaneoRequest){
        return bonificoApiService.verificaBonificoIstantaneoEUnico(idRapporto, verificaBonificioUnicoRequest, verificaBonificioIstantaneoRequest);
    }

    /**
     * Feasibility check with no account id; everything travels inside the request object.
     */
    public Observable<VerificaFattibilitaBonificoResponse> verificaFattibilita(VerificaFattibilitaBonificoRequest verificaFattibilitaBonificoRequest){
        return bonificoApiService.verificaFattibilita(verificaFattibilitaBonificoRequest);
    }
}
