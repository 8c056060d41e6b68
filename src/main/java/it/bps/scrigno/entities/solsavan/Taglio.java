/*
 * Read-only key, commission, amount and total, all fixed at construction. The total is stored
 * exactly as passed rather than computed, so a caller passing importo 10.00 and commissione 1.50
 * must itself pass 11.50 for the values to agree.
 */
package it.bps.scrigno.entities.solsavan;

import java.math.BigDecimal;

public class Taglio {

    private String key;
    private BigDecimal commissione;
    private BigDecimal importo;
    private BigDecimal importoTotale;

    public Taglio(String key, BigDecimal commissione, BigDecimal importo, BigDecimal importoTotale) {
        this.key = key;
        this.commissione = commissione;
        this.importo = importo;
        this.importoTotale = importoTotale;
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

    public String getKey() {
        return key;
    }

}
