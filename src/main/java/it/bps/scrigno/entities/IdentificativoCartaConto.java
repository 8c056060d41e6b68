package it.bps.scrigno.entities;

import java.io.Serializable;

/**
 * Identifies an account card by its IBAN, exactly as given.
 */
public class IdentificativoCartaConto implements Serializable {
	private String iban;

	public String getIban() {
		return iban;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}
}
