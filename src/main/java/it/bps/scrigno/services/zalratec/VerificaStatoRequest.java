/*
 * Holds a card number and a card type code as plain fields. The type enum is converted to its code
 * on construction and in setTipoCarta. Either call throws NullPointerException when given a null
 * enum.
 */
package it.bps.scrigno.services.zalratec;

import it.bps.scrigno.entities.enumeration.TipoCartaZalraTec;

import java.io.Serializable;

public class VerificaStatoRequest implements Serializable {

    private String numeroCarta;
    private String tipoCarta;

    public VerificaStatoRequest(final TipoCartaZalraTec tipoCartaPin) {
        this.numeroCarta = numeroCarta;
        this.tipoCarta = tipoCartaPin.getCode();
    }

    public void setNumeroCarta(final String numeroCarta) {
        this.numeroCarta = numeroCarta;
    }

    public void setTipoCarta(final TipoCartaZalraTec tipoCarta) {
        this.tipoCarta = tipoCarta.getCode();
    }

}
