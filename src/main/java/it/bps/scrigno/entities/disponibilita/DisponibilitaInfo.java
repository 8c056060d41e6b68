/*
 * Mutable pair of a currency code string and a BigDecimal amount. Disponibilita holds one for each
 * side, and both fields stay null until they are set.
 */
package it.bps.scrigno.entities.disponibilita;

import java.math.BigDecimal;

public class DisponibilitaInfo {
    private String divisa;
    private BigDecimal importo;

    public String getDivisa() {
        return divisa;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public void setDivisa(String divisa) {
        this.divisa = divisa;
    }

    public void setImporto(BigDecimal importo) {
        this.importo = importo;
    }
}
