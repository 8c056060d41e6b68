/*
 * Holds the detail of a foreign transfer as Gson maps it from and to JSON, with one field per key:
 * bank and country data, reasons, amounts, dates and codes. Getters return the stored values and
 * setters overwrite them without checks, so any absent key leaves a null.
 * DettaglioBonificoEsteroresponse wraps one instance and forwards each getter to it. Unlike the
 * benefit-transfer detail, fees here are an Importo rather than a BigDecimal.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.bonifico.Causale;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DettaglioBonificoEstero implements Serializable {

    @SerializedName("alias")
    @Expose
    private String alias;
    @SerializedName("banca")
    @Expose
    private String banca;
    @SerializedName("bicSwift")
    @Expose
    private String bicSwift;
    /**
     * Both reasons use Causale from the bonifico package, so a change to that class changes how
     * both keys parse.
     */
    @SerializedName("causale")
    @Expose
    private Causale causale;
    @SerializedName("causaleValutaria")
    @Expose
    private Causale causaleValutaria;
    @SerializedName("clearing")
    @Expose
    private String clearing;
    /**
     * Fees come as an Importo object, not a bare BigDecimal as in DettaglioBonificoAgevolazioni.
     * The JSON for this key must therefore be an object shaped like Importo.
     */
    @SerializedName("commissioni")
    @Expose
    private Importo commissioni;
    @SerializedName("contoAccreditoIbanBeneficiario")
    @Expose
    private String contoAccreditoIbanBeneficiario;
    /**
     * Parsed into a Date by the date handling of the Gson instance, which this class does not
     * configure.
     */
    @SerializedName("dataEsecuzione")
    @Expose
    private Date dataEsecuzione;
    @SerializedName("divisaFinanziamento")
    @Expose
    private String divisaFinanziamento;
    /**
     * importo and importoTotale are Importo objects, while importoFinanziato is a bare BigDecimal.
     * The three sums therefore have different JSON shapes, and nothing here checks that they
     * agree.
     */
    @SerializedName("importo")
    @Expose
    private Importo importo;
    @SerializedName("importoFinanziato")
    @Expose
    private BigDecimal importoFinanziato;
    @SerializedName("importoTotale")
    @Expose
    private Importo importoTotale;
    @SerializedName("motivoPagamento")
    @Expose
    private String motivoPagamento;
    /**
     * Both countries use the Nazione of this package, which needs no import.
     * DettaglioBonificoFinanziamentoResponse uses the bonifico package's Nazione instead.
     */
    @SerializedName("nazioneBancaBeneficiario")
    @Expose
    private Nazione nazioneBancaBeneficiario;
    @SerializedName("nazioneResidenzaBeneficiario")
    @Expose
    private Nazione nazioneResidenzaBeneficiario;
    @SerializedName("nomeCognome")
    @Expose
    private String nomeCognome;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("ragioneSociale")
    @Expose
    private String ragioneSociale;
    /**
     * Kept as a String, not a Date, so Gson copies the text as received with no date parsing or
     * validation.
     */
    @SerializedName("scadenzaFinanziamento")
    @Expose
    private String scadenzaFinanziamento;
    /**
     * Free text: no enum or check limits the values Gson accepts here.
     */
    @SerializedName("speseACarico")
    @Expose
    private String speseACarico;
    @SerializedName("trnCro")
    @Expose
    private String trnCro;



    public String getAlias() {
        return alias;
    }

    public String getBanca() {
        return banca;
    }

    public String getBicSwift() {
        return bicSwift;
    }

    public Causale getCausale() {
        return causale;
    }

    public Causale getCausaleValutaria() {
        return causaleValutaria;
    }

    public String getClearing() {
        return clearing;
    }

    public Importo getCommissioni() {
        return commissioni;
    }

    public String getContoAccreditoIbanBeneficiario() {
        return contoAccreditoIbanBeneficiario;
    }

    public Date getDataEsecuzione() {
        return dataEsecuzione;
    }

    public String getDivisaFinanziamento() {
        return divisaFinanziamento;
    }

    public Importo getImporto() {
        return importo;
    }

    public BigDecimal getImportoFinanziato() {
        return importoFinanziato;
    }

    public Importo getImportoTotale() {
        return importoTotale;
    }

    public String getMotivoPagamento() {
        return motivoPagamento;
    }

    public Nazione getNazioneBancaBeneficiario() {
        return nazioneBancaBeneficiario;
    }

    public Nazione getNazioneResidenzaBeneficiario() {
        return nazioneResidenzaBeneficiario;
    }

    public String getNomeCognome() {
        return nomeCognome;
    }

    public String getNote() {
        return note;
    }

    public String getRagioneSociale() {
        return ragioneSociale;
    }

    public String getScadenzaFinanziamento() {
        return scadenzaFinanziamento;
    }

    public String getSpeseACarico() {
        return speseACarico;
    }

    public String getTrnCro() {
        return trnCro;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBanca(String banca) {
        this.banca = banca;
    }

    public void setBicSwift(String bicSwift) {
        this.bicSwift = bicSwift;
    }

    /**
     * Setters store the reference they are given, null included and without a copy, so any later
     * change to that Causale shows here.
     */
    public void setCausale(Causale causale) {
        this.causale = causale;
    }

    public void setCausaleValutaria(Causale causaleValutaria) {
        this.causaleValutaria = causaleValutaria;
    }

    public void setClearing(String clearing) {
        this.clearing = clearing;
    }

    public void setCommissioni(Importo commissioni) {
        this.commissioni = commissioni;
    }

    public void setContoAccreditoIbanBeneficiario(String contoAccreditoIbanBeneficiario) {
        this.contoAccreditoIbanBeneficiario = contoAccreditoIbanBeneficiario;
    }

    public void setDataEsecuzione(Date dataEsecuzione) {
        this.dataEsecuzione = dataEsecuzione;
    }

    public void setDivisaFinanziamento(String divisaFinanziamento) {
        this.divisaFinanziamento = divisaFinanziamento;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setImportoFinanziato(BigDecimal importoFinanziato) {
        this.importoFinanziato = importoFinanziato;
    }

    public void setImportoTotale(Importo importoTotale) {
        this.importoTotale = importoTotale;
    }

    public void setMotivoPagamento(String motivoPagamento) {
        this.motivoPagamento = motivoPagamento;
    }

    public void setNazioneBancaBeneficiario(Nazione nazioneBancaBeneficiario) {
        this.nazioneBancaBeneficiario = nazioneBancaBeneficiario;
    }

    public void setNazioneResidenzaBeneficiario(Nazione nazioneResidenzaBeneficiario) {
        this.nazioneResidenzaBeneficiario = nazioneResidenzaBeneficiario;
    }

    public void setNomeCognome(String nomeCognome) {
        this.nomeCognome = nomeCognome;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRagioneSociale(String ragioneSociale) {
        this.ragioneSociale = ragioneSociale;
    }

    public void setScadenzaFinanziamento(String scadenzaFinanziamento) {
        this.scadenzaFinanziamento = scadenzaFinanziamento;
    }

    public void setSpeseACarico(String speseACarico) {
        this.speseACarico = speseACarico;
    }

    public void setTrnCro(String trnCro) {
        this.trnCro = trnCro;
    }
}
