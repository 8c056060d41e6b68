package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Read-only view over the "obteMexDonazioneBonifico" object. Each getter delegates
 * to it, so the response must hold that key with a non-null value or every call throws
 * NullPointerException.
 */
public class DettaglioDonazioneBonificoResponse implements Serializable {

    @SerializedName("obteMexDonazioneBonifico")
    @Expose
    private DettaglioDonazioneBonifico dettaglioDonazioneBonifico;


    public String getBeneficiario() {
        return dettaglioDonazioneBonifico.getBeneficiario();
    }

    public BigDecimal getCommissioni() {
        return dettaglioDonazioneBonifico.getCommissioni();
    }

    public String getIbanBeneficiario() {
        return dettaglioDonazioneBonifico.getIbanBeneficiario();
    }

    public Importo getImporto() {
        return dettaglioDonazioneBonifico.getImporto();
    }

    public String getMotivoPagamento() {
        return dettaglioDonazioneBonifico.getMotivoPagamento();
    }
}
