package it.bps.scrigno.entities.bonifico;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Oggetto rappresentativo dei dati associati alla risposta ricevuta da interazione con il servizio di
 * esecuzione di pagamento di un bonifico ordinario.
 *
 */
public class PagamentoBonificoResponse implements Serializable
{
    private static final long serialVersionUID = 4906391764889741363L;
    /**
     * Oggetto rappresentativo dei dati relativi alla controparte destinataria del bonifico
     */
    @Expose
    @SerializedName("beneficiario")
    private Beneficiario beneficiario;
    /**
     * Beneficiario finale
     */
    @Expose
    @SerializedName("beneficiarioFinale")
    private String beneficiarioFinale;
    /**
     * Here causale is a Causale object, while the verification classes carry it as a String, so
     * values cannot be assigned between them directly.
     */
    @Expose
    @SerializedName("causale")
    private Causale causale;
    /**
     * Same Causale type as causale; stays null when the JSON has no causaleValutaria key.
     */
    @Expose
    @SerializedName("causaleValutaria")
    private Causale causaleValutaria;
    /**
     * Codice fiscale
     */
    @Expose
    @SerializedName("codiceFiscale")
    private String codiceFiscale;
    /**
     * A plain BigDecimal here, while VerificaBonificoIstantaneoResponse maps the same
     * "commissioni" key to a Commissioni object.
     */
    @Expose
    @SerializedName("commissioni")
    private BigDecimal commissioni;
    /**
     * Conto di addebito
     */
    @Expose
    @SerializedName("contoAddebito")
    private String contoAddebito;
    /**
     * Data di esecuzione
     */
    @Expose
    @SerializedName("dataEsecuzione")
    private String dataEsecuzione;
    /**
     * Data di invio
     */
    @Expose
    @SerializedName("dataInvio")
    private String dataInvio;
    /**
     * Denominazione del destinatario
     */
    @Expose
    @SerializedName("denominazioneDestinatario")
    private String denominazioneDestinatario;
    /**
     * Identificativo del bonifico
     */
    @Expose
    @SerializedName("idBonifico")
    private long idBonifico;
    /**
     * Codice rapporto sistema
     */
    @Expose
    @SerializedName("idRapporto")
    private String idRapporto;
    /**
     * Wrapped in Importo, while VerificaBonificoRequest sends the amount as a bare BigDecimal.
     */
    @Expose
    @SerializedName("importo")
    private Importo importo;
    /**
     * Stored as received; this class never computes it from importo and commissioni, so nothing
     * here keeps the three consistent.
     */
    @Expose
    @SerializedName("importoTotale")
    private Importo importoTotale;
    /**
     * Motivo del pagamento
     */
    @Expose
    @SerializedName("motivoPagamento")
    private String motivoPagamento;
    /**
     * A Nazione object here, while VerificaBonificoRequest sends nazione as a String.
     */
    @Expose
    @SerializedName("nazione")
    private Nazione nazione;
    /**
     * Indica se il bonifico è un'operazione veloce
     */
    @Expose
    @SerializedName("operazioneVeloce")
    private boolean operazioneVeloce;
    /**
     * Ora di invio
     */
    @Expose
    @SerializedName("oraInvio")
    private String oraInvio;
    /**
     * Intestatario per conto del quale è eseguito il bonifico
     */
    @Expose
    @SerializedName("perContoDi")
    private String perContoDi;
    /**
     * Transaction Reference Number
     */
    @Expose
    @SerializedName("trnCro")
    private String trnCro;
    
    /**
     * Costruttore di default @link{PagamentoBonificoResponse}
     */
    public PagamentoBonificoResponse() {
    	
    }

	/**
	 * Restituisce l'oggetto @link{Beneficiario}
	 * @return @link{Beneficiario}
	 */
	public Beneficiario getBeneficiario() {
		// Getters return the stored reference, not a copy, so changing the returned object changes
		// this response too.
		return beneficiario;
	}

	/**
	 * Restituisce il valore del campo beneficiario finale
	 * @return @link{String}
	 */
	public String getBeneficiarioFinale() {
		return beneficiarioFinale;
	}

	/**
	 * Restituisce l'oggetto rappresentativo della causale
	 * @return @link{Causale}
	 */
	public Causale getCausale() {
		return causale;
	}

	public Causale getCausaleValutaria() {
		return causaleValutaria;
	}

	/**
	 * Restituisce il valore del campo codice fiscale
	 * @return @link{String}
	 */
	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public BigDecimal getCommissioni() {
		return commissioni;
	}

