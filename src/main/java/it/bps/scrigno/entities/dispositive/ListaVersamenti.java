/*
 * Holds a causale string and a BigDecimal importo read from JSON by Gson, with plain accessors
 * that store values unchecked.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class ListaVersamenti  implements Serializable {

    @SerializedName("causale")
    @Expose
    private String causale;
    /**
     * BigDecimal keeps the exact digits sent, so 100.10 is not turned into a binary double; null
     * when the key is missing.
     */
    @SerializedName("importo")
    @Expose
    private BigDecimal importo;

    /**
     *
     * @return
     * The causale
     */
    public String getCausale() {
        return causale;
    }

    /**
     *
     * @return
     * The importo
     */
    public BigDecimal getImporto() {
        return importo;
    }

    /**
     *
     * @param causale
     * The causale
     */
    public void setCausale(String causale) {
        this.causale = causale;
    }

    /**
     *
     * @param importo
     * The importo
     */
    public void setImporto(BigDecimal importo) {
        this.importo = importo;
    }

}
