package it.bps.scrigno.entities.rubrica;

import java.io.Serializable;

/**
 * SEPA bank coordinates of an address-book payee: the IBAN.
 */
public class CoordinateSepa implements Serializable {
	private String iban;

	public String getIban() {
		return iban;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}
}
