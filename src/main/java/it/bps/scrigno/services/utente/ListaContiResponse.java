package it.bps.scrigno.services.utente;

import it.bps.scrigno.entities.Conto;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's current accounts (GET /v1.0/utente/conti).
 */
public class ListaContiResponse {
    /**
     * Starts empty rather than null; the setter accepts null.
     */
    private List<Conto> listaConti = new ArrayList<>();

    public List<Conto> getListaConti() {
        return listaConti;
    }

    public void setListaConti(List<Conto> listaConti) {
        this.listaConti = listaConti;
    }
}
