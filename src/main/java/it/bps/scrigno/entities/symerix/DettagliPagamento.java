/*
 * Serializable base holding one public BigDecimal importo, which subclasses inherit together with
 * its getter and setter.
 */
package it.bps.scrigno.entities.symerix;

import java.io.Serializable;
import java.math.BigDecimal;

public class DettagliPagamento implements Serializable {

    public BigDecimal importo;

    public BigDecimal getImporto() {
        return importo;
    }

    public void setImporto(BigDecimal importo) {
        this.importo = importo;
    }
}
