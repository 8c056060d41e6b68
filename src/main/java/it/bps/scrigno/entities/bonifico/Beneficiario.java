/*
 * Holds the IBAN and name of a transfer beneficiary. Gson reads and writes the two fields through
 * their @Expose and @SerializedName keys, and the class is also Java-serializable.
 */
package it.bps.scrigno.entities.bonifico;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Beneficiario implements Serializable{


	private static final long serialVersionUID = 2685221530485329889L;
	
	@Expose
	@SerializedName("iban")
	private String iban;
	@Expose
	@SerializedName("nome")
	private String nome;
	
	
	/**
	 * Empty body, so Gson or other reflective code can build an instance and fill both fields
	 * afterwards through setters or field access.
	 */
	public Beneficiario() {
		
	}
	
	public Beneficiario(String iban, String nome) {
		this.iban = iban;
		this.nome = nome;
	}

	public String getIban() {
		return iban;
	}
	
	public String getNome() {
		return nome;
	}
	
	public void setIban(String iban) {
		this.iban = iban;
	}
	
	public void setNome(String nome) {
		this.nome = nome;
	}
}
