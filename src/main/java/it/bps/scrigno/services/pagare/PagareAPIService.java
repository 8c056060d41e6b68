package it.bps.scrigno.services.pagare;

import app.dispositions.DispositionListMapper;
import app.service.ApiClientHolder;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.services.dispositive.ElencoDisposizioniResponse;
import it.bps.scrigno.services.dispositive.IElencoDisposizioniAPI;

import java.util.List;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

/**
 * The pay tab's recent orders: the first page of the order list, parsed as the order list is.
 */
public class PagareAPIService extends ApiClientHolder {

    /** The pay tab shows the latest orders only. */
    private static final int NUMERO_DISPOSIZIONI_RECENTI = 3;

    private IElencoDisposizioniAPI elencoDisposizioniAPI;

    @Inject
    public PagareAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        this.elencoDisposizioniAPI = restAdapter.create(IElencoDisposizioniAPI.class);
    }

    @SuppressWarnings("unchecked")
    public Observable<List<Disposizione>> getDispositive() {
        return elencoDisposizioniAPI.elencoDisposizioni(1, NUMERO_DISPOSIZIONI_RECENTI)
                .flatMap(DispositionListMapper.instance)
                .map(response -> ((ElencoDisposizioniResponse) response).getDisposizioni());
    }
}
