package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Read-only view over "obteMexPagamentoUtenza". Gson is the only writer of the
 * nested field, and every getter dereferences it, so a response missing that key makes each call
 * throw NullPointerException.
 */
public class DettaglioPagamentoUtenzaResponse implements Serializable {

    @SerializedName("obteMexPagamentoUtenza")
    @Expose
    private DettaglioPagamentoUtenza dettaglioPagamentoUtenza;


    public String getBeneficiario() {
        return dettaglioPagamentoUtenza.getBeneficiario();
    }

    public BigDecimal getCommissioni() {
        return dettaglioPagamentoUtenza.getCommissioni();
    }

    public String getContoCorrentePostale() {
        return dettaglioPagamentoUtenza.getContoCorrentePostale();
    }

    public Importo getImporto() {
        return dettaglioPagamentoUtenza.getImporto();
    }

    public String getPagatore() {
        return dettaglioPagamentoUtenza.getPagatore();
    }

    public String getRiferimentoUtenza() {
        return dettaglioPagamentoUtenza.getRiferimentoUtenza();
    }
}
