/*
 * Immutable value pairing a phone number with a default flag; both are set once in the constructor
 * and the class is final.
 */
package it.bps.scrigno.entities;

public final class NumeroIdentitel{

    private final String numeroDiTelefono;
    private final boolean isDeafult;

    public NumeroIdentitel(String numeroDiTelefono, boolean aDefault) {
        this.numeroDiTelefono = numeroDiTelefono;
        this.isDeafult = aDefault;
    }

    public String getNumeroDiTelefono() {
        return numeroDiTelefono;
    }

    public boolean isDeafult() {
        return isDeafult;
    }
}
