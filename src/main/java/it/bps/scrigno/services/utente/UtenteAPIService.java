/*
 * Turns the Retrofit interfaces of this package into callable endpoints and exposes them as
 * Observables. The constructor builds one proxy per interface from the same RestAdapter. Almost
 * every method then forwards straight to one proxy, adding at most a fixed argument such as the
 * POST_LOGIN source or the current year. getCarteBloccabili is the one composed call: it requests
 * three card lists with carte_bloccabili set to true and merges them into a single list of
 * CartaWrapper.
 */
package it.bps.scrigno.services.utente;

import it.bps.scrigno.entities.TypedCarta;
import it.bps.scrigno.entities.campagne.InformativeResponse;
import it.bps.scrigno.entities.impostazioni.LinguaPreferita;
import it.bps.scrigno.entities.servizi.DataFestiva;
import it.bps.scrigno.network.dto.utente.sospensione.SospensioneResponse;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

public class UtenteAPIService extends ApiClientHolder {

    /**
     * Not final: setUtenteAPI can swap it after construction, while the five proxies below are set
     * only in the constructor.
     */
    private IUtenteAPI utenteAPI;

    private IServiziAttiviAPI serviziAttiviAPI;
    private IListaCarteAPI listaCarteAPI;
    private IListaContiAPI listaContiAPI;
    private IListaCarteDebitoAPI listaCarteDebitoAPI;
    private IListaCartePrepagateAPI listaCartePrepagateAPI;

    @Inject
    public UtenteAPIService(final RestAdapter restAdapter) {
        // Java requires super to run first; every proxy is then created from the same adapter, so
        // all of them share its configuration.
        super(restAdapter);
        serviziAttiviAPI = restAdapter.create(IServiziAttiviAPI.class);
        utenteAPI = restAdapter.create(IUtenteAPI.class);
        listaCarteAPI = restAdapter.create(IListaCarteAPI.class);
        listaContiAPI = restAdapter.create(IListaContiAPI.class);
        listaCarteDebitoAPI = restAdapter.create(IListaCarteDebitoAPI.class);
        listaCartePrepagateAPI = restAdapter.create(IListaCartePrepagateAPI.class);
    }

    public Observable<BloccoCarteVisibilityResponse> getBloccoCarte() {
        return utenteAPI.getBloccoCarte();
    }

    public Observable<List<CartaWrapper>> getCarteBloccabili() {
        // combineLatest waits until all three sources have emitted, then hands their latest values
        // to COMBINER. onErrorReturn turns an error from any one endpoint into that endpoint's
        // FALLBACK value, so one failed list does not fail the combined stream. If a source
        // completes without emitting, the result completes without a value.
        return Observable.combineLatest(
                getListaCarte(true)
                        .onErrorReturn(ListaCarteFallback.FALLBACK),
                getListaCarteDebito(true)
                        .onErrorReturn(ListaCarteDebitoFallback.FALLBACK),
                getListaCartePrepagate(true)
                        .onErrorReturn(ListaCartePrepagateFallback.FALLBACK),
                CarteBloccabiliCombiner.COMBINER);
    }

    public Observable<InformativeResponse> getInformative() {
        // The source is fixed to POST_LOGIN here, though IUtenteAPI.getInformative accepts any
        // source value.
        return utenteAPI.getInformative("POST_LOGIN");
    }

    public Observable<ListaCarteResponse> getListaCarte(boolean carteBloccabili) {
        // The flag is sent as carte_bloccabili; getCarteBloccabili always passes true, the same as
        // the two sibling list methods below.
        return listaCarteAPI.getListaCarte(carteBloccabili);
    }

    public Observable<ListaCarteDebitoResponse> getListaCarteDebito(boolean carteBloccabili) {
        return listaCarteDebitoAPI.getListaCarteDebito(carteBloccabili);
    }

    public Observable<ListaCartePrepagateResponse> getListaCartePrepagate(boolean carteBloccabili) {
        return listaCartePrepagateAPI.getListaCartePrepagate(carteBloccabili);
    }

    public Observable<ListaContiResponse> getListaConti() {
        return listaContiAPI.getListaConti();
    }

    public Observable<ServiziResponse> getServizi() {
        return serviziAttiviAPI.getServizi();
    }

    public Observable<UtenteResponse> getUtente() {
        return utenteAPI.getUtente();
    }

    public Observable<LinguaPreferita> linguaPreferita() {
        return utenteAPI.linguaPreferita();
    }

    public Observable<DataFestiva> richiamaListaDateFestive() {
        // The year is read when this method is called, not when the Observable is subscribed, from
        // a Calendar in the default time zone and locale; String.valueOf gives the plain decimal
        // year.
        return utenteAPI.recuperaListaDateFestive(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }

    public Observable<Object> setLinguaPreferita(LinguaPreferita linguaPreferita) {
        return utenteAPI.setLinguaPreferita(linguaPreferita);
    }

    /**
     * Replaces only the IUtenteAPI proxy: later calls to getBloccoCarte, getInformative,
     * getUtente, linguaPreferita, richiamaListaDateFestive, setLinguaPreferita and
     * verificaSospensione use the new one, while the other five proxies stay as built.
     */
    public void setUtenteAPI(IUtenteAPI utenteAPI) {
        this.utenteAPI = utenteAPI;
    }

    public Observable<SospensioneResponse> verificaSospensione(String codiceServizio) {
        return utenteAPI.verificaSospensione(codiceServizio);
    }

    /**
     * Holds one card of any TypedCarta subtype so that cards from different lists can share one
     * element type; the reference is set only in the constructor and has no setter.
     */
    public static class CartaWrapper<T extends TypedCarta> {

        private T carta;

        public CartaWrapper(T carta) {
            this.carta = carta;
        }

        public T getCarta() {
            return carta;
        }

    }

}
