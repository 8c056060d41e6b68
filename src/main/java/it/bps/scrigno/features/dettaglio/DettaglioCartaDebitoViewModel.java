/*
 * Plain holder that pairs a debit card with its detail response. The fields are public and are
 * also exposed through getters and setters that only read or assign them, so both paths see the
 * same values.
 */
package it.bps.scrigno.features.dettaglio;

import it.bps.scrigno.entities.CartaDebito;
import it.bps.scrigno.services.carte.DettaglioCartaDebitoResponse;

public class DettaglioCartaDebitoViewModel {

  public CartaDebito cartaDebito;
  public DettaglioCartaDebitoResponse cartaDebitoResponse;

  public CartaDebito getCartaDebito() {
    return cartaDebito;
  }

  public DettaglioCartaDebitoResponse getCartaDebitoResponse() {
    return cartaDebitoResponse;
  }

  public void setCartaDebito(CartaDebito cartaDebito) {
    this.cartaDebito = cartaDebito;
  }

  public void setCartaDebitoResponse(DettaglioCartaDebitoResponse cartaDebitoResponse) {
    this.cartaDebitoResponse = cartaDebitoResponse;
  }
}
