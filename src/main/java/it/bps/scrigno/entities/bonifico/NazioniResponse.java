/*
 * Holds the country list read from the JSON key nazioniBonifico. The list starts as null, and its
 * accessors are named getNazioni and setNazioni rather than after the field.
 */
package it.bps.scrigno.entities.bonifico;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NazioniResponse implements Serializable {

	private static final long serialVersionUID = -7942030133181196610L;
	@Expose
	@SerializedName("nazioniBonifico")
	private List<Nazione> nazioniBonifico = null;

	public List<Nazione> getNazioni() {
		return nazioniBonifico;
	}

	public void setNazioni(List<Nazione> nazioniBonifico) {
		this.nazioniBonifico = nazioniBonifico;
	}
}
