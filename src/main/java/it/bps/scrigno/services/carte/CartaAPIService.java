/*
 * Wraps the card REST interface ICartaAPI, built from the injected RestAdapter, and returns its
 * calls as Observables. The calls cover balance, detail, giacenza and movement data for
 * account-linked, debit and prepaid cards. Balance, detail and giacenza calls switch a shared
 * isRequesting flag on at subscription and off when the stream completes or errors; the movement
 * calls never touch it. Movement calls build a PayloadMovimentiCarte with a fixed period and pass
 * the response to one of four mapper instances, which produce either the movement list or income
 * and expense totals.
 */
package it.bps.scrigno.services.carte;

import it.bps.scrigno.entities.Giacenza;
import it.bps.scrigno.entities.Saldo;
import it.bps.scrigno.network.dto.movimenti.carte.PayloadMovimentiCarte;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;
import app.cards.PrepaidCardMovementsMapper;
import app.cards.CardIncomeExpenseTotalMapper;
import app.cards.CardMovementsMapper;
import app.cards.PrepaidCardIncomeExpenseTotalMapper;

public class CartaAPIService extends ApiClientHolder {

    /**
     * Set by doOnSubscribe and cleared by doOnTerminate, which in RxJava 1 runs on both completion
     * and error; one flag serves every tracked call.
     */
    private boolean isRequesting;
    private ICartaAPI dettaglioCartaAPI;

