/*
 * Presents the twelve values of the nested DettaglioPagamentoSpostaneo through top-level getters.
 * Each getter is a single delegating call with no conversion.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Read-only view over "obteMexPagamentoSpontaneo", whose nested type is
 * DettaglioPagamentoSpostaneo. Each getter delegates to it, so a response without that key makes
 * every call throw NullPointerException.
 */
public class DettaglioPagamentoSpontaneoResponse implements Serializable {

    /**
     * Gson builds the whole nested object from this key, and inside it each field follows its own
     * key binding.
     */
    @SerializedName("obteMexPagamentoSpontaneo")
    @Expose
    private DettaglioPagamentoSpostaneo dettaglioPagamentoSpostaneo;


    /**
     * Bolli, commissioni and spese are separate BigDecimal values, returned as read. No sum is
     * formed here, and any of them may be null when its key was absent.
     */
    public BigDecimal getBolli() {
        return dettaglioPagamentoSpostaneo.getBolli();
    }

    public String getCodiceFiscalePagatore() {
        return dettaglioPagamentoSpostaneo.getCodiceFiscalePagatore();
    }

    public BigDecimal getCommissioni() {
        return dettaglioPagamentoSpostaneo.getCommissioni();
    }

    /**
     * Reads the nested field bound to the JSON key "dataScadenza", despite the getter's name. It
     * returns that same Date instance, so calling setTime on it changes the stored value.
     */
    public Date getDateScadenza() {
        return dettaglioPagamentoSpostaneo.getDateScadenza();
    }

    public String getEnte() {
        return dettaglioPagamentoSpostaneo.getEnte();
    }

    public Importo getImporto() {
        return dettaglioPagamentoSpostaneo.getImporto();
    }

    public String getIndirizzo() {
        return dettaglioPagamentoSpostaneo.getIndirizzo();
    }

    public String getNote() {
        return dettaglioPagamentoSpostaneo.getNote();
    }

    public String getPagatore() {
        return dettaglioPagamentoSpostaneo.getPagatore();
    }

    public String getPartitaIvaPagatore() {
        return dettaglioPagamentoSpostaneo.getPartitaIvaPagatore();
    }

    public BigDecimal getSpese() {
        return dettaglioPagamentoSpostaneo.getSpese();
    }

    public String getTipologiaPagamento() {
        return dettaglioPagamentoSpostaneo.getTipologiaPagamento();
    }
}
