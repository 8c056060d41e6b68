/*
 * Serializable body for the stato-pagabilita POST, carrying codiceIdentificativo and importo. Both
 * stay null until their setters are called, and nothing checks them before sending.
 */
package it.bps.scrigno.services.mav;

import java.io.Serializable;
import java.math.BigDecimal;

public class VerificaFattibilitaMavRequest implements Serializable {

    private String codiceIdentificativo;
    private BigDecimal importo;

    public String getCodiceIdentificativo() {
        return codiceIdentificativo;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public void setCodiceIdentificativo(String codiceIdentificativo) {
        this.codiceIdentificativo = codiceIdentificativo;
    }

    public void setImporto(BigDecimal importo) {
        this.importo = importo;
    }
}
