/*
 * Exposes the foreign-transfer detail parsed from a response envelope as one flat object, so
 * callers read fields without reaching into the wrapper. Gson fills the single field, and each
 * getter then calls the same-named getter on DettaglioBonificoEstero and returns its result.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.bonifico.Causale;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Flat view over the envelope whose key obteMexBonificoEstero holds the detail.
 * There is no setter, so the detail is set only by deserialization, and the getters add no logic
 * of their own.
 */
public class DettaglioBonificoEsteroresponse implements Serializable {

    /**
     * If the envelope lacks this key or it is null, the field stays null and any getter call
     * throws NullPointerException. There is no accessor for the inner object itself, so a caller
     * cannot test it for null first.
     */
    @SerializedName("obteMexBonificoEstero")
    @Expose
    private DettaglioBonificoEstero dettaglioBonificoEstero;

    public String getAlias() {
        return dettaglioBonificoEstero.getAlias();
    }

    public String getBanca() {
        return dettaglioBonificoEstero.getBanca();
    }

    public String getBicSwift() {
        return dettaglioBonificoEstero.getBicSwift();
    }

    /**
     * Causale comes from the bonifico package, while Nazione below is this package's own type,
     * matching the declarations in DettaglioBonificoEstero.
     */
    public Causale getCausale() {
        return dettaglioBonificoEstero.getCausale();
    }

    public Causale getCausaleValutaria() {
        return dettaglioBonificoEstero.getCausaleValutaria();
    }

    public String getClearing() {
        return dettaglioBonificoEstero.getClearing();
    }

    /**
     * Fees, amount and total come back as Importo, while getImportoFinanziato returns a bare
     * BigDecimal.
     */
    public Importo getCommissioni() {
        return dettaglioBonificoEstero.getCommissioni();
    }

    public String getContoAccreditoIbanBeneficiario() {
        return dettaglioBonificoEstero.getContoAccreditoIbanBeneficiario();
    }

    public Date getDataEsecuzione() {
        return dettaglioBonificoEstero.getDataEsecuzione();
    }

    public String getDivisaFinanziamento() {
        return dettaglioBonificoEstero.getDivisaFinanziamento();
    }

    public Importo getImporto() {
        return dettaglioBonificoEstero.getImporto();
    }

    public BigDecimal getImportoFinanziato() {
        return dettaglioBonificoEstero.getImportoFinanziato();
    }

    public Importo getImportoTotale() {
        return dettaglioBonificoEstero.getImportoTotale();
    }

    public String getMotivoPagamento() {
        return dettaglioBonificoEstero.getMotivoPagamento();
    }

    public Nazione getNazioneBancaBeneficiario() {
        return dettaglioBonificoEstero.getNazioneBancaBeneficiario();
    }

    public Nazione getNazioneResidenzaBeneficiario() {
        return dettaglioBonificoEstero.getNazioneResidenzaBeneficiario();
    }

    public String getNomeCognome() {
        return dettaglioBonificoEstero.getNomeCognome();
    }

    public String getNote() {
        return dettaglioBonificoEstero.getNote();
    }

    public String getRagioneSociale() {
        return dettaglioBonificoEstero.getRagioneSociale();
    }

    /**
     * Returns the raw text, since the detail stores this value as a String rather than a Date.
     */
    public String getScadenzaFinanziamento() {
        return dettaglioBonificoEstero.getScadenzaFinanziamento();
    }

    public String getSpeseACarico() {
        return dettaglioBonificoEstero.getSpeseACarico();
    }

    public String getTrnCro() {
        return dettaglioBonificoEstero.getTrnCro();
    }

}
