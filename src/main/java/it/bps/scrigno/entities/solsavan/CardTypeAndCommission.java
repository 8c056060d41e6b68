/*
 * Immutable pair of a SolsaVanModel card type and a BigDecimal commission, both fixed in the
 * constructor and read back through getters; the constructor accepts any values, null included.
 */
package it.bps.scrigno.entities.solsavan;

import it.bps.scrigno.features.solsavan.SolsaVanModel;

import java.math.BigDecimal;

public final class CardTypeAndCommission {

    private final SolsaVanModel.CardType cardType;

    private final BigDecimal commission;

    public CardTypeAndCommission(SolsaVanModel.CardType cardType, BigDecimal commission) {
        this.cardType = cardType;
        this.commission = commission;
    }

    public SolsaVanModel.CardType getCardType() {
        return cardType;
    }

    public BigDecimal getCommission() {
        return commission;
    }
}
