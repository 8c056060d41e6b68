/*
 * Maps a service type string, read from the JSON key "tipo", to a SelectorLevel2ItemType. The
 * nested Type enum pairs each constant with an item type, and getSelectorLevel2ItemType finds the
 * match by the constant's name.
 */
package it.bps.scrigno.entities.servizi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;

import java.io.Serializable;

public class Dispositivo implements Serializable
{

	private static final long serialVersionUID = 6005550863372679829L;

	@SerializedName("tipo")
	@Expose
	private String tipo;

	/**
	 * Compares each constant's name with tipo, exact and case-sensitive; for example "BOLLO_AUTO"
	 * gives DRATETIA, while "bollo_auto", an unknown string or a null tipo falls through to null,
	 * which callers must handle.
	 */
	public SelectorLevel2ItemType getSelectorLevel2ItemType()
	{
		for (Type type : Type.values())
		{
			if (type.toString().equals(getTipo()))
				return type.getSelectorLevel2ItemType();
		}

		// return null since there's no type among Type enumerations
		return null;
	}

	public String getTipo()
	{
		return tipo;
	}

	public void setTipo(String tipo)
	{
		this.tipo = tipo;
	}

	/**
	 * A constant's name is the exact string expected in "tipo", so renaming one changes which
	 * strings match.
	 */
	public enum Type implements Serializable
	{
		SYMERIX_POSTALI(SelectorLevel2ItemType.PAGAMENTOBOLLETTINI), MAV(SelectorLevel2ItemType.MAV), RICARICA_TELEFONICA(
		        SelectorLevel2ItemType.TELSALIA), BONIFICO(SelectorLevel2ItemType.BONIFICO), RICARICA_CARTE(
		        SelectorLevel2ItemType.RICARICACARTA), PAGAMENTO_GARTEVO(SelectorLevel2ItemType.GARTEVO), BOLLO_AUTO(
		        SelectorLevel2ItemType.DRATETIA), GIROCONTO(SelectorLevel2ItemType.GIROCONTO);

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
