/*
 * Lets a card type expose a text description of that type through one method.
 */
package it.bps.scrigno.entities;

public interface TypedCarta {

    public String getCardTypeDescription();
}
