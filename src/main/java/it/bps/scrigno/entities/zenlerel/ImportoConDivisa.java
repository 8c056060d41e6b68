/*
 * Immutable pairing of an amount and a currency. Both fields are final and set only by the
 * constructor, and they hold a BigDecimal and a String. Because the class is final, no subclass
 * can add mutable state.
 */
package it.bps.scrigno.entities.zenlerel;

import java.io.Serializable;
import java.math.BigDecimal;

public final class ImportoConDivisa implements Serializable {

    // attributes
    private final BigDecimal importo;
    private final String divisa;

    // constructor
    public ImportoConDivisa(BigDecimal importo, String divisa) {
        // Neither argument is checked, so null values are stored and returned as they are.
        this.importo = importo;
        this.divisa = divisa;
    }

    // public methods ********************************************************************************************
    public String getDivisa() {
        return divisa;
    }

    public BigDecimal getImporto() {
        return importo;
    }
}
