/*
 * Bundles a list of DettaglioRapportoRicarica.Taglio entries with a RicaricaLimits. The list
 * reference is stored as passed, so later changes the caller makes to that list show through
 * getTaglioList.
 */
package it.bps.scrigno.entities.solsavan;

import java.util.List;

public class Tagli {

    private List<DettaglioRapportoRicarica.Taglio> taglioList;
    private RicaricaLimits ricaricaLimits;

    public Tagli(List<DettaglioRapportoRicarica.Taglio> taglioList,
                 RicaricaLimits ricaricaLimits) {
        this.taglioList = taglioList;
        this.ricaricaLimits = ricaricaLimits;
    }

    public RicaricaLimits getRicaricaLimits() {
        return ricaricaLimits;
    }

    public List<DettaglioRapportoRicarica.Taglio> getTaglioList() {
        return taglioList;
    }

}
