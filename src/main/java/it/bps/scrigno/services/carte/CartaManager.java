/*
 * Lets callers request card data with card domain objects instead of raw identifiers. Each method
 * pulls the identifier the service needs from the card, forwards it to the injected
 * CartaAPIService and returns the service's Observable unchanged. A Carta is identified by the
 * IBAN of its identificativo, while debit and prepaid cards are identified by card number. The
 * giacenza and dated-balance calls take a raw id and date string instead. The identifier is read
 * when the method is called, so a null card or identificativo throws at once instead of through
 * the Observable.
 */
package it.bps.scrigno.services.carte;

import it.bps.scrigno.entities.Carta;
import it.bps.scrigno.entities.CartaDebito;
import it.bps.scrigno.entities.CartaPrepagata;
import it.bps.scrigno.entities.Giacenza;
import it.bps.scrigno.entities.Saldo;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

public class CartaManager extends Placeholder {
    /**
     * Public and non-final, so it can be swapped; each later call goes to whatever instance the
     * field then holds.
     */
    public CartaAPIService cartaAPIService;

    @Inject
    public CartaManager(CartaAPIService cartaAPIService) {
        this.cartaAPIService = cartaAPIService;
    }

    public Observable<DettaglioCartaResponse> getDettaglioCarta(Carta carta) {
        return cartaAPIService.getDettaglioCarta(carta.getIdentificativoCartaConto().getIban());
    }

    public Observable<DettaglioCartaDebitoResponse> getDettaglioCartaDebito(CartaDebito carta) {
        return cartaAPIService.getDettaglioCartaDebito(carta.getIdentificativoCartaDebito().getNumeroCarta());
    }

    /**
     * The boolean reaches the matching service overload unchanged.
     */
    public Observable<DettaglioCartaDebitoResponse> getDettaglioCartaDebito(CartaDebito carta, boolean supportoCamo) {
        return cartaAPIService.getDettaglioCartaDebito(carta.getIdentificativoCartaDebito().getNumeroCarta(), supportoCamo);
    }

    public Observable<DettaglioCartaPrepagataResponse> getDettaglioCartaPrepagata(CartaPrepagata cartaPrepagata) {
        return cartaAPIService.getDettaglioCartaPrepagata(cartaPrepagata.getIdentificativoCartaPrepagata().getNumeroCarta());
    }

    /**
     * The raw id and date pass straight through; datiRipilogo becomes the service's dataRipilogo
     * argument.
     */
    public Observable<Giacenza> getGiacenzaCarta(String idCarta, String datiRipilogo) {
        return cartaAPIService.getGiacenzaCarta(idCarta, datiRipilogo);
    }

    /**
     * pagina and dimensionePagina are forwarded in this order, matching the service's pageNumber
     * and pageSize parameters.
     */
    public Observable<MovimentiCartaResponse> getMovimentiCarta(Carta carta, int pagina, int dimensionePagina) {
        return cartaAPIService.getMovimentiCarta(carta.getIdentificativoCartaConto().getIban(), pagina, dimensionePagina);
    }

    public Observable<TotaleEntrateUsciteCartaResponse> getMovimentiCartaFirstPage(Carta carta, int pagina, int dimensionePagina) {
        return cartaAPIService.getMovimentiCartaFirstPage(carta.getIdentificativoCartaConto().getIban(), pagina, dimensionePagina);
    }

    public Observable<MovimentiCartaPrepagataResponse> getMovimentiCartaPrepagata(CartaPrepagata cartaPrepagata, int pagina, int dimensionePagina) {
        return cartaAPIService.getMovimentiCartaPrepagata(cartaPrepagata.getIdentificativoCartaPrepagata().getNumeroCarta(), pagina, dimensionePagina);
    }

    public Observable<TotaleEntrateUsciteCartaPrepagataResponse> getMovimentiCartaPrepagataFirstPage(CartaPrepagata cartaPrepagata, int pagina, int dimensionePagina) {
        return cartaAPIService.getMovimentiCartaPrepagataFirstPage(cartaPrepagata.getIdentificativoCartaPrepagata().getNumeroCarta(), pagina, dimensionePagina);
    }

    /**
     * The service's getSaldo computes today's date itself, so no date comes from the card or the
     * caller.
     */
    public Observable<Saldo> getSaldo(Carta carta) {
        return cartaAPIService.getSaldo(carta.getIdentificativoCartaConto().getIban());
    }

    /**
     * datiRipilogo becomes the service's dataCalcolo, the second argument of the same getSaldi
     * endpoint that getSaldo fills with today's date.
     */
    public Observable<Saldo> getSaldoCarta(String idCarta, String datiRipilogo) {
        return cartaAPIService.getSaldoCarta(idCarta, datiRipilogo);
    }
}
