/*
 * Holds the detail of a transfer with a tax benefit as Gson maps it to and from JSON, with one
 * field per key. Every getter returns its field as stored and every setter replaces it, with no
 * checks, defaults or conversion, so null stays null and any value is accepted.
 * DettaglioBonificoAgevolazioniResponse wraps one instance and exposes it through forwarding
 * getters.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DettaglioBonificoAgevolazioni implements Serializable {

    @SerializedName("alias")
    @Expose
    private String alias;
    /**
     * The key and the field name differ here: the JSON key "codiceFiscalePartitaIvaBeneficiario"
     * fills codiceFiscaleBeneficiario, so a search by key will not find the getter name.
     */
    @SerializedName("codiceFiscalePartitaIvaBeneficiario")
    @Expose
    private String codiceFiscaleBeneficiario;
    @SerializedName("commissioni")
    @Expose
    private BigDecimal commissioni;
    /**
     * Gson turns the text into a Date using the date handling of the Gson instance in use, which
     * this class does not set.
     */
    @SerializedName("dataEsecuzione")
    @Expose
    private Date dataEsecuzione;
    /**
     * The key "dataFattura" fills dataFatturazione. It is parsed the same way as dataEsecuzione.
     */
    @SerializedName("dataFattura")
    @Expose
    private Date dataFatturazione;
    /**
     * The key is "fruitoreDetrazione", while the field and its accessors are spelled
     * friutoreDetrazione. The JSON array becomes a String[] whose length follows the input, and
     * the field stays null if the key is absent.
     */
    @SerializedName("fruitoreDetrazione")
    @Expose
    private String[] friutoreDetrazione;
    @SerializedName("ibanBeneficiario")
    @Expose
    private String ibanBeneficiario;
    @SerializedName("importo")
    @Expose
    private Importo importo;
    @SerializedName("motivoPagamento")
    @Expose
    private String motivoPagamento;
    @SerializedName("nomeCognome")
    @Expose
    private String nomeCognome;
    @SerializedName("numeroFattura")
    @Expose
    private String numeroFattura;
    @SerializedName("partitaIvaBeneficiario")
    @Expose
    private String partitaIvaBeneficiario;
    @SerializedName("perContoDi")
    @Expose
    private String perContoDi;
    @SerializedName("ragioneSociale")
    @Expose
    private String ragioneSociale;
    @SerializedName("tipoAgevolazione")
    @Expose
    private String tipoAgevolazione;
    @SerializedName("trnCro")
    @Expose
    private String trnCro;

    public String getAlias() {
        return alias;
    }

    public String getCodiceFiscaleBeneficiario() {
        return codiceFiscaleBeneficiario;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }

    public Date getDataEsecuzione() {
        return dataEsecuzione;
    }

    public Date getDataFatturazione() {
        return dataFatturazione;
    }

    /**
     * Hands out the stored array itself, so writing into the returned array changes this object.
     */
    public String[] getFriutoreDetrazione() {
        return friutoreDetrazione;
    }

    public String getIbanBeneficiario() {
        return ibanBeneficiario;
    }

    public Importo getImporto() {
        return importo;
    }

    public String getMotivoPagamento() {
        return motivoPagamento;
    }

    public String getNomeCognome() {
        return nomeCognome;
    }

    public String getNumeroFattura() {
        return numeroFattura;
    }

    public String getPartitaIvaBeneficiario() {
        return partitaIvaBeneficiario;
    }

    public String getPerContoDi() {
        return perContoDi;
    }

    public String getRagioneSociale() {
        return ragioneSociale;
    }

    public String getTipoAgevolazione() {
        return tipoAgevolazione;
    }

    public String getTrnCro() {
        return trnCro;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCodiceFiscaleBeneficiario(String codiceFiscaleBeneficiario) {
        this.codiceFiscaleBeneficiario = codiceFiscaleBeneficiario;
    }

    public void setCommissioni(BigDecimal commissioni) {
        this.commissioni = commissioni;
    }

    public void setDataEsecuzione(Date dataEsecuzione) {
        this.dataEsecuzione = dataEsecuzione;
    }

    public void setDataFatturazione(Date dataFatturazione) {
        this.dataFatturazione = dataFatturazione;
    }

    public void setFriutoreDetrazione(String[] friutoreDetrazione) {
        this.friutoreDetrazione = friutoreDetrazione;
    }

    public void setIbanBeneficiario(String ibanBeneficiario) {
        this.ibanBeneficiario = ibanBeneficiario;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setMotivoPagamento(String motivoPagamento) {
        this.motivoPagamento = motivoPagamento;
    }

    public void setNomeCognome(String nomeCognome) {
        this.nomeCognome = nomeCognome;
    }

    public void setNumeroFattura(String numeroFattura) {
        this.numeroFattura = numeroFattura;
    }

    public void setPartitaIvaBeneficiario(String partitaIvaBeneficiario) {
        this.partitaIvaBeneficiario = partitaIvaBeneficiario;
    }

    public void setPerContoDi(String perContoDi) {
        this.perContoDi = perContoDi;
    }

    public void setRagioneSociale(String ragioneSociale) {
        this.ragioneSociale = ragioneSociale;
    }

    public void setTipoAgevolazione(String tipoAgevolazione) {
        this.tipoAgevolazione = tipoAgevolazione;
    }

    public void setTrnCro(String trnCro) {
        this.trnCro = trnCro;
    }
}
