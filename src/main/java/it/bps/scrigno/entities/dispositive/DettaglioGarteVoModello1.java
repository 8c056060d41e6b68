/*
 * Carries commissioni, debitore, importo, listaDatiPagamento and note as a Gson data holder.
 * Getters and setters pass values through untouched, so the object is only as complete as the JSON
 * it was read from.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Gson-mapped detail of a garteVo modello 1 payment. Keys equal field names, and fields absent from
 * the JSON stay null, including listaDatiPagamento, which callers must check before use.
 */
public class DettaglioGarteVoModello1 implements Serializable {

    /**
     * Gson reads the JSON number into a BigDecimal with the scale as written, so 0.50 and 0.5 fail
     * equals() but give 0 from compareTo.
     */
    @SerializedName("commissioni")
    @Expose
    private BigDecimal commissioni;
    @SerializedName("debitore")
    @Expose
    private String debitore;
    @SerializedName("importo")
    @Expose
    private Importo importo;
    /**
     * Gson builds a single ListaDatiPagamento instance from the value under this key.
     * setListaDatiPagamento replaces that reference as a whole rather than merging the contents.
     */
    @SerializedName("listaDatiPagamento")
    @Expose
    private ListaDatiPagamento listaDatiPagamento;
    @SerializedName("note")
    @Expose
    private String note;


    public BigDecimal getCommissioni() {
        return commissioni;
    }

    public String getDebitore() {
        return debitore;
    }

    public Importo getImporto() {
        return importo;
    }

    public ListaDatiPagamento getListaDatiPagamento() {
        return listaDatiPagamento;
    }

    public String getNote() {
        return note;
    }

    public void setCommissioni(BigDecimal commissioni) {
        this.commissioni = commissioni;
    }

    public void setDebitore(String debitore) {
        this.debitore = debitore;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setListaDatiPagamento(ListaDatiPagamento listaDatiPagamento) {
        this.listaDatiPagamento = listaDatiPagamento;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
