/*
 * Wraps a single codiceIdentificativoMav string with a getter and setter, and implements
 * Serializable so it can go through Java serialization.
 */
package it.bps.scrigno.entities.mav;

import java.io.Serializable;

public class IdentificativoIdentita implements Serializable
{
    // attributes
    private String codiceIdentificativoMav;

    // public methods ********************************************************************************
    public String getCodiceIdentificativoMav()
    {
        return codiceIdentificativoMav;
    }

    public void setCodiceIdentificativoMav(String codiceIdentificativoMav)
    {
        this.codiceIdentificativoMav = codiceIdentificativoMav;
    }
}
