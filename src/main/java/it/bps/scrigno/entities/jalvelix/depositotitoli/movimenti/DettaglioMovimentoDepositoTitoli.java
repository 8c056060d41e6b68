/*
 * Holds the detail of one securities deposit movement as an immutable value. The constructor
 * copies its nine arguments into final fields, and each getter hands the stored value back
 * unchanged. No argument is checked, so any field may be null and callers of the getters must
 * allow for that.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.math.BigDecimal;
import java.util.Date;

public class DettaglioMovimentoDepositoTitoli {
	private final String codiceDivisaTrattazione;
	private final String codiceIsin;
	/**
	 * The countervalue carries its own currency object, while the trading and settlement
	 * currencies are held only as plain string codes.
	 */
	private final ImportoConDivisa controvalore;
	private final Date dataValuta;
	private final String descrizioneEstesaCausale;
	private final String descrizioneStatoMovimento;
	private final String divisaDiRegolamento;
	private final String intestazioneDeposito;
	private final BigDecimal prezzo;

	/**
	 * Arguments come in the same order as the fields are declared, which is alphabetical by name.
	 * Swapping two String arguments still compiles, so every call site must keep this order.
	 */
	public DettaglioMovimentoDepositoTitoli(final String codiceDivisaTrattazione, final String codiceIsin, final ImportoConDivisa controvalore, final Date dataValuta, final String descrizioneEstesaCausale, final String descrizioneStatoMovimento, final String divisaDiRegolamento, final String intestazioneDeposito, final BigDecimal prezzo)
	{
		this.codiceDivisaTrattazione = codiceDivisaTrattazione;
		this.codiceIsin = codiceIsin;
		this.controvalore = controvalore;
		this.dataValuta = dataValuta;
		this.descrizioneEstesaCausale = descrizioneEstesaCausale;
		this.descrizioneStatoMovimento = descrizioneStatoMovimento;
		this.divisaDiRegolamento = divisaDiRegolamento;
		this.intestazioneDeposito = intestazioneDeposito;
		this.prezzo = prezzo;
	}

	public String getCodiceDivisaTrattazione()
	{
		return this.codiceDivisaTrattazione;
	}

	public String getCodiceIsin()
	{
		return this.codiceIsin;
	}

	public ImportoConDivisa getControvalore()
	{
		return this.controvalore;
	}

	public Date getDataValuta()
	{
		return this.dataValuta;
	}

	public String getDescrizioneEstesaCausale()
	{
		return this.descrizioneEstesaCausale;
	}

	public String getDescrizioneStatoMovimento()
	{
		return this.descrizioneStatoMovimento;
	}

	public String getDivisaDiRegolamento()
	{
		return this.divisaDiRegolamento;
	}

	public String getIntestazioneDeposito()
	{
		return this.intestazioneDeposito;
	}

	public BigDecimal getPrezzo()
	{
		return this.prezzo;
	}

}
