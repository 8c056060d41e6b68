/*
 * Holds the search result: a list of Layer objects and a count named total, which getNumber and
 * setNumber read and write. layers starts as an empty list until setLayers replaces it.
 */
package it.bps.scrigno.services.ricercarefiliali;

import it.bps.scrigno.entities.ricercafiliali.strutturajson.Layer;

import java.util.ArrayList;
import java.util.List;

public class ZalronexAtmResponse {

    private List<Layer> layers = new ArrayList<Layer>();
    public int total;

    public List<Layer> getLayers() {
        return layers;
    }

    public int getNumber() {
        return total;
    }

    public void setLayers(final List<Layer> layers) {
        this.layers = layers;
    }

    public void setNumber(final int total) {
        this.total = total;
    }

}
