package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Flat view over the envelope whose only key, obteMexBonificoAgevolazioni, holds the
 * detail. Each getter forwards to it. There is no setter, so the detail arrives only through
 * deserialization.
 */
public class DettaglioBonificoAgevolazioniResponse implements Serializable {

    /**
     * Gson fills this from the key obteMexBonificoAgevolazioni. When that key is missing or null,
     * the field stays null and every getter below throws NullPointerException on first use.
     */
    @SerializedName("obteMexBonificoAgevolazioni")
    @Expose
    private DettaglioBonificoAgevolazioni dettaglioBonificoAgevolazioni;


    /**
     * Each getter returns the inner value unchanged, so a null inner field comes back as null
     * rather than a default. Objects such as the Importo are the ones held by the inner detail,
     * shared rather than copied.
     */
    public String getAlias() {
        return dettaglioBonificoAgevolazioni.getAlias();
    }

    public String getCodiceFiscaleBeneficiario() {
        return dettaglioBonificoAgevolazioni.getCodiceFiscaleBeneficiario();
    }

    /**
     * Fees are a plain BigDecimal here, while the foreign-transfer detail carries them as an
     * Importo.
     */
    public BigDecimal getCommissioni() {
        return dettaglioBonificoAgevolazioni.getCommissioni();
    }

    public Date getDataEsecuzione() {
        return dettaglioBonificoAgevolazioni.getDataEsecuzione();
    }

    public Date getDataFatturazione() {
        return dettaglioBonificoAgevolazioni.getDataFatturazione();
    }

    /**
     * Returns the same array held by the inner detail, so changes made to it show up through both
     * objects.
     */
    public String[] getFriutoreDetrazione() {
        return dettaglioBonificoAgevolazioni.getFriutoreDetrazione();
    }

    public String getIbanBeneficiario() {
        return dettaglioBonificoAgevolazioni.getIbanBeneficiario();
    }

    public Importo getImporto() {
        return dettaglioBonificoAgevolazioni.getImporto();
    }

    public String getMotivoPagamento() {
        return dettaglioBonificoAgevolazioni.getMotivoPagamento();
    }

    public String getNomeCognome() {
        return dettaglioBonificoAgevolazioni.getNomeCognome();
    }

    public String getNumeroFattura() {
        return dettaglioBonificoAgevolazioni.getNumeroFattura();
    }

    public String getPartitaIvaBeneficiario() {
        return dettaglioBonificoAgevolazioni.getPartitaIvaBeneficiario();
    }

    public String getPerContoDi() {
        return dettaglioBonificoAgevolazioni.getPerContoDi();
    }

    public String getRagioneSociale() {
        return dettaglioBonificoAgevolazioni.getRagioneSociale();
    }

    public String getTipoAgevolazione() {
        return dettaglioBonificoAgevolazioni.getTipoAgevolazione();
    }

    public String getTrnCro() {
        return dettaglioBonificoAgevolazioni.getTrnCro();
    }
}
