/*
 * Prepaid-card movement: a MovimentoCarta plus a fee amount, so its states still come from
 * statoCodice.
 */
package it.bps.scrigno.entities;

import java.math.BigDecimal;

public class MovimentoCartaPrepagata extends MovimentoCarta
{
    private BigDecimal commissione;


    public BigDecimal getCommissione()
    { return commissione; }

    public void setCommissione(BigDecimal commissione)
    { this.commissione = commissione; }
}
