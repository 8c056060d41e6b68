/*
 * Holds an informational service type string from the JSON key "tipo", and defines Type, which
 * pairs each of its five constants with a SelectorLevel2ItemType; for example CARTE_DEBITO pairs
 * with CARTA_DEBITO.
 */
package it.bps.scrigno.entities.servizi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;

import java.io.Serializable;

public class Informativo implements Serializable
{

	private static final long serialVersionUID = 6706713803347918875L;

	/**
	 * No initializer, so it stays null when the body has no "tipo" key.
	 */
	@SerializedName("tipo")
	@Expose
	private String tipo;

	public String getTipo()
	{
		return tipo;
	}

	public void setTipo(String tipo)
	{
		this.tipo = tipo;
	}

	/**
	 * Each constant gets its item type fixed through the private constructor; the names are plain
	 * identifiers, so matching them against tipo is up to the caller.
	 */
	public enum Type implements Serializable
	{
		CONTI_CORRENTI_ITALIA(SelectorLevel2ItemType.CONTO), CARTE_CONTO(SelectorLevel2ItemType.CARTA), CARTE_PREPAGATE(
		        SelectorLevel2ItemType.CARTA_PREPAGATA), CARTE_DEBITO(SelectorLevel2ItemType.CARTA_DEBITO), ELENCO_DISPOSIZIONI(SelectorLevel2ItemType.DISPOSIZIONE);

		public SelectorLevel2ItemType selectorLevel2ItemType;

		private Type(SelectorLevel2ItemType selectorLevel2ItemType)
		{
			this.selectorLevel2ItemType = selectorLevel2ItemType;
		}

		public SelectorLevel2ItemType getSelectorLevel2ItemType()
		{
			return selectorLevel2ItemType;
		}
	}
}
