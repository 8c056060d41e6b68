/*
 * Layer that callers use for user data; each method forwards to the injected UtenteAPIService and
 * returns its Observable unchanged. Each of the three card lists has three forms: a no-argument
 * call that sends false, a boolean overload, and a ...Bloccabili call that sends true. It adds no
 * caching, threading or error handling of its own. Errors from the service therefore reach
 * subscribers directly, except for those getCarteBloccabili already maps to fallbacks.
 */
package it.bps.scrigno.services.utente;

import it.bps.scrigno.entities.campagne.InformativeResponse;
import it.bps.scrigno.entities.impostazioni.LinguaPreferita;
import it.bps.scrigno.entities.servizi.DataFestiva;
import it.bps.scrigno.network.dto.utente.sospensione.SospensioneResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

public class UtenteManager extends Placeholder {

    /**
     * Public and non-final, so it can be replaced after construction; every method reads it at
     * call time.
     */
    public UtenteAPIService utenteAPIService;

    @Inject
    public UtenteManager(final UtenteAPIService utenteAPIService) {
        this.utenteAPIService = utenteAPIService;
    }

    public Observable<BloccoCarteVisibilityResponse> getBloccoCarte() {
        return utenteAPIService.getBloccoCarte();
    }

    public Observable<List<UtenteAPIService.CartaWrapper>> getCarteBloccabili() {
        // Uses the raw CartaWrapper type to match the service's return type; a failing card
        // endpoint contributes its fallback value instead of an error.
        return utenteAPIService.getCarteBloccabili();
    }

    public Observable<InformativeResponse> getInformative() {
        return utenteAPIService.getInformative();
    }

    public Observable<ListaCarteResponse> getListaCarte() {
        // Default form: carte_bloccabili is sent as false.
        return utenteAPIService.getListaCarte(false);
    }

    public Observable<ListaCarteResponse> getListaCarte(boolean carteBloccabili) {
        return utenteAPIService.getListaCarte(carteBloccabili);
    }

    public Observable<ListaCarteResponse> getListaCarteBloccabili() {
        // Same request as getListaCarte(true).
        return utenteAPIService.getListaCarte(true);
    }

    public Observable<ListaCarteDebitoResponse> getListaCarteDebito() {
        // Default form: carte_bloccabili is sent as false.
        return utenteAPIService.getListaCarteDebito(false);
    }

    public Observable<ListaCarteDebitoResponse> getListaCarteDebito(boolean carteBloccabili) {
        return utenteAPIService.getListaCarteDebito(carteBloccabili);
    }

    public Observable<ListaCarteDebitoResponse> getListaCarteDebitoBloccabili() {
        // Same request as getListaCarteDebito(true).
        return utenteAPIService.getListaCarteDebito(true);
    }

    public Observable<ListaCartePrepagateResponse> getListaCartePrepagate() {
        // Default form: carte_bloccabili is sent as false.
        return utenteAPIService.getListaCartePrepagate(false);
    }

    public Observable<ListaCartePrepagateResponse> getListaCartePrepagate(boolean carteBloccabili) {
        return utenteAPIService.getListaCartePrepagate(carteBloccabili);
    }

    public Observable<ListaCartePrepagateResponse> getListaCartePrepagateBloccabili() {
        // Same request as getListaCartePrepagate(true).
        return utenteAPIService.getListaCartePrepagate(true);
    }

    public Observable<ListaContiResponse> getListaConti() {
        return utenteAPIService.getListaConti();
    }

    public Observable<ServiziResponse> getServizi() {
        return utenteAPIService.getServizi();
    }

    public Observable<UtenteResponse> getUtente() {
        return utenteAPIService.getUtente();
    }

    public Observable<LinguaPreferita> linguaPreferita() {
        return utenteAPIService.linguaPreferita();
    }

    public Observable<DataFestiva> richiamaListaDateFestive() {
        // The year in the path is fixed by the service when this method is called.
        return utenteAPIService.richiamaListaDateFestive();
    }

    public Observable<Object> setLinguaPreferita(final LinguaPreferita linguaPreferita) {
        return utenteAPIService.setLinguaPreferita(linguaPreferita);
    }

    public Observable<SospensioneResponse> verificaSospensione(String codiceServizio) {
        return utenteAPIService.verificaSospensione(codiceServizio);
    }

}
