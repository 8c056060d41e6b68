/*
 * Gson-mapped bill detail: beneficiary, payer, bill number, note and due date, plus stamp duties,
 * commissions and expenses as BigDecimal values and the main amount as an Importo object.
 * DettaglioBollettaResponse reads this class from a nested JSON key and forwards each getter to
 * it, so the two classes must be changed together. Every field starts null and stays null when the
 * JSON omits its key.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DettaglioBolletta implements Serializable {
    @Expose
    @SerializedName("beneficiario")
    private String beneficiario;
    /**
     * Bolli, commissioni and spese are bare BigDecimal numbers, while importo below is an Importo
     * object. The JSON must therefore give these three charges as numbers and the main amount as a
     * nested object.
     */
    @Expose
    @SerializedName("bolli")
    private BigDecimal bolli;
    @Expose
    @SerializedName("commissioni")
    private BigDecimal commissioni;
    /**
     * Converted to a java.util.Date by Gson, using whatever date format the parsing Gson instance
     * is configured with.
     */
    @Expose
    @SerializedName("dataScadenza")
    private Date dataScadenza;
    @Expose
    @SerializedName("importo")
    private Importo importo;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("numeroBolletta")
    private String numeroBolletta;
    @Expose
    @SerializedName("pagatore")
    private String pagatore;
    @Expose
    @SerializedName("spese")
    private BigDecimal spese;

    public String getBeneficiario() {
        return beneficiario;
    }

    public BigDecimal getBolli() {
        return bolli;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }

    public Date getDataScadenza() {
        return dataScadenza;
    }

    public Importo getImporto() {
        return importo;
    }

    public String getNote() {
        return note;
    }

    public String getNumeroBolletta() {
        return numeroBolletta;
    }

    public String getPagatore() {
        return pagatore;
    }

    public BigDecimal getSpese() {
        return spese;
    }

    public void setBeneficiario(String beneficiario) {
        this.beneficiario = beneficiario;
    }

    public void setBolli(BigDecimal bolli) {
        this.bolli = bolli;
    }

    public void setCommissioni(BigDecimal commissioni) {
        this.commissioni = commissioni;
    }

    public void setDataScadenza(Date dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNumeroBolletta(String numeroBolletta) {
        this.numeroBolletta = numeroBolletta;
    }

    public void setPagatore(String pagatore) {
        this.pagatore = pagatore;
    }

    public void setSpese(BigDecimal spese) {
        this.spese = spese;
    }
}
