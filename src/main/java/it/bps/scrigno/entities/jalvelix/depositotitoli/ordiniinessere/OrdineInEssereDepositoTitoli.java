/*
 * Carries a standing securities order as an immutable value. The constructor stores its nine
 * arguments in final fields in declaration order, and the getters return them unchanged. It has
 * the same fields and constructor order as OrdineInEssere, but it does not implement Serializable
 * or derive a rounded quantity, so getQuantita returns the BigDecimal exactly as given, with its
 * original scale.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere;

import java.math.BigDecimal;
import java.util.Date;

public class OrdineInEssereDepositoTitoli {
	/**
	 * A primitive boolean, so unlike the other fields it can never be null; isAnnullabile returns
	 * it as passed.
	 */
	private final boolean annullabile;
	private final Date dataInizioValidita;
	private final String descrizioneCausale;
	private final String descrizioneStato;
	private final String descrizioneTitolo;
	private final Integer idOrdine;
	private final Integer numDeposito;
	private final Integer numSottoDeposito;
	private final BigDecimal quantita;

	public OrdineInEssereDepositoTitoli(final boolean annullabile, final Date dataInizioValidita, final String descrizioneCausale, final String descrizioneStato, final String descrizioneTitolo, final Integer idOrdine, final Integer numDeposito, final Integer numSottoDeposito, final BigDecimal quantita)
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
