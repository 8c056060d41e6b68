/*
 * Represents one standing securities order as a serializable value whose fields are fixed at
 * construction. Besides storing its nine arguments, the constructor derives formattedQuantita once
 * from quantita by rounding it to three decimals. The two values are then read separately through
 * getQuantita and getFormattedQuantita. Whether the order can be cancelled is read through
 * isAnnullabile rather than a get-prefixed getter.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Date;

import app.core.util.TextSpanFormatter;

public class OrdineInEssere implements Serializable {
	private final boolean annullabile;
	private final Date dataInizioValidita;
	private final String descrizioneCausale;
	private final String descrizioneStato;
	private final String descrizioneTitolo;
	private final Integer idOrdine;
	private final Integer numDeposito;
	private final Integer numSottoDeposito;
	private final BigDecimal quantita;
	/**
	 * Derived from quantita at construction and never recomputed. It is null exactly when quantita
	 * is null.
	 */
	private final BigDecimal formattedQuantita;
	
	public OrdineInEssere(boolean annullabile, Date dataInizioValidita, String descrizioneCausale, String descrizioneStato, String descrizioneTitolo, Integer idOrdine, Integer numDeposito, Integer numSottoDeposito, BigDecimal quantita)
	{
		this.annullabile = annullabile;
		this.dataInizioValidita = dataInizioValidita;
		this.descrizioneCausale = descrizioneCausale;
		this.descrizioneStato = descrizioneStato;
		this.descrizioneTitolo = descrizioneTitolo;
		this.idOrdine = idOrdine;
		this.numDeposito = numDeposito;
		this.numSottoDeposito = numSottoDeposito;
		this.quantita = quantita;
		@SuppressWarnings("unused")
		final NumberFormat amountFormat = TextSpanFormatter.amountFormat;
		// setScale with HALF_UP keeps three decimals and rounds ties away from zero: 12.34567
		// becomes 12.346, 5 becomes 5.000 and -1.2345 becomes -1.235. Despite the name, the result
		// is still a BigDecimal, not text.
		this.formattedQuantita = (quantita != null) ? quantita.setScale(3, BigDecimal.ROUND_HALF_UP) : null;
	}

	public Date getDataInizioValidita()
	{
		return this.dataInizioValidita;
	}

	public String getDescrizioneCausale()
	{
		return this.descrizioneCausale;
	}

	public String getDescrizioneStato()
	{
		return this.descrizioneStato;
	}

	public String getDescrizioneTitolo()
	{
		return this.descrizioneTitolo;
	}

	public BigDecimal getFormattedQuantita() {
		return formattedQuantita;
	}

	public Integer getIdOrdine()
	{
		return this.idOrdine;
	}

	public Integer getNumDeposito()
	{
		return this.numDeposito;
	}

	public Integer getNumSottoDeposito()
	{
		return this.numSottoDeposito;
	}

	public BigDecimal getQuantita()
	{
		return this.quantita;
	}

	public boolean isAnnullabile()
	{
		return this.annullabile;
	}

}
