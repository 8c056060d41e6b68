/*
 * Holds one securities movement as an immutable value, with nine final fields filled by the
 * constructor and read back by plain getters. Unlike Movimento, it is not Serializable. The
 * constructor's seventh argument is named prezzo but is stored in controvalore, and getPrezzo
 * returns that same field, so the value passed as prezzo is the one that comes back from
 * getPrezzo.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.math.BigDecimal;
import java.util.Date;

public class MovimentoDepositoTitoli {
	private final String causaleBreve;
	private final String codiceSottoDeposito;
	private final String codiceTitolo;
	private final Date dataMovimento;
	private final String descrizione;
	private final String numeroRegistrazione;
	private final ImportoConDivisa controvalore;
	private final BigDecimal quantita;
	private final String stato;

	public MovimentoDepositoTitoli(final String causaleBreve, final String codiceSottoDeposito, final String codiceTitolo, final Date dataMovimento, final String descrizione, final String numeroRegistrazione, final ImportoConDivisa prezzo, final BigDecimal quantita, final String stato)
	{
		this.causaleBreve = causaleBreve;
		this.codiceSottoDeposito = codiceSottoDeposito;
		this.codiceTitolo = codiceTitolo;
		this.dataMovimento = dataMovimento;
		this.descrizione = descrizione;
		this.numeroRegistrazione = numeroRegistrazione;
		this.controvalore = prezzo;
		this.quantita = quantita;
		this.stato = stato;
	}

	public String getCausaleBreve()
	{
		return this.causaleBreve;
	}

	public String getCodiceSottoDeposito()
	{
		return this.codiceSottoDeposito;
	}

	public String getCodiceTitolo()
	{
		return this.codiceTitolo;
	}

	public Date getDataMovimento()
	{
		return this.dataMovimento;
	}

	public String getDescrizione()
	{
		return this.descrizione;
	}

	public String getNumeroRegistrazione()
	{
		return this.numeroRegistrazione;
	}

	/**
	 * Returns the controvalore field, which holds whatever was passed as the constructor's prezzo
	 * argument.
	 */
	public ImportoConDivisa getPrezzo()
	{
		return this.controvalore;
	}

	public BigDecimal getQuantita()
	{
		return this.quantita;
	}

	public String getStato()
	{
		return this.stato;
	}

}
