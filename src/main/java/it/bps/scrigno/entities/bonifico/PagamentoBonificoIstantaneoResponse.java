/*
 * Holds the outcome of an instant transfer payment as received in JSON. Its fields cover the
 * beneficiary, reason, fees, amounts, debited account, execution date and transaction references,
 * each bound to a key by @SerializedName. Besides the parsed data it carries an optional
 * Throwable, so one object can report either a completed payment or a failure, and isError tells
 * the two apart by checking only that field. Nested values use Beneficiario, Causale, Commissioni
 * and the Importo class of this package.
 */
package it.bps.scrigno.entities.bonifico;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PagamentoBonificoIstantaneoResponse implements Serializable {

	private static final long serialVersionUID = 2163464980675430065L;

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
	@SerializedName("codiceFiscale")
	private String codiceFiscale;
	@Expose
	@SerializedName("commissioni")
	private Commissioni commissioni;
	@Expose
	@SerializedName("contoAddebito")
	private String contoAddebito;
	@Expose
	@SerializedName("dataEsecuzione")
	private String dataEsecuzione;
	@Expose
	@SerializedName("denominazioneDestinatario")
	private String denominazioneDestinatario;
	
    private Throwable error;
	
	/**
	 * A primitive long, so it reads 0, not null, when the JSON has no idBonifico key.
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
	 * Stored as received, separate from importo. Nothing in this class derives it from importo and
	 * commissioni.
	 */
	@Expose
	@SerializedName("importoTotale")
	private Importo importoTotale;
	@Expose
	@SerializedName("motivoPagamento")
	private String motivoPagamento;
	/**
	 * A plain String here, unlike the Nazione type used elsewhere in this package.
	 */
	@Expose
	@SerializedName("nazione")
	private String nazione;
	/**
	 * A primitive boolean, so it stays false when the key is absent.
	 */
	@Expose
	@SerializedName("operazioneVeloce")
	private boolean operazioneVeloce;
	@Expose
	@SerializedName("ordinanteEffettivo")
	private String ordinanteEffettivo;
	@Expose
	@SerializedName("perContoDi")
	private String perContoDi;
	@Expose
	@SerializedName("trnCro")
	private String trnCro;
	
	public Beneficiario getBeneficiario() {
		return beneficiario;
	}
	public String getBeneficiarioFinale() {
		return beneficiarioFinale;
	}
	public Causale getCausale() {
		return causale;
	}
	public String getCodiceFiscale() {
		return codiceFiscale;
	}
	public Commissioni getCommissioni() {
		return commissioni;
	}
	public String getContoAddebito() {
		return contoAddebito;
	}
	public String getDataEsecuzione() {
		return dataEsecuzione;
	}
	public String getDenominazioneDestinatario() {
		return denominazioneDestinatario;
	}
	public Throwable getError() {
		return error;
	}
	public long getIdBonifico() {
		return idBonifico;
	}
	public String getIdRapporto() {
		return idRapporto;
	}
	public Importo getImporto() {
		return importo;
	}
	public Importo getImportoTotale() {
		return importoTotale;
	}
	public String getMotivoPagamento() {
		return motivoPagamento;
	}
	public String getNazione() {
		return nazione;
	}
	public String getOrdinanteEffettivo() {
		return ordinanteEffettivo;
	}
	public String getPerContoDi() {
		return perContoDi;
	}
	public String getTrnCro() {
		return trnCro;
	}
	/**
	 * Returns true as soon as any Throwable has been set. The payment fields are not checked, so
	 * they may still hold values alongside an error.
	 */
	public boolean isError() {
		return error != null;
	}
	public boolean isOperazioneVeloce() {
		return operazioneVeloce;
	}
	
	public void setBeneficiario(Beneficiario beneficiario) {
		this.beneficiario = beneficiario;
	}
	public void setBeneficiarioFinale(String beneficiarioFinale) {
		this.beneficiarioFinale = beneficiarioFinale;
	}
	public void setCausale(Causale causale) {
		this.causale = causale;
	}
	public void setCodiceFiscale(String codiceFiscale) {
		this.codiceFiscale = codiceFiscale;
	}
	public void setCommissioni(Commissioni commissioni) {
		this.commissioni = commissioni;
	}
	public void setContoAddebito(String contoAddebito) {
		this.contoAddebito = contoAddebito;
	}
	public void setDataEsecuzione(String dataEsecuzione) {
		this.dataEsecuzione = dataEsecuzione;
	}
	public void setDenominazioneDestinatario(String denominazioneDestinatario) {
		this.denominazioneDestinatario = denominazioneDestinatario;
	}
	/**
	 * Passing null clears the error, so isError returns false again.
	 */
	public void setError(Throwable error) {
		this.error = error;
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
	public void setNazione(String nazione) {
		this.nazione = nazione;
	}
	public void setOperazioneVeloce(boolean operazioneVeloce) {
		this.operazioneVeloce = operazioneVeloce;
	}
	public void setOrdinanteEffettivo(String ordinanteEffettivo) {
		this.ordinanteEffettivo = ordinanteEffettivo;
	}
	public void setPerContoDi(String perContoDi) {
		this.perContoDi = perContoDi;
	}
	public void setTrnCro(String trnCro) {
		this.trnCro = trnCro;
	}
}
