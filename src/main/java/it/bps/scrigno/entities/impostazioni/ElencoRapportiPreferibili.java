/*
 * Wraps a list of Rapporto entries; the getter returns the stored list itself, which is null until
 * set.
 */
package it.bps.scrigno.entities.impostazioni;

import java.util.ArrayList;

public class ElencoRapportiPreferibili {
    private ArrayList<Rapporto> rapporti;

    public ArrayList<Rapporto> getRapporti() {
        return rapporti;
    }

    public void setRapporti(ArrayList<Rapporto> rapporti) {
        this.rapporti = rapporti;
    }
}
