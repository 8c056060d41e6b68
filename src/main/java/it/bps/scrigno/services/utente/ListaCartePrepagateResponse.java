/*
 * Holder for the CartaPrepagata list of the prepaid endpoint; the list starts as an empty
 * ArrayList, so the getter yields an empty list rather than null unless a setter or the converter
 * replaces it.
 */
package it.bps.scrigno.services.utente;

import it.bps.scrigno.entities.CartaPrepagata;

import java.util.ArrayList;
import java.util.List;

public class ListaCartePrepagateResponse {

    private List<CartaPrepagata> listaCartePrepagate = new ArrayList<>();

    public List<CartaPrepagata> getListaCartePrepagate() {
        return listaCartePrepagate;
    }

    public void setListaCartePrepagate(List<CartaPrepagata> listaCartePrepagate) {
        this.listaCartePrepagate = listaCartePrepagate;
    }

}
