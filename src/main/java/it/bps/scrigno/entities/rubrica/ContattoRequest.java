/*
 * Request body carrying the shared contact fields plus separate lists of beneficiaries, cards,
 * phones and plates, each under its own JSON key.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ContattoRequest extends BaseContatto implements Serializable {

	private static final long serialVersionUID = 4071019304244395846L;

	@SerializedName("listaBeneficiari")
	@Expose
	private List<Beneficiario> listaBeneficiari = null;

	@SerializedName("listaCarte")
	@Expose
	private List<Carta> listaCarte = null;

	@SerializedName("listaTelefoni")
	@Expose
	private List<Telefono> listaTelefoni = null;

	@SerializedName("listaTarghe")
	@Expose
	private List<Targa> listaTarghe = null;

	public List<Beneficiario> getListaBeneficiari() {
		return listaBeneficiari;
	}

	public void setListaBeneficiari(List<Beneficiario> listaBeneficiari) {
		this.listaBeneficiari = listaBeneficiari;
	}

	public List<Carta> getListaCarte() {
		return listaCarte;
	}

	public void setListaCarte(List<Carta> listaCarte) {
		this.listaCarte = listaCarte;
	}

	public List<Targa> getListaTarghe() {
		return listaTarghe;
	}

	public void setListaTarghe(List<Targa> listaTarghe) {
		this.listaTarghe = listaTarghe;
	}

	public List<Telefono> getListaTelefoni() {
		return listaTelefoni;
	}

	public void setListaTelefoni(List<Telefono> listaTelefoni) {
		this.listaTelefoni = listaTelefoni;
	}

	/**
	 * Reflection-based, so every field is listed, the four lists included.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
}
