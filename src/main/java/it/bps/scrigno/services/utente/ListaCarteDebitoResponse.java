/*
 * Holder for the CartaDebito list of the debit endpoint; the list starts as an empty ArrayList, so
 * the getter returns an empty list rather than null until something else is set.
 */
package it.bps.scrigno.services.utente;

import it.bps.scrigno.entities.CartaDebito;

import java.util.ArrayList;
import java.util.List;

public class ListaCarteDebitoResponse {

    private List<CartaDebito> listaCarteDebito = new ArrayList<>();

    public List<CartaDebito> getListaCarteDebito() {
        return listaCarteDebito;
    }

    public void setListaCarteDebito(List<CartaDebito> listaCarteDebito) {
        this.listaCarteDebito = listaCarteDebito;
    }
}
