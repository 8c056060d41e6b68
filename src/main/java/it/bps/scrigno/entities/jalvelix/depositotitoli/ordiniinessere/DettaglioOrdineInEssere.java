/*
 * Holds the detail of one standing securities order as an immutable value. The constructor copies
 * thirteen arguments into final fields in declaration order, and the getters return them unchanged
 * with no validation, so any of them may be null. The limit price carries its own currency, while
 * the trading currency, country and market codes are plain strings.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.util.Date;

public class DettaglioOrdineInEssere {
	private final String codiceDivisaTratt;
	private final String codiceIsin;
	private final String codicePaese;
	private final String codicePiazza;
	/**
	 * Unlike in the movement classes, the security code here is an Integer, so it may be null and
	 * must be compared with equals rather than ==.
	 */
	private final Integer codiceTitolo;
	private final Date dataFineValidita;
	private final Date dataInserimentoOrdine;
	private final String descrizioneStatoOrdine;
	private final String filiale;
	private final String intestazioneDeposito;
	private final String numeroRegistrazione;
	/**
	 * The insertion date and insertion time are kept as two separate Date objects. The constructor
	 * does not merge them, so each getter returns only what was passed for it.
	 */
	private final Date oraInserimentoOrdine;
	private final ImportoConDivisa prezzoLimite;

	/**
	 * Eight of the thirteen parameters are Strings, several of them next to each other, so a
	 * swapped pair still compiles. Callers must follow the field order exactly.
	 */
	public DettaglioOrdineInEssere(String codiceDivisaTratt, String codiceIsin, String codicePaese, String codicePiazza, Integer codiceTitolo, Date dataFineValidita, Date dataInserimentoOrdine, String descrizioneStatoOrdine, String filiale, String intestazioneDeposito, String numeroRegistrazione, Date oraInserimentoOrdine, ImportoConDivisa prezzoLimite)
	{
		this.codiceDivisaTratt = codiceDivisaTratt;
		this.codiceIsin = codiceIsin;
		this.codicePaese = codicePaese;
		this.codicePiazza = codicePiazza;
		this.codiceTitolo = codiceTitolo;
		this.dataFineValidita = dataFineValidita;
		this.dataInserimentoOrdine = dataInserimentoOrdine;
		this.descrizioneStatoOrdine = descrizioneStatoOrdine;
		this.filiale = filiale;
		this.intestazioneDeposito = intestazioneDeposito;
		this.numeroRegistrazione = numeroRegistrazione;
		this.oraInserimentoOrdine = oraInserimentoOrdine;
		this.prezzoLimite = prezzoLimite;
	}

	public String getCodiceDivisaTratt()
	{
		return this.codiceDivisaTratt;
	}

	public String getCodiceIsin()
	{
		return this.codiceIsin;
	}

	public String getCodicePaese()
	{
		return this.codicePaese;
	}

	public String getCodicePiazza()
	{
		return this.codicePiazza;
	}

	public Integer getCodiceTitolo()
	{
		return this.codiceTitolo;
	}

	public Date getDataFineValidita()
	{
		return this.dataFineValidita;
	}

	public Date getDataInserimentoOrdine()
	{
		return this.dataInserimentoOrdine;
	}

	public String getDescrizioneStatoOrdine()
	{
		return this.descrizioneStatoOrdine;
	}

	public String getFiliale()
	{
		return this.filiale;
	}

	public String getIntestazioneDeposito()
	{
		return this.intestazioneDeposito;
	}

	public String getNumeroRegistrazione()
	{
		return this.numeroRegistrazione;
	}

	public Date getOraInserimentoOrdine()
	{
		return this.oraInserimentoOrdine;
	}

	public ImportoConDivisa getPrezzoLimite()
	{
		return this.prezzoLimite;
	}

}
