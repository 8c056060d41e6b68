/*
 * Describes an archived document as Gson reads it from JSON, with several fields bound to keys
 * that carry different names. Documents compare by emission date, newest first. Because the class
 * implements raw Comparable, lists of them can be sorted directly, and comparing with any other
 * type throws ClassCastException.
 */
package it.bps.scrigno.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class DocumentoArchivio implements Serializable, Comparable {

	/**
	 * The names cross over: id takes the JSON key "idDocumento" and identificativo takes "id".
	 * Renaming a field keeps its key, because the annotation fixes it.
	 */
	@SerializedName("idDocumento")
	private String id;
	@SerializedName("id")
	private String identificativo;
	/**
	 * titolo is read from the JSON key "descrizione".
	 */
	@SerializedName("descrizione")
	private String titolo;
	@SerializedName("modello")
	private String modello;
	@SerializedName("giaLetto")
	private boolean isLetto;
	@SerializedName("codiceFiliale")
	private String codiceFiliale;
	@SerializedName("data")
	private Date dataEmissione;
	@SerializedName("exstream")
	private boolean isExstream;
	@SerializedName("docg")
	private boolean isDocg;
	@SerializedName("numeroConto")
	private String numeroConto;
	@SerializedName("ndg")
	private String ndg;
	@SerializedName("token")
	private String token;

	public String getCodiceFiliale() {
		return codiceFiliale;
	}

	public Date getDataEmissione() {
		return dataEmissione;
	}

	public String getId() {
		return id;
	}

	public String getIdentificativo() {
		return identificativo;
	}

	public String getModello() {
		return modello;
	}

	public String getNdg() {
		return ndg;
	}

	public String getNumeroConto() {
		return numeroConto;
	}

	public String getTitolo() {
		return titolo;
	}

	public String getToken() {
		return token;
	}

	public boolean isDocg() {
		return isDocg;
	}

	public boolean isExstream() {
		return isExstream;
	}

	public boolean isLetto() {
		return isLetto;
	}

	public void setCodiceFiliale(String codiceFiliale) {
		this.codiceFiliale = codiceFiliale;
	}

	public void setDataEmissione(Date dataEmissione) {
		this.dataEmissione = dataEmissione;
	}

	public void setDocg(boolean isDocg) {
		this.isDocg = isDocg;
	}

	public void setExstream(boolean isExstream) {
		this.isExstream = isExstream;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdentificativo(String identificativo) {
		this.identificativo = identificativo;
	}

	public void setLetto(boolean isLetto) {
		this.isLetto = isLetto;
	}

	public void setModello(String modello) {
		this.modello = modello;
	}

	public void setNdg(String ndg) {
		this.ndg = ndg;
	}

	public void setNumeroConto(String numeroConto) {
		this.numeroConto = numeroConto;
	}

	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public int compareTo(Object another) {
		if (!(another instanceof DocumentoArchivio)) {
			throw new ClassCastException();
		}
		// Negating Date.compareTo reverses the natural order, so a later dataEmissione sorts
		// first. A null date on either side throws NullPointerException.
		return -this.getDataEmissione().compareTo(((DocumentoArchivio)another).dataEmissione);
	}
}
