/*
 * Serializable branch address made of heading, branch, street address and locality. All four are
 * set through the constructor, since the class has getters but no setters.
 */
package it.bps.scrigno.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IndirizzoFiliale implements Serializable {
	public IndirizzoFiliale(String intestazione, String filiale, String indirizzo,
			String localita) {
		this.intestazione = intestazione;
		this.filiale = filiale;
		this.indirizzo = indirizzo;
		this.localita = localita;
	}
	/**
	 * Each SerializedName equals its field name, so the JSON keys are intestazione, filiale,
	 * indirizzo and localita.
	 */
	@SerializedName("intestazione")
	private String intestazione;
	@SerializedName("filiale")
	private String filiale;
	@SerializedName("indirizzo")
	private String indirizzo;
	@SerializedName("localita")
	private String localita;
	
	public String getFiliale() {
		return filiale;
	}
	public String getIndirizzo() {
		return indirizzo;
	}
	public String getIntestazione() {
		return intestazione;
	}
	public String getLocalita() {
		return localita;
	}
	
	

}
