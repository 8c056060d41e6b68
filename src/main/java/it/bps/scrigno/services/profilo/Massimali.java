/*
 * One limit entry from the per-relationship massimali call: its type, the full limit and what
 * remains, mapped by Gson from the keys given.
 */
package it.bps.scrigno.services.profilo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class Massimali implements Serializable {

    @Expose
    @SerializedName("massimale")
    public BigDecimal massimale;
    /**
     * residuo is read as sent; nothing here checks it against massimale or derives it, and either
     * may be null if its key is absent.
     */
    @Expose
    @SerializedName("residuo")
    public BigDecimal residuo;
    @Expose
    @SerializedName("tipologiaMassimale")
    public String tipologiaMassimale;
    

    
    public BigDecimal getMassimale() {
        return massimale;
    }
    public BigDecimal getResiduo() {
        return residuo;
    }
    public String getTipologiaMassimale() {
        return tipologiaMassimale;
    }
    
    
    public void setMassimale(BigDecimal massimale) {
        this.massimale = massimale;
    }

    public void setResiduo(BigDecimal residuo) {
        this.residuo = residuo;
    }

    public void setTipologiaMassimale(String tipologiaMassimale) {
        this.tipologiaMassimale = tipologiaMassimale;
    }

}
