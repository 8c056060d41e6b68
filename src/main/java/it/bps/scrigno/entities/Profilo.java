package it.bps.scrigno.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer profile a cost indicator (ISC) refers to, e.g. "Famiglie con operativita' media".
 */
public class Profilo {

	@Expose
	@SerializedName("descrizione")
	private String descrizione;

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}
}
