/*
 * Maps a card-and-commission pair to CardTypeAndCommission. It translates the rechargeable card
 * type into the model's CardType and passes the commissions through unchanged.
 */
package app.topup;

import it.bps.scrigno.entities.solsavan.CardTypeAndCommission;
import it.bps.scrigno.entities.solsavan.TipoCartaRicaricabile;
import it.bps.scrigno.features.solsavan.SolsaVanModel;
import it.bps.scrigno.services.solsavan.CartaECommissione;

import rx.functions.Func1;

public final class CardCommissionMapper implements Func1<CartaECommissione, CardTypeAndCommission> {

    public static final CardCommissionMapper INSTANCE = new CardCommissionMapper();

    @Override
    public CardTypeAndCommission call(final CartaECommissione cartaECommissione) {
        final TipoCartaRicaricabile tipoCartaRicaricabile = cartaECommissione.getTipoCarta();
        // CARTA_PREPAGATA becomes PREPAGATA, CARTA_CONTO becomes CONTO, and any other value
        // becomes NONE. A null type throws NullPointerException, because equals is called on it.
        final SolsaVanModel.CardType cardType = tipoCartaRicaricabile.equals(TipoCartaRicaricabile.CARTA_PREPAGATA) ?
            SolsaVanModel.CardType.PREPAGATA : (tipoCartaRicaricabile.equals(TipoCartaRicaricabile.CARTA_CONTO) ?
            SolsaVanModel.CardType.CONTO : SolsaVanModel.CardType.NONE);

        return new CardTypeAndCommission(cardType, cartaECommissione.getCommissioni());
    }

}