	/**
	 * Restituisce il valore del campo conto addebito
	 * @return @link{String}
	 */
	public String getContoAddebito() {
		return contoAddebito;
	}

	/**
	 * Restituisce la data esecuzione
	 * @return @link{String}
	 */
	public String getDataEsecuzione() {
		// Kept as the received text with no format check, unlike
		// VerificaBonificoIstantaneoResponse, which holds dataEsecuzione as a Date.
		return dataEsecuzione;
	}

	/**
	 * Restituisce il valore del campo data invio
	 * @return @link{String}
	 */
	public String getDataInvio() {
		return dataInvio;
	}

	/**
	 * Restituisce la denominazione del destinatario
	 * @return @link{String}
	 */
	public String getDenominazioneDestinatario() {
		return denominazioneDestinatario;
	}

	/**
	 * Restituisce il valore del campo idBonifico
	 * @return long
	 */
	public long getIdBonifico() {
		// A primitive long, so it reads 0 when the JSON lacks idBonifico; 0 cannot be told apart
		// from a missing id.
		return idBonifico;
	}

	/**
	 * Restituisce il valore del campo id rapporto
	 * @return @link{String}
	 */
	public String getIdRapporto() {
		return idRapporto;
	}

	/**
	 * Restituisce l'oggetto rappresentativo dell'importo
	 * @return @link{Importo}
	 */
	public Importo getImporto() {
		return importo;
	}

	/**
	 * Restituisce il valore del campo importo totale
	 * @return @link{Importo}
	 */
	public Importo getImportoTotale() {
		return importoTotale;
	}

	/**
	 * Restituisce il valore del campo motivo pagamento
	 * @return @link{String}
	 */
	public String getMotivoPagamento() {
		return motivoPagamento;
	}

	public Nazione getNazione() {
		return nazione;
	}

	public boolean isOperazioneVeloce() {
		// A primitive boolean, so it reads false when the key is absent from the JSON.
		return operazioneVeloce;
	}

	/**
	 * Restituisce il valore del campo ora di invio
	 * @return @link{String}
	 */
	public String getOraInvio() {
		return oraInvio;
	}

	/**
	 * Restituisce il valore del campo per conto di
	 * @return @link{String}
	 */
	public String getPerContoDi() {
		return perContoDi;
	}

	/**
	 * Restituisce il valore del trnCro
	 * @return @link{String}
	 */
	public String getTrnCro() {
		return trnCro;
	}

	/**
	 * Setters store the argument as given, with no null check or copy; passing null clears the
	 * field.
	 */
	public void setBeneficiario(Beneficiario beneficiario) {
		this.beneficiario = beneficiario;
	}

	public void setBeneficiarioFinale(String beneficiarioFinale) {
		this.beneficiarioFinale = beneficiarioFinale;
	}

	public void setCausale(Causale causale) {
		this.causale = causale;
	}

	public void setCausaleValutaria(Causale causaleValutaria) {
		this.causaleValutaria = causaleValutaria;
	}

	public void setCodiceFiscale(String codiceFiscale) {
		this.codiceFiscale = codiceFiscale;
	}

	public void setCommissioni(BigDecimal commissioni) {
		this.commissioni = commissioni;
	}

	public void setContoAddebito(String contoAddebito) {
		this.contoAddebito = contoAddebito;
	}

	public void setDataEsecuzione(String dataEsecuzione) {
		this.dataEsecuzione = dataEsecuzione;
	}

	public void setDataInvio(String dataInvio) {
		this.dataInvio = dataInvio;
	}

	public void setDenominazioneDestinatario(String denominazioneDestinatario) {
		this.denominazioneDestinatario = denominazioneDestinatario;
	}

	public void setIdBonifico(long idBonifico) {
		this.idBonifico = idBonifico;
	}

	public void setIdRapporto(String idRapporto) {
		this.idRapporto = idRapporto;
	}

	public void setImporto(Importo importo) {
		this.importo = importo;
	}

	public void setImportoTotale(Importo importoTotale) {
		this.importoTotale = importoTotale;
	}

	public void setMotivoPagamento(String motivoPagamento) {
		this.motivoPagamento = motivoPagamento;
	}

	public void setNazione(Nazione nazione) {
		this.nazione = nazione;
	}

	public void setOperazioneVeloce(boolean operazioneVeloce) {
		this.operazioneVeloce = operazioneVeloce;
	}

	public void setOraInvio(String oraInvio) {
		this.oraInvio = oraInvio;
	}

	public void setPerContoDi(String perContoDi) {
		this.perContoDi = perContoDi;
	}

	public void setTrnCro(String trnCro) {
		this.trnCro = trnCro;
	}
	
	
}
