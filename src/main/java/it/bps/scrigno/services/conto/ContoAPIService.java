/*
 * Wraps the Retrofit account interface with calls keyed by a relationship id. The detail,
 * availability, cost-indicator and balance calls raise a shared counter on subscribe and lower it
 * on completion or error, and isRequesting reads that counter. The two movement calls POST a
 * MovimentiRequest to one endpoint, and a mapper given to flatMap turns the raw response into a
 * typed result.
 */
package it.bps.scrigno.services.conto;

import android.text.TextUtils;

import com.google.gson.Gson;

import it.bps.scrigno.entities.IndicatoriSinteticiCosto;
import it.bps.scrigno.entities.InfoSaldoConto;
import it.bps.scrigno.entities.movimenti.MovimentiRequest;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.log.Logger;
import app.service.ApiClientHolder;
import app.accounts.AccountMovementsMapper;
import app.accounts.AccountIncomeExpenseTotalMapper;

public class ContoAPIService extends ApiClientHolder {

    /**
     * Created from the injected RestAdapter in the constructor; once setDettaglioContoAPI is
     * called, every later call goes through the replacement.
     */
    private IContoAPI dettaglioContoAPI;

    /**
     * Calls subscribed and not yet completed or errored; isRequesting is true while any is. The
     * movement calls never touch it. Unsubscribing before a call ends leaves it counted, because
     * doOnTerminate does not run then.
     */
    private int requestCount;

    public Observable<MovimentiContoResponse> getMovimenti(String idRapporto,
                                                           int page,
                                                           int pageSize,
                                                           String causali) {

        MovimentiRequest movimentiRequest = new MovimentiRequest(page, pageSize, causali);

        Logger.printDebug("getMovimenti: " + new Gson().toJson(movimentiRequest), "ContoAPIService");

        // The endpoint answers with a raw Response, and the mapper's flatMap turns it into the
        // MovimentiContoResponse the caller receives.
        return dettaglioContoAPI.getMovimentiV3(idRapporto, movimentiRequest)
                .flatMap(AccountMovementsMapper.instance);

    }

    @Inject
    public ContoAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        dettaglioContoAPI = restAdapter.create(IContoAPI.class);
    }

    /**
     * Shares the instance lock with unsetRequesting and isRequesting, so updates made from
     * different threads are not lost.
     */
    private synchronized void setRequesting() {
        requestCount++;
    }

    private synchronized void unsetRequesting() {
        requestCount--;
    }

    /**
     * Counting starts only at subscription. Two subscriptions make two requests and raise the
     * counter to 2, and isRequesting turns false only after both end.
     */
    public Observable<DettaglioContoResponse> getDettaglio(String idRapporto) {
        return dettaglioContoAPI.getDettaglio(idRapporto)
                .doOnSubscribe(this::setRequesting)
                .doOnTerminate(this::unsetRequesting);
    }

    public Observable<DettaglioDisponibilita> getDisponibilitaConto(String idRapporto) {

        return dettaglioContoAPI.getDisponibilitaConto(idRapporto)
                .doOnSubscribe(this::setRequesting)
                .doOnTerminate(this::unsetRequesting);
    }

    public Observable<ArrayList<IndicatoriSinteticiCosto>> getIndicatoriSinteticiConto(String idRapporto) {
        return dettaglioContoAPI.getIndicatoriSinteticiConto(idRapporto)
                .doOnSubscribe(this::setRequesting)
                .doOnTerminate(this::unsetRequesting);
    }

    public Observable<TotaleEntrateUsciteContoResponse> getMovimentiFirstPage(String idRapporto, int page, int pageSize, String startDate, String endDate, String causali) {

        MovimentiRequest movimentiRequest = new MovimentiRequest(page, pageSize, causali);
        // The request goes out with an empty causali list, even though the causali string is still
        // passed to the constructor.
        movimentiRequest.setListaCausali(new ArrayList<>());

        // The date range is only sent when no causali filter is given
        if (TextUtils.isEmpty(causali)) {
            // TextUtils.isEmpty is true for both null and "", so either one keeps the dates; even
            // " " leaves both dates unset.
            movimentiRequest.setDataIniziale(startDate);
            movimentiRequest.setDataFinale(endDate);
        }

        // Uses the same endpoint as getMovimenti, but AccountIncomeExpenseTotalMapper turns the
        // response into a TotaleEntrateUsciteContoResponse.
        return dettaglioContoAPI.getMovimentiV3(idRapporto, movimentiRequest)
                .flatMap(AccountIncomeExpenseTotalMapper.instance);
    }

    public Observable<InfoSaldoConto> getSaldo(String idRapporto) {
        return dettaglioContoAPI.getSaldo(idRapporto)
                .doOnSubscribe(this::setRequesting)
                .doOnTerminate(this::unsetRequesting);
    }

    public synchronized boolean isRequesting() {
        return requestCount > 0;
    }

    public void setDettaglioContoAPI(IContoAPI dettaglioContoAPI) {
        this.dettaglioContoAPI = dettaglioContoAPI;
    }
}
