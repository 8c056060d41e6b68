/*
 * Immutable triple of categoria, codiceSMS and codiceOTP set by the constructor; with private
 * fields and no getters, the values are readable only through reflection.
 */
package it.bps.scrigno.entities.symerix;

public final class DatiConfermaBollettino {

    private final String categoria;
    private final String codiceSMS;
    private final String codiceOTP;

    public DatiConfermaBollettino(final String categoria, final String codiceSMS, final String codiceOTP) {
        this.categoria = categoria;
        this.codiceSMS = codiceSMS;
        this.codiceOTP = codiceOTP;
    }
}
