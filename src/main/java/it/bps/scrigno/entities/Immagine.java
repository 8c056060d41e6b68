/*
 * Serializable pair of Strings, an image identifier and a user code, stored as given without any
 * checks.
 */
package it.bps.scrigno.entities;

import java.io.Serializable;

public class Immagine implements Serializable {
	private String siglaUtente;
	private String idImmagine;
	
	public String getIdImmagine() {
		return idImmagine;
	}
	public String getSiglaUtente() {
		return siglaUtente;
	}
	public void setIdImmagine(String idImmagine) {
		this.idImmagine = idImmagine;
	}
	public void setSiglaUtente(String siglaUtente) {
		this.siglaUtente = siglaUtente;
	}
	
	
}
