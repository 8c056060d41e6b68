/*
 * Maps one JSON object with twelve keys onto fields through Gson: three BigDecimal amounts, a
 * Date, a nested Importo and seven strings. Getters and setters pass values straight through
 * without checks, so any key missing from the JSON leaves its field null.
 * DettaglioPagamentoSpontaneoResponse reads this object only through the getters.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DettaglioPagamentoSpostaneo implements Serializable {

    /**
     * Gson reads JSON numbers into BigDecimal exactly, keeping the written scale. For example,
     * "2.00" gives scale 2, so equals against 2 is false while compareTo returns 0.
     */
    @SerializedName("bolli")
    @Expose
    private BigDecimal bolli;
    @SerializedName("codiceFiscalePagatore")
    @Expose
    private String codiceFiscalePagatore;
    @SerializedName("commissioni")
    @Expose
    private BigDecimal commissioni;
    /**
     * The JSON key is "dataScadenza", while the field and its accessors use dateScadenza. Only
     * this annotation decides which key is read, so renaming the field alone keeps the binding. A
     * value that the Gson instance's date handling cannot parse fails the whole deserialization
     * with JsonSyntaxException.
     */
    @SerializedName("dataScadenza")
    @Expose
    private Date dateScadenza;
    @SerializedName("ente")
    @Expose
    private String ente;
    @SerializedName("importo")
    @Expose
    private Importo importo;
    @SerializedName("indirizzo")
    @Expose
    private String indirizzo;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("pagatore")
    @Expose
    private String pagatore;
    @SerializedName("partitaIvaPagatore")
    @Expose
    private String partitaIvaPagatore;
    /**
     * Spese is kept apart from bolli and commissioni, and nothing here adds them together or to
     * importo.
     */
    @SerializedName("spese")
    @Expose
    private BigDecimal spese;
    @SerializedName("tipologiaPagamento")
    @Expose
    private String tipologiaPagamento;


    public BigDecimal getBolli() {
        return bolli;
    }

    public String getCodiceFiscalePagatore() {
        return codiceFiscalePagatore;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result changes this object.
     */
    public Date getDateScadenza() {
        return dateScadenza;
    }

    public String getEnte() {
        return ente;
    }

    public Importo getImporto() {
        return importo;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public String getNote() {
        return note;
    }

    public String getPagatore() {
        return pagatore;
    }

    public String getPartitaIvaPagatore() {
        return partitaIvaPagatore;
    }

    public BigDecimal getSpese() {
        return spese;
    }

    public String getTipologiaPagamento() {
        return tipologiaPagamento;
    }

    public void setBolli(BigDecimal bolli) {
        this.bolli = bolli;
    }

    public void setCodiceFiscalePagatore(String codiceFiscalePagatore) {
        this.codiceFiscalePagatore = codiceFiscalePagatore;
    }

    public void setCommissioni(BigDecimal commissioni) {
        this.commissioni = commissioni;
    }

    public void setDateScadenza(Date dateScadenza) {
        this.dateScadenza = dateScadenza;
    }

    public void setEnte(String ente) {
        this.ente = ente;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPagatore(String pagatore) {
        this.pagatore = pagatore;
    }

    public void setPartitaIvaPagatore(String partitaIvaPagatore) {
        this.partitaIvaPagatore = partitaIvaPagatore;
    }

    public void setSpese(BigDecimal spese) {
        this.spese = spese;
    }

    public void setTipologiaPagamento(String tipologiaPagamento) {
        this.tipologiaPagamento = tipologiaPagamento;
    }

}
