/*
 * Serializable holder of a single card number String, with no validation or formatting.
 */
package it.bps.scrigno.entities;

import java.io.Serializable;

public class IdentificativoCartaDebito implements Serializable {
	private String numeroCarta;

	public String getNumeroCarta() {
		return numeroCarta;
	}

	public void setNumeroCarta(String numeroCarta) {
		this.numeroCarta = numeroCarta;
	}


}
