/*
 * Holder for the Carta list; it starts as an empty ArrayList, so the getter returns an empty list
 * until something replaces it.
 */
package it.bps.scrigno.services.utente;

import it.bps.scrigno.entities.Carta;

import java.util.ArrayList;
import java.util.List;

public class ListaCarteResponse {

    private List<Carta> listaCarte = new ArrayList<>();

    public List<Carta> getListaCarte() {
        return listaCarte;
    }

    public void setListaCarte(List<Carta> listaCarte) {
        this.listaCarte = listaCarte;
    }

}
