/*
 * Exposes the fields of a nested DettaglioBonificoTesorerie through flat getters, each forwarding
 * to the same-named getter of the wrapped object.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.bonifico.Causale;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Wrapper whose detail sits under the key "obteMexBonificoSepaTesoreria". The field
 * is private with no setter, so only reflective deserialization such as Gson's fills it.
 */
public class DettaglioBonificoTesorerieResponse implements Serializable {

    @Expose
    @SerializedName("obteMexBonificoSepaTesoreria")
    private DettaglioBonificoTesorerie dettaglioBonificoTesorerie;

    /**
     * Every getter dereferences dettaglioBonificoTesorerie without a check. When the JSON lacks
     * the key obteMexBonificoSepaTesoreria or holds null there, each call throws
     * NullPointerException, and no getter returns the wrapped object so callers could test it
     * first.
     */
    public String getAnagraficaOrdinante() {
        return dettaglioBonificoTesorerie.getAnagraficaOrdinante();
    }

    public it.bps.scrigno.entities.bonifico.Beneficiario getBeneficiario() {
        return dettaglioBonificoTesorerie.getBeneficiario();
    }

    public Causale getCausale() {
        return dettaglioBonificoTesorerie.getCausale();
    }

    public String getCodiceFiscaleOrdinante() {
        return dettaglioBonificoTesorerie.getCodiceFiscaleOrdinante();
    }

    public BigDecimal getCommissioni() {
        return dettaglioBonificoTesorerie.getCommissioni();
    }

    /**
     * Returns the nested object's own references, so changing the returned Date or Importo changes
     * the wrapped detail too.
     */
    public Date getDataEsecuzione() {
        return dettaglioBonificoTesorerie.getDataEsecuzione();
    }

    public Importo getImporto() {
        return dettaglioBonificoTesorerie.getImporto();
    }

    public Importo getImportoTotale() {
        return dettaglioBonificoTesorerie.getImportoTotale();
    }

    public String getMotivoPagamento() {
        return dettaglioBonificoTesorerie.getMotivoPagamento();
    }

    public String getPerContoDi() {
        return dettaglioBonificoTesorerie.getPerContoDi();
    }

    public String getTrnCro() {
        return dettaglioBonificoTesorerie.getTrnCro();
    }


}
