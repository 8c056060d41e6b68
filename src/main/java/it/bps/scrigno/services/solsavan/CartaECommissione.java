package it.bps.scrigno.services.solsavan;

import it.bps.scrigno.entities.solsavan.TipoCartaRicaricabile;

import java.math.BigDecimal;

/**
 * Kind of a card to be topped up (account card or prepaid) and the top-up fee.
 */
public class CartaECommissione {

    private TipoCartaRicaricabile tipoCarta;
    private BigDecimal commissioni;

    public TipoCartaRicaricabile getTipoCarta() {
        return tipoCarta;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }
}
