/*
 * Read-only result of a GarteVo confirmation, filled by Gson from the JSON keys named in each
 * @SerializedName and exposed only through getters. It carries notice and payment context codes,
 * creditor data, the debtor, reason lines and the amounts.
 */
package it.bps.scrigno.services.gartevo.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.gartevo.Debitore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ConfermaGarteVoResponse implements Serializable {

    /**
     * Starts null and stays null if the response has no causale key, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("causale")
    private List<String> causale = null;

    @Expose
    @SerializedName("codiceAvviso")
    private String codiceAvviso;

    @Expose
    @SerializedName("codiceContestoPagamento")
    private String codiceContestoPagamento;

    @Expose
    @SerializedName("codiceFiscaleEnteCreditore")
    private String codiceFiscaleEnteCreditore;

    /**
     * Amounts use BigDecimal so decimal values from JSON keep exact precision; importoTotale is
     * read as sent, not computed here from importo and commissioni.
     */
    @Expose
    @SerializedName("commissioni")
    private BigDecimal commissioni;

    @Expose
    @SerializedName("debitore")
    private Debitore debitore;

    @Expose
    @SerializedName("enteCreditore")
    private String enteCreditore;

    @Expose
    @SerializedName("importo")
    private BigDecimal importo;

    @Expose
    @SerializedName("importoTotale")
    private BigDecimal importoTotale;

    @Expose
    @SerializedName("note")
    private String note;

    public List<String> getCausale() {
        return causale;
    }

    public String getCodiceAvviso() {
        return codiceAvviso;
    }

    public String getCodiceContestoPagamento() {
        return codiceContestoPagamento;
    }

    public String getCodiceFiscaleEnteCreditore() {
        return codiceFiscaleEnteCreditore;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }

    public Debitore getDebitore() {
        return debitore;
    }

    public String getEnteCreditore() {
        return enteCreditore;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public BigDecimal getImportoTotale() {
        return importoTotale;
    }

    public String getNote() {
        return note;
    }

}
