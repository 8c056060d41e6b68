/*
 * Serializable, mutable pair of a chiaveTaglio key and a BigDecimal importo, filled through
 * setters after the no-argument constructor. Both fields stay null until set.
 */
package it.bps.scrigno.entities.solsavan;

import java.io.Serializable;
import java.math.BigDecimal;

public class TagliRicaricaCarta implements Serializable {

    private String chiaveTaglio;
    private BigDecimal importo;

    public String getChiaveTaglio() {
        return chiaveTaglio;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public void setChiaveTaglio(String chiaveTaglio) {
        this.chiaveTaglio = chiaveTaglio;
    }

    public void setImporto(BigDecimal importo) {
        this.importo = importo;
    }
}
