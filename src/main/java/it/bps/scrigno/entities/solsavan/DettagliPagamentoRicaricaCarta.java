/*
 * Read-only pairing of a chiaveTaglio key with a BigDecimal importo. Both are set once in the
 * constructor and exposed only through getters, since no setters exist.
 */
package it.bps.scrigno.entities.solsavan;

import java.math.BigDecimal;

public class DettagliPagamentoRicaricaCarta {

    private String chiaveTaglio;
    private BigDecimal importo;

    public DettagliPagamentoRicaricaCarta(String chiaveTaglio, BigDecimal importo) {
        this.chiaveTaglio = chiaveTaglio;
        this.importo = importo;
    }

    public String getChiaveTaglio() {
        return chiaveTaglio;
    }

    public BigDecimal getImporto() {
        return importo;
    }

}
