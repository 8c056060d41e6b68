/*
 * Flattens the financed SEPA transfer detail that Gson reads from the response envelope into one
 * object of getters. Gson sets the single field, and each getter returns the result of the
 * like-named getter on DettaglioBonificoSepaFinanziamento with no conversion. The return types
 * here must match those of that class, so a type change there has to be mirrored in the signatures
 * below.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.bonifico.Causale;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Flat view over the envelope whose key obteMexBonificoSepaFinanziamento holds the
 * detail. Every getter forwards to it, and nothing here sets it except deserialization.
 */
public class DettaglioBonificoFinanziamentoResponse implements Serializable {

    /**
     * A missing or null obteMexBonificoSepaFinanziamento key leaves this null. Every getter then
     * throws NullPointerException, including getIdBonifico, which returns a primitive. No accessor
     * exposes the inner object, so a caller cannot test it first.
     */
    @SerializedName("obteMexBonificoSepaFinanziamento")
    @Expose
    private DettaglioBonificoSepaFinanziamento dettaglioBonificoSepaFinanziamento;


    /**
     * The beneficiary comes as a Beneficiario object, unlike the separate name and IBAN strings of
     * the benefit and foreign details.
     */
    public Beneficiario getBeneficiario() {
        return dettaglioBonificoSepaFinanziamento.getBeneficiario();
    }

    public String getBeneficiarioFinale() {
        return dettaglioBonificoSepaFinanziamento.getBeneficiarioFinale();
    }

    public Causale getCausale() {
        return dettaglioBonificoSepaFinanziamento.getCausale();
    }

    public Causale getCausaleValutaria() {
        return dettaglioBonificoSepaFinanziamento.getCausaleValutaria();
    }

    public String getCodiceFiscale() {
        return dettaglioBonificoSepaFinanziamento.getCodiceFiscale();
    }

    /**
     * Fees are a bare BigDecimal here, while amount and total below are Importo objects, as are
     * the foreign detail's fees.
     */
    public BigDecimal getCommissioni() {
        return dettaglioBonificoSepaFinanziamento.getCommissioni();
    }

    public String getContoAddebito() {
        return dettaglioBonificoSepaFinanziamento.getContoAddebito();
    }

    public Date getDataEsecuzione() {
        return dettaglioBonificoSepaFinanziamento.getDataEsecuzione();
    }

    public Date getDataInvio() {
        return dettaglioBonificoSepaFinanziamento.getDataInvio();
    }

    public String getDenominazioneDestinatario() {
        return dettaglioBonificoSepaFinanziamento.getDenominazioneDestinatario();
    }

    public String getDivisaFinanziamento() {
        return dettaglioBonificoSepaFinanziamento.getDivisaFinanziamento();
    }

    /**
     * Declared as a primitive long, so this getter never returns null; it yields a number whenever
     * the inner detail is present.
     */
    public long getIdBonifico() {
        return dettaglioBonificoSepaFinanziamento.getIdBonifico();
    }

    public String getIdRapporto() {
        return dettaglioBonificoSepaFinanziamento.getIdRapporto();
    }

    public Importo getImporto() {
        return dettaglioBonificoSepaFinanziamento.getImporto();
    }

    public BigDecimal getImportoFinanziato() {
        return dettaglioBonificoSepaFinanziamento.getImportoFinanziato();
    }

    public Importo getImportoTotale() {
        return dettaglioBonificoSepaFinanziamento.getImportoTotale();
    }

    public String getMotivoPagamento() {
        return dettaglioBonificoSepaFinanziamento.getMotivoPagamento();
    }

    // Nazione of the bonifico package, not the one of this package
    public it.bps.scrigno.entities.bonifico.Nazione getNazione() {
        return dettaglioBonificoSepaFinanziamento.getNazione();
    }

    public String getOraInvio() {
        return dettaglioBonificoSepaFinanziamento.getOraInvio();
    }

    public String getOrdinanteEffettivo() {
        return dettaglioBonificoSepaFinanziamento.getOrdinanteEffettivo();
    }

    public String getPerContoDi() {
        return dettaglioBonificoSepaFinanziamento.getPerContoDi();
    }

    /**
     * scadenzaFinanziamento stays a String, so callers receive the text as sent, not a parsed
     * date.
     */
    public String getScadenzaFinanziamento() {
        return dettaglioBonificoSepaFinanziamento.getScadenzaFinanziamento();
    }

    public String getTrnCro() {
        return dettaglioBonificoSepaFinanziamento.getTrnCro();
    }
}
