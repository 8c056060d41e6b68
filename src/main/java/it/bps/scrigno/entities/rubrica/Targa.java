/*
 * A vehicle plate entry in a contact: the plate string and the vehicle type come from the JSON
 * keys "targa" and "tipoVeicolo". The operation type, which UpdateContattoVerifyRequest rewrites
 * unless it is already DELETE or INSERT, is inherited from the base class.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.features.dratetia.TipoVeicolo;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Targa extends BaseDetailData implements Serializable
{

	private static final long serialVersionUID = -5535237780325247287L;

	@SerializedName("targa")
	@Expose
	private String targa;
	@SerializedName("tipoVeicolo")
	@Expose
	private TipoVeicolo tipoVeicolo;
	/**
	 * Transient keeps this flag out of Java serialization, and Gson skips transient fields by
	 * default, so it never reaches a request body; it is local state only and starts false.
	 */
	private transient boolean fromRubrica = false;

	public String getTarga()
	{
		return targa;
	}

	public TipoVeicolo getTipoVeicolo()
	{
		return tipoVeicolo;
	}

	/**
	 * @return the fromRubrica
	 */
	public boolean isFromRubrica()
	{
		return fromRubrica;
	}

	/**
	 * @param fromRubrica
	 *            the fromRubrica to set
	 */
	public void setFromRubrica(boolean fromRubrica)
	{
		this.fromRubrica = fromRubrica;
	}

	public void setTarga(String targa)
	{
		this.targa = targa;
	}

	public void setTipoVeicolo(TipoVeicolo tipoVeicolo)
	{
		this.tipoVeicolo = tipoVeicolo;
	}

	/**
	 * Reflection picks up the fields this class declares, including the transient flag.
	 */
	@Override
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

}
