/*
 * Pairs a withdrawn amount with a spent amount as two BigDecimal values, both null until set. It
 * is nested inside InfoOperative and does no arithmetic or validation of its own.
 */
package it.bps.scrigno.entities.carte;

import java.io.Serializable;
import java.math.BigDecimal;

public class ImportoPrelevatoSpeso implements Serializable {

    private BigDecimal importoPrelevato;

    private BigDecimal importoSpeso;

    public ImportoPrelevatoSpeso() {
    }

    public BigDecimal getImportoPrelevato() {
        return importoPrelevato;
    }

    public BigDecimal getImportoSpeso() {
        return importoSpeso;
    }

    public void setImportoPrelevato(BigDecimal importoPrelevato) {
        this.importoPrelevato = importoPrelevato;
    }

    public void setImportoSpeso(BigDecimal importoSpeso) {
        this.importoSpeso = importoSpeso;
    }
}
