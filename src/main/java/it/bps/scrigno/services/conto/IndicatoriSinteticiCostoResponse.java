/*
 * Wraps a list of cost indicators in one object; the list stays null until set, so callers must
 * check it before use.
 */
package it.bps.scrigno.services.conto;

import it.bps.scrigno.entities.IndicatoriSinteticiCosto;

import java.util.ArrayList;

public class IndicatoriSinteticiCostoResponse {

    private ArrayList<IndicatoriSinteticiCosto> indicatori;

    public ArrayList<IndicatoriSinteticiCosto> getIndicatori() {
        return indicatori;
    }

    public void setIndicatori(ArrayList<IndicatoriSinteticiCosto> indicatori) {
        this.indicatori = indicatori;
   }
}
