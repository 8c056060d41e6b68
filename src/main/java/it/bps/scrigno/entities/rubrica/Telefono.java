/*
 * A phone entry in a contact: operator code, number and prefix come from their JSON keys. The
 * inherited operation type is the field that UpdateContattoVerifyRequest sets on each phone when
 * it rewrites details.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Telefono extends BaseDetailData implements Serializable
{

	private static final long serialVersionUID = -6812999049237869718L;

	/**
	 * A primitive long, so a body without "codiceOperatore" leaves it at 0, never null.
	 */
	@SerializedName("codiceOperatore")
	@Expose
	private long codiceOperatore;
	@SerializedName("numero")
	@Expose
	private String numero;
	/**
	 * Kept as a String, like the number, so leading zeros and formatting survive the JSON round
	 * trip.
	 */
	@SerializedName("prefisso")
	@Expose
	private String prefisso;

	public long getCodiceOperatore()
	{
		return codiceOperatore;
	}

	public String getNumero()
	{
		return numero;
	}

	public String getPrefisso()
	{
		return prefisso;
	}

	public void setCodiceOperatore(long codiceOperatore)
	{
		this.codiceOperatore = codiceOperatore;
	}

	public void setNumero(String numero)
	{
		this.numero = numero;
	}

	public void setPrefisso(String prefisso)
	{
		this.prefisso = prefisso;
	}

	@Override
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

}
