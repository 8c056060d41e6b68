package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Wrapper for the "obteMexCBill" object. It has no setters, so only Gson fills the
 * field. Every getter throws NullPointerException if that key was absent or null.
 */
public class DettaglioCbillResponse implements Serializable {

    @SerializedName("obteMexCBill")
    @Expose
    private DettaglioCbill dettaglioCbill;


    public String getBeneficiario() {
        return dettaglioCbill.getBeneficiario();
    }

    public String getCodiceBolletta() {
        return dettaglioCbill.getCodiceBolletta();
    }

    public BigDecimal getCommissioni() {
        return dettaglioCbill.getCommissioni();
    }

    public Importo getImporto() {
        return dettaglioCbill.getImporto();
    }
}