    @Inject
    public CartaAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        // Created once here and reused by every call until setDettaglioCartaAPI replaces it.
        dettaglioCartaAPI = restAdapter.create(ICartaAPI.class);
    }

    private void setRequesting() {
        isRequesting = true;
    }

    private void unsetRequesting() {
        isRequesting = false;
    }

    public Observable<Saldo>  getSaldo(String iban) {
        // saldo calcolato alla data odierna
        Date oggi = Calendar.getInstance().getTime();
        // Formatted as a four-digit year, month and day joined by hyphens. The string is fixed
        // when getSaldo runs, not at subscription, so a stream subscribed on a later day still
        // asks for the day of the call.
        String data = oggi != null ? new SimpleDateFormat("yyyy-MM-dd", Locale.ITALY).format(oggi) : null;
        return dettaglioCartaAPI
                .getSaldi(iban, data)
                .doOnSubscribe(() -> this.setRequesting())
                .doOnTerminate(() -> unsetRequesting());
    }

    public Observable<DettaglioCartaResponse> getDettaglioCarta(String iban) {
        return dettaglioCartaAPI
                .getDettaglio(iban)
                .doOnSubscribe(this::setRequesting)
                .doOnTerminate(this::unsetRequesting);
    }

    public Observable<DettaglioCartaDebitoResponse> getDettaglioCartaDebito(String numeroCarta) {
        return dettaglioCartaAPI
                .getDettaglioCartaDebito(numeroCarta)
                .doOnSubscribe(this::setRequesting)
                .doOnTerminate(this::unsetRequesting);
    }

    /**
     * Forwards supportoCamo to the interface's two-argument variant; the one-argument overload
     * above calls a separate interface method.
     */
    public Observable<DettaglioCartaDebitoResponse> getDettaglioCartaDebito(String numeroCarta, boolean supportoCamo) {
        return dettaglioCartaAPI
                .getDettaglioCartaDebito(numeroCarta, supportoCamo)
                .doOnSubscribe(this::setRequesting)
                .doOnTerminate(this::unsetRequesting);
    }

    public Observable<DettaglioCartaPrepagataResponse> getDettaglioCartaPrepagata(String numeroCarta) {
        return dettaglioCartaAPI
                .getDettaglioCartaPrepagata(numeroCarta)
                .doOnSubscribe(this::setRequesting)
                .doOnTerminate(this::unsetRequesting);
    }

    public Observable<Giacenza> getGiacenzaCarta(String id, String dataRipilogo) {
        return dettaglioCartaAPI
                .getGiacenzaCarta(id, dataRipilogo)
                .doOnSubscribe(this::setRequesting)
                .doOnTerminate(this::unsetRequesting);
    }

    public Observable<MovimentiCartaResponse> getMovimentiCarta(String iban, int pageNumber, int pageSize) {
        // pageSize goes into the payload before pageNumber, the reverse of this method's parameter
        // order, so edits must keep each value in its slot. The period is fixed to the last twelve
        // months, and the fourth argument is null.
        PayloadMovimentiCarte payloadMovimentiCarte = new PayloadMovimentiCarte("ULTIMI_DODICI_MESI", pageSize, pageNumber, null);
        // There is no doOnSubscribe or doOnTerminate here, so movement requests leave isRequesting
        // unchanged. flatMap hands the raw response to the shared CardMovementsMapper instance,
        // which decides what the returned Observable emits.
        return dettaglioCartaAPI.getMovimentiCartaV3(iban, payloadMovimentiCarte)
                .flatMap(CardMovementsMapper.instance);
    }

    public Observable<TotaleEntrateUsciteCartaResponse> getMovimentiCartaFirstPage(String iban, int pageNumber, int pageSize) {
        // The totals variant uses the thirty-day period and an empty list instead of null; despite
        // its name, it forwards whatever pageNumber the caller gives.
        PayloadMovimentiCarte payloadMovimentiCarte = new PayloadMovimentiCarte("ULTIMI_30_GG", pageSize, pageNumber, new ArrayList<>());
        return dettaglioCartaAPI.getMovimentiCartaV3(iban, payloadMovimentiCarte)
                .flatMap(CardIncomeExpenseTotalMapper.instance);
    }

    /**
     * Mirrors getMovimentiCarta, but calls the prepaid endpoint, is keyed by card number instead
     * of IBAN, and maps with PrepaidCardMovementsMapper.
     */
    public Observable<MovimentiCartaPrepagataResponse> getMovimentiCartaPrepagata(String numeroCarta, int pageNumber, int pageSize) {
        PayloadMovimentiCarte payloadMovimentiCarte = new PayloadMovimentiCarte("ULTIMI_DODICI_MESI", pageSize, pageNumber, null);
        return dettaglioCartaAPI.getMovimentiPrepagateV3(numeroCarta, payloadMovimentiCarte)
                .flatMap(PrepaidCardMovementsMapper.instance);
    }

    /**
     * Same thirty-day period and empty list as getMovimentiCartaFirstPage, with the totals built
     * by PrepaidCardIncomeExpenseTotalMapper.
     */
    public Observable<TotaleEntrateUsciteCartaPrepagataResponse> getMovimentiCartaPrepagataFirstPage(String numeroCarta, int pageNumber, int pageSize) {
        PayloadMovimentiCarte payloadMovimentiCarte = new PayloadMovimentiCarte("ULTIMI_30_GG", pageSize, pageNumber, new ArrayList<>());
        return dettaglioCartaAPI.getMovimentiPrepagateV3(numeroCarta, payloadMovimentiCarte)
                .flatMap(PrepaidCardIncomeExpenseTotalMapper.instance);
    }

    /**
     * Calls the same getSaldi endpoint as getSaldo, but the caller supplies the date string, which
     * is passed on without any check.
     */
    public Observable<Saldo> getSaldoCarta(String id, String dataCalcolo) {
        return dettaglioCartaAPI
                .getSaldi(id, dataCalcolo)
                .doOnSubscribe(this::setRequesting)
                .doOnTerminate(this::unsetRequesting);
    }

    /**
     * True from the subscription of a tracked call until a tracked stream terminates.
     */
    public boolean isRequesting() {
        return isRequesting;
    }

    /**
     * Affects only calls made afterwards; Observables already returned were built on the previous
     * instance and keep using it.
     */
    public void setDettaglioCartaAPI(ICartaAPI dettaglioCartaAPI) {
        this.dettaglioCartaAPI = dettaglioCartaAPI;
    }
}
