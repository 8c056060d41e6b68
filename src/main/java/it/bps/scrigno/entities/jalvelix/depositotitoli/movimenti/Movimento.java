/*
 * Describes one securities movement as an immutable, serializable record. The constructor stores
 * nine values in final fields and the getters return them as stored, with no checks, defaults or
 * derived values. It has the same fields and constructor order as MovimentoDepositoTitoli, but
 * exposes the countervalue through getControvalore and can be written by Java serialization.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Java serialization writes every field here, so adding a field whose type is not serializable
 * would make writing an instance fail once that field is set.
 */
public class Movimento implements Serializable {
	private final String causaleBreve;
	private final String codiceSottoDeposito;
	private final String codiceTitolo;
	private final Date dataMovimento;
	private final String descrizione;
	private final String numeroRegistrazione;
	private final ImportoConDivisa controvalore;
	/**
	 * Quantity is a BigDecimal, so fractional amounts keep their exact scale.
	 */
	private final BigDecimal quantita;
	private final String stato;

	public Movimento(final String causaleBreve, final String codiceSottoDeposito, final String codiceTitolo, final Date dataMovimento, final String descrizione, final String numeroRegistrazione, final ImportoConDivisa controvalore, final BigDecimal quantita, final String stato)
	{
		this.causaleBreve = causaleBreve;
		this.codiceSottoDeposito = codiceSottoDeposito;
		this.codiceTitolo = codiceTitolo;
		this.dataMovimento = dataMovimento;
		this.descrizione = descrizione;
		this.numeroRegistrazione = numeroRegistrazione;
		this.controvalore = controvalore;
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

	public ImportoConDivisa getControvalore()
	{
		return this.controvalore;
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

	public BigDecimal getQuantita()
	{
		return this.quantita;
	}

	public String getStato()
	{
		return this.stato;
	}
}
