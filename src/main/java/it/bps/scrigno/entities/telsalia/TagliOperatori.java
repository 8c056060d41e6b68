/*
 * Serializable, mutable record of a chiaveTaglio key, commission, amount and total, filled through
 * setters; every field stays null until set. importoTotale is independent, so setting importo 5.00
 * and commissione 0.50 leaves the total null until setImportoTotale receives 5.50.
 */
package it.bps.scrigno.entities.telsalia;

import java.io.Serializable;
import java.math.BigDecimal;

public class TagliOperatori implements Serializable {

    private String chiaveTaglio;
    private BigDecimal commissione;
    private BigDecimal importo;
    private BigDecimal importoTotale;

    public String getChiaveTaglio() {
        return chiaveTaglio;
    }

    public BigDecimal getCommissione() {
        return commissione;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public BigDecimal getImportoTotale() {
        return importoTotale;
    }

    public void setChiaveTaglio(String chiaveTaglio) {
        this.chiaveTaglio = chiaveTaglio;
    }

    public void setCommissione(BigDecimal commissione) {
        this.commissione = commissione;
    }

    public void setImporto(BigDecimal importo) {
        this.importo = importo;
    }

    public void setImportoTotale(BigDecimal importoTotale) {
        this.importoTotale = importoTotale;
    }
}
