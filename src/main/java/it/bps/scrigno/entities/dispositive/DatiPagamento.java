/*
 * Gson-mapped payment data: the creditor body's tax code, an IUV code, the creditor name, a
 * BigDecimal amount and an array of ListaVersamenti entries.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class DatiPagamento implements Serializable {
    @Expose
    @SerializedName("codiceFiscaleEnte")
    private String codiceFiscaleEnte;
    @Expose
    @SerializedName("codiceIUV")
    private String codiceIUV;
    @Expose
    @SerializedName("enteCreditore")
    private String enteCreditore;
    /**
     * BigDecimal keeps the decimal amount exact as read from JSON, with no binary floating-point
     * rounding.
     */
    @Expose
    @SerializedName("importo")
    private BigDecimal importo;
    /**
     * Bound to a JSON array. When the key is absent, Gson leaves this field null rather than
     * empty, so callers should check it before iterating.
     */
    @Expose
    @SerializedName("listaVersamenti")
    private ListaVersamenti[] listaVersamenti;

    public String getCodiceFiscaleEnte() {
        return codiceFiscaleEnte;
    }

    public String getCodiceIUV() {
        return codiceIUV;
    }

    public String getEnteCreditore() {
        return enteCreditore;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    /**
     * Returns the stored array itself, so writes into its elements change this object's contents.
     */
    public ListaVersamenti[] getListaVersamenti() {
        return listaVersamenti;
    }

    public void setCodiceFiscaleEnte(String codiceFiscaleEnte) {
        this.codiceFiscaleEnte = codiceFiscaleEnte;
    }

    public void setCodiceIUV(String codiceIUV) {
        this.codiceIUV = codiceIUV;
    }

    public void setEnteCreditore(String enteCreditore) {
        this.enteCreditore = enteCreditore;
    }

    public void setImporto(BigDecimal importo) {
        this.importo = importo;
    }

    public void setListaVersamenti(ListaVersamenti[] listaVersamenti) {
        this.listaVersamenti = listaVersamenti;
    }
}
