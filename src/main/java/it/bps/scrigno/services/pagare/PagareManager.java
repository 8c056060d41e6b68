package it.bps.scrigno.services.pagare;

import it.bps.scrigno.entities.Disposizione;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads the pay tab's recent orders and keeps the last list registered by the view model.
 */
public class PagareManager {

    private PagareAPIService pagareAPIService;
    private ListaDisposizioniResponse listaDisposizioni;

    @Inject
    public PagareManager(PagareAPIService pagareAPIService) {
        this.pagareAPIService = pagareAPIService;
    }

    public Observable<List<Disposizione>> getDispositive() {
        return pagareAPIService.getDispositive();
    }

    public ListaDisposizioniResponse getListaDisposizioni() {
        return listaDisposizioni;
    }

    public void setListaDisposizioni(ListaDisposizioniResponse listaDisposizioni) {
        this.listaDisposizioni = listaDisposizioni;
    }
}
