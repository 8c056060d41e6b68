package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Read-only view over "obteMexPagamentoJiffy". No setter exists, so only Gson fills
 * the nested field. Each getter throws NullPointerException if that field stayed null.
 */
public class DettaglioJiffyResponse implements Serializable {

    @SerializedName("obteMexPagamentoJiffy")
    @Expose
    private DettaglioJiffy dettaglioJiffy;


    public String getBeneficiario() {
        return dettaglioJiffy.getBeneficiario();
    }

    public String getCausale() {
        return dettaglioJiffy.getCausale();
    }

    public BigDecimal getCommissioni() {
        return dettaglioJiffy.getCommissioni();
    }

    public Importo getImporto() {
        return dettaglioJiffy.getImporto();
    }

    public String getNumeroDiTelefono() {
        return dettaglioJiffy.getNumeroDiTelefono();
    }
}
