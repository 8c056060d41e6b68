package it.bps.scrigno.services.solsavan;

/**
 * Body of the top-up amounts (tagli) request: the card to top up.
 */
public class ParametriTaglio {

    private String numeroCarta;

    public ParametriTaglio(String numeroCarta) {
        this.numeroCarta = numeroCarta;
    }

    public String getNumeroCarta() {
        return numeroCarta;
    }
}
