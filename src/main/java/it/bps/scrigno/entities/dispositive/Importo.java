/*
 * Pairs a divisa string with a BigDecimal amount, each bound to its JSON key for Gson; it is
 * Serializable so enclosing records holding it can be Java-serialized.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class Importo  implements Serializable {

    @SerializedName("divisa")
    @Expose
    private String divisa;
    /**
     * BigDecimal keeps the exact digits sent, e.g. 12.30 keeps scale 2.
     */
    @SerializedName("importo")
    @Expose
    private BigDecimal importo;

    public String getDivisa() {
        return divisa;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public void setDivisa(String divisa) {
        this.divisa = divisa;
    }

    public void setImporto(BigDecimal importo) {
        this.importo = importo;
    }

}
