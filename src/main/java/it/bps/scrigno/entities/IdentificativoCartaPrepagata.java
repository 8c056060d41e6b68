/*
 * Serializable holder of one prepaid card number String, stored exactly as given.
 */
package it.bps.scrigno.entities;

import java.io.Serializable;

public class IdentificativoCartaPrepagata implements Serializable {
    private String numeroCarta;

    public String getNumeroCarta() {
        return numeroCarta;
    }

    public void setNumeroCarta(String numeroCarta) {
        this.numeroCarta = numeroCarta;
    }


}
