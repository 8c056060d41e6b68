/*
 * Gson-mapped breakdown of a payment into three BigDecimal values: the commission, the amount and
 * the total amount.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class DettagliPagamento implements Serializable {
    @Expose
    @SerializedName("commissione")
    private BigDecimal commissione;
    @Expose
    @SerializedName("importo")
    private BigDecimal importo;
    /**
     * Taken as sent. Nothing in this class derives it from commissione plus importo, so it holds
     * whatever the JSON gives, even when that differs from their sum.
     */
    @Expose
    @SerializedName("importoTotale")
    private BigDecimal importoTotale;

    public BigDecimal getCommissione() {
        return commissione;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public BigDecimal getImportoTotale() {
        return importoTotale;
    }

    public void setCommissione(BigDecimal commissione) {
        this.commissione = commissione;
    }

    public void setImporto(BigDecimal importo) {
        this.importo = importo;
    }

    public void setImportoTotale(BigDecimal importoTotale) {
        this.importoTotale = importoTotale;
    }
}
