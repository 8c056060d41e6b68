package it.bps.scrigno.entities.servizi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An investment product the user holds, as listed by the services call; tipo is one of Type.
 */
public class Prodotto implements Serializable
{

	private static final long serialVersionUID = 1L;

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

	public enum Type implements Serializable
	{
		TRADING_ON_LINE, DEPOSITO_TITOLI, GESTIONE_PATRIMONIALE, CONTI_DEPOSITO
	}
}
