/*
 * Carries the detail of one transfer record under a smaller set of keys than the other detail
 * classes, and names the ordering party by anagraficaOrdinante and codiceFiscaleOrdinante. Gson
 * fills it from JSON. DettaglioBonificoTesorerieResponse holds one instance under its nested key
 * and forwards each of its getters to the same-named getter here. The getters and setters here
 * only return and store references.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.bonifico.Causale;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Serializable without a serialVersionUID, so changing the fields changes the computed number and
 * breaks loading of older streams. It must stay Serializable for
 * DettaglioBonificoTesorerieResponse to be written by Java serialization, because that class keeps
 * an instance in a non-transient field.
 */
public class DettaglioBonificoTesorerie implements Serializable {

    @Expose
    @SerializedName("anagraficaOrdinante")
    private String anagraficaOrdinante;

    /**
     * The full name is needed: an unqualified Beneficiario in this package resolves to the
     * dispositive class that the other detail classes use.
     */
    @Expose
    @SerializedName("beneficiario")
    private it.bps.scrigno.entities.bonifico.Beneficiario beneficiario;

    @Expose
    @SerializedName("causale")
    private Causale causale;

    @Expose
    @SerializedName("codiceFiscaleOrdinante")
    private String codiceFiscaleOrdinante;

    @Expose
    @SerializedName("commissioni")
    private BigDecimal commissioni;

    /**
     * Parsed by Gson with the date format of the instance in use. The getter returns the stored
     * Date itself, so changes to it reach this object.
     */
    @Expose
    @SerializedName("dataEsecuzione")
    private Date dataEsecuzione;

    @Expose
    @SerializedName("importo")
    private Importo importo;

    @Expose
    @SerializedName("importoTotale")
    private Importo importoTotale;

    @Expose
    @SerializedName("motivoPagamento")
    private String motivoPagamento;

    @Expose
    @SerializedName("perContoDi")
    private String perContoDi;

    /**
     * Like every other field here, it stays null when its key is absent from the JSON, since no
     * field is primitive.
     */
    @Expose
    @SerializedName("trnCro")
    private String trnCro;

    public String getAnagraficaOrdinante() {
        return anagraficaOrdinante;
    }

    public it.bps.scrigno.entities.bonifico.Beneficiario getBeneficiario() {
        return beneficiario;
    }

    public Causale getCausale() {
        return causale;
    }

    public String getCodiceFiscaleOrdinante() {
        return codiceFiscaleOrdinante;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }

    public Date getDataEsecuzione() {
        return dataEsecuzione;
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

    public String getPerContoDi() {
        return perContoDi;
    }

    public String getTrnCro() {
        return trnCro;
    }

    public void setAnagraficaOrdinante(String anagraficaOrdinante) {
        this.anagraficaOrdinante = anagraficaOrdinante;
    }

    public void setBeneficiario(it.bps.scrigno.entities.bonifico.Beneficiario beneficiario) {
        this.beneficiario = beneficiario;
    }

    public void setCausale(Causale causale) {
        this.causale = causale;
    }

    public void setCodiceFiscaleOrdinante(String codiceFiscaleOrdinante) {
        this.codiceFiscaleOrdinante = codiceFiscaleOrdinante;
    }

    public void setCommissioni(BigDecimal commissioni) {
        this.commissioni = commissioni;
    }

    public void setDataEsecuzione(Date dataEsecuzione) {
        this.dataEsecuzione = dataEsecuzione;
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

    public void setPerContoDi(String perContoDi) {
        this.perContoDi = perContoDi;
    }

    public void setTrnCro(String trnCro) {
        this.trnCro = trnCro;
    }
}
