/*
 * Holds a year kept as a String and a BigDecimal average amount, with no logic beyond plain
 * getters and setters.
 */
package it.bps.scrigno.entities;

import java.math.BigDecimal;

public class Giacenza {

	private String annoGiacenzaMedia;
	private BigDecimal giacenzaMedia;

	public String getAnnoGiacenzaMedia() {
		return annoGiacenzaMedia;
	}

	public BigDecimal getGiacenzaMedia() {
		return giacenzaMedia;
	}

	public void setAnnoGiacenzaMedia(String annoGiacenzaMedia) {
		this.annoGiacenzaMedia = annoGiacenzaMedia;
	}

	public void setGiacenzaMedia(BigDecimal giacenzaMedia) {
		this.giacenzaMedia = giacenzaMedia;
	}
}
