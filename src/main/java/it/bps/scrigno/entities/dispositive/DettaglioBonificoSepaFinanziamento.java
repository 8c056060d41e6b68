/*
 * Carries the detail of one transfer record together with financing data, read and written by Gson
 * through the keys in its @SerializedName annotations. It has every exposed field of
 * DettaglioBonificoResponse plus divisaFinanziamento, importoFinanziato and scadenzaFinanziamento.
 * Unlike that class it has no tipo field, so every instance field carries @Expose. Values are
 * stored and returned unchanged, and no method relates the financed amount to importo or
 * importoTotale.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.bonifico.Causale;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DettaglioBonificoSepaFinanziamento implements Serializable{

	/**
	 * Uses the same number as DettaglioBonificoResponse. Java serialization checks the UID against
	 * the class named in the stream, so the two classes stay independent and a stream of one never
	 * loads as the other. Keeping this value lets older streams load after compatible field
	 * additions, with the new fields at their defaults.
	 */
	private static final long serialVersionUID = 2761355610485456085L;

	/**
	 * Uses the Beneficiario from this package, not the bonifico one held by
	 * DettaglioBonificoTesorerie. The two are distinct classes, so an instance of one cannot be
	 * assigned to the other.
	 */
	@Expose
	@SerializedName("beneficiario")
	private Beneficiario beneficiario;

    @Expose
    @SerializedName("beneficiarioFinale") 
    private String beneficiarioFinale;

    @Expose
    @SerializedName("causale")
	private Causale causale; 

    @Expose
    @SerializedName("causaleValutaria")
    private Causale causaleValutaria;

    @Expose
    @SerializedName("codiceFiscale")
    private String codiceFiscale;

	@Expose
	@SerializedName("commissioni")
	private BigDecimal commissioni; 

	@Expose
	@SerializedName("contoAddebito")
	private String contoAddebito;

    @Expose
    @SerializedName("dataEsecuzione")
    private Date dataEsecuzione;

	@Expose
	@SerializedName("dataInvio")
	private Date dataInvio;

    @Expose
    @SerializedName("denominazioneDestinatario")
    private String denominazioneDestinatario;

	/**
	 * Bound to the JSON key divisaFinaniamento exactly as written in the annotation, not to the
	 * field name. Renaming the field or its accessors leaves the JSON unchanged, and any change to
	 * the key must be made in the annotation itself.
	 */
	@Expose
	@SerializedName("divisaFinaniamento")
	private String divisaFinanziamento;

    /**
     * As a primitive long, a missing key gives 0, and a value beyond the long range makes Gson
     * fail.
     */
    @Expose
    @SerializedName("idBonifico")
    private long idBonifico;

    @Expose
    @SerializedName("idRapporto")
    private String idRapporto;

    @Expose
    @SerializedName("importo")
    private Importo importo;

	/**
	 * A plain BigDecimal rather than an Importo like importo and importoTotale, so the JSON value
	 * here is a bare number or numeric string with no nested fields. Gson keeps its scale: the
	 * text 150.50 stays 150.50 and does not become 150.5.
	 */
	@Expose
	@SerializedName("importoFinanziato")
	private BigDecimal importoFinanziato;

    @Expose
    @SerializedName("importoTotale")
    private Importo importoTotale;

	@Expose
	@SerializedName("motivoPagamento")
	private String motivoPagamento;

	@Expose
	@SerializedName("nazione")
	private it.bps.scrigno.entities.bonifico.Nazione nazione;

	/**
	 * Reads false when the key is absent, the same as an explicit false.
	 */
	@Expose
	@SerializedName("operazioneVeloce")
	private boolean operazioneVeloce;

    @Expose
    @SerializedName("oraInvio")
    private String oraInvio;

    @Expose
    @SerializedName("ordinanteEffettivo")
    private String ordinanteEffettivo;

    @Expose
    @SerializedName("perContoDi")
    private String perContoDi;

	/**
	 * Kept as a String, unlike dataEsecuzione and dataInvio, which are Dates. Gson therefore
	 * copies the text without parsing, and any format passes. Callers must parse it themselves
	 * before comparing it with a date.
	 */
	@Expose
	@SerializedName("scadenzaFinanziamento")
	private String scadenzaFinanziamento; 

	@Expose
	@SerializedName("trnCro")
	private String trnCro;

	public Beneficiario getBeneficiario()
	{
		return beneficiario;
	}

	public String getBeneficiarioFinale()
	{
		return beneficiarioFinale;
	}

	public Causale getCausale()
	{
		return causale;
	}

    public Causale getCausaleValutaria()
	{
		return causaleValutaria;
	}

    public String getCodiceFiscale()
	{
		return codiceFiscale;
	}

	public BigDecimal getCommissioni()
	{
		return commissioni;
	}

	public String getContoAddebito()
	{
		return contoAddebito;
	}

	public Date getDataEsecuzione()
	{
		return dataEsecuzione;
	}

	public Date getDataInvio()
	{
		return dataInvio;
	}

	public String getDenominazioneDestinatario()
	{
		return denominazioneDestinatario;
	}

	public String getDivisaFinanziamento()
	{
		return divisaFinanziamento;
	}

	public long getIdBonifico()
	{
		return idBonifico;
	}

	public String getIdRapporto()
	{
		return idRapporto;
	}

	public Importo getImporto()
	{
		return importo;
	}

	public BigDecimal getImportoFinanziato()
	{
		return importoFinanziato;
	}

	public Importo getImportoTotale()
	{
		return importoTotale;
	}

	public String getMotivoPagamento()
	{
		return motivoPagamento;
	}

	public it.bps.scrigno.entities.bonifico.Nazione getNazione()
	{
		return nazione;
	}

	public String getOraInvio()
	{
		return oraInvio;
	}

	public String getOrdinanteEffettivo()
	{
		return ordinanteEffettivo;
	}

	public String getPerContoDi()
	{
		return perContoDi;
	}

	public String getScadenzaFinanziamento()
	{
		return scadenzaFinanziamento;
	}

	public String getTrnCro()
	{
		return trnCro;
	}

	public boolean isOperazioneVeloce()
	{
		return operazioneVeloce;
	}

	public void setBeneficiario(Beneficiario beneficiario)
	{
		this.beneficiario = beneficiario;
	}

	public void setBeneficiarioFinale(String beneficiarioFinale)
	{
		this.beneficiarioFinale = beneficiarioFinale;
	}

	public void setCausale(Causale causale)
	{
		this.causale = causale;
	}

	public void setCausaleValutaria(Causale causaleValutaria)
	{
		this.causaleValutaria = causaleValutaria;
	}

	public void setCodiceFiscale(String codiceFiscale)
	{
		this.codiceFiscale = codiceFiscale;
	}

	public void setCommissioni(BigDecimal commissioni)
	{
		this.commissioni = commissioni;
	}

	public void setContoAddebito(String contoAddebito)
	{
		this.contoAddebito = contoAddebito;
	}

	public void setDataEsecuzione(Date dataEsecuzione)
	{
		this.dataEsecuzione = dataEsecuzione;
	}

	public void setDataInvio(Date dataInvio)
	{
		this.dataInvio = dataInvio;
	}

	public void setDenominazioneDestinatario(String denominazioneDestinatario)
	{
		this.denominazioneDestinatario = denominazioneDestinatario;
	}

	public void setDivisaFinanziamento(String divisaFinanziamento)
	{
		this.divisaFinanziamento = divisaFinanziamento;
	}

	public void setIdBonifico(long idBonifico)
	{
		this.idBonifico = idBonifico;
	}

	public void setIdRapporto(String idRapporto)
	{
		this.idRapporto = idRapporto;
	}

	public void setImporto(Importo importo)
	{
		this.importo = importo;
	}

	public void setImportoFinanziato(BigDecimal importoFinanziato)
	{
		this.importoFinanziato = importoFinanziato;
	}

	public void setImportoTotale(Importo importoTotale)
	{
		this.importoTotale = importoTotale;
	}

	public void setMotivoPagamento(String motivoPagamento)
	{
		this.motivoPagamento = motivoPagamento;
	}

	public void setNazione(it.bps.scrigno.entities.bonifico.Nazione nazione)
	{
		this.nazione = nazione;
	}

	public void setOperazioneVeloce(boolean operazioneVeloce)
	{
		this.operazioneVeloce = operazioneVeloce;
	}

	public void setOraInvio(String oraInvio)
	{
		this.oraInvio = oraInvio;
	}

	public void setOrdinanteEffettivo(String ordinanteEffettivo)
	{
		this.ordinanteEffettivo = ordinanteEffettivo;
	}

	public void setPerContoDi(String perContoDi)
	{
		this.perContoDi = perContoDi;
	}

	public void setScadenzaFinanziamento(String scadenzaFinanziamento)
	{
		this.scadenzaFinanziamento = scadenzaFinanziamento;
	}

	public void setTrnCro(String trnCro)
	{
		this.trnCro = trnCro;
	}

}
