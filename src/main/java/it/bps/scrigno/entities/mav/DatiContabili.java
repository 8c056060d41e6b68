/*
 * Holds a commission and a total amount as BigDecimal values, with plain accessors.
 */
package it.bps.scrigno.entities.mav;

import java.math.BigDecimal;

public class DatiContabili
{
    // attributes
    private BigDecimal commissione;
    /**
     * The two amounts are independent. Nothing here derives importoTotale from commissione or
     * checks one against the other.
     */
    private BigDecimal importoTotale;

    // public methods ********************************************************************************
    public BigDecimal getCommissione()
    {
        return commissione;
    }

    public BigDecimal getImportoTotale()
    {
        return importoTotale;
    }

    public void setCommissione(BigDecimal commissione)
    {
        this.commissione = commissione;
    }

    public void setImportoTotale(BigDecimal importoTotale)
    {
        this.importoTotale = importoTotale;
    }
}
