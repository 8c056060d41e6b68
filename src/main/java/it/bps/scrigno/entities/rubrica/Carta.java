/*
 * Detail entry for a payment card: number, type and subtype mapped from JSON, plus a client-only
 * fromRubrica flag.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Carta extends BaseDetailData implements Serializable {

	private static final long serialVersionUID = -225805038437752326L;
	@SerializedName("numeroCarta")
	@Expose
	private String numeroCarta;
	@SerializedName("sottotipo")
	@Expose
	private String sottotipo;
	@SerializedName("tipo")
	@Expose
	private String tipo;
	/**
	 * Transient and false by default, so Gson under default settings neither sends nor reads it,
	 * and Java deserialization resets it to false.
	 */
	private transient boolean fromRubrica = false;

	/**
	 * @return numeroCarta
	 */
	public String getNumeroCarta() {
		return numeroCarta;
	}

	public String getSottotipo() {
		return sottotipo;
	}

	/**
	 * @return tipo
	 */
	public String getTipo() {
		return tipo;
	}

	public boolean isFromRubrica() {
		return fromRubrica;
	}

	public void setFromRubrica(boolean fromRubrica) {
		this.fromRubrica = fromRubrica;
	}

	/**
	 * numeroCarta
	 */
	public void setNumeroCarta(String numeroCarta) {
		this.numeroCarta = numeroCarta;
	}

	public void setSottotipo(String sottotipo) {
		this.sottotipo = sottotipo;
	}

	/**
	 * @param tipo
	 * 		tipo
	 */
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
