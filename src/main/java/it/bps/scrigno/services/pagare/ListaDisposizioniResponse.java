package it.bps.scrigno.services.pagare;

import it.bps.scrigno.entities.Disposizione;

import java.util.List;

/**
 * The recent orders shown in the pay tab.
 */
public class ListaDisposizioniResponse {

    private List<Disposizione> listaDisposizioni;

    public List<Disposizione> getListaDisposizioni() {
        return listaDisposizioni;
    }

    public void setListaDisposizioni(List<Disposizione> listaDisposizioni) {
        this.listaDisposizioni = listaDisposizioni;
    }
}
