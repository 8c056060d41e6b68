/*
 * Pairs a currency string with a whole-number amount, which Gson binds to the JSON keys divisa and
 * importo.
 */
package it.bps.scrigno.entities.limitioperativi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImportoMaxEcommerce
{
    @Expose
    @SerializedName("divisa")
    private String divisa;

    /**
     * Held as a primitive long, so when the JSON leaves out the key it stays 0, the same as an
     * explicit zero.
     */
    @Expose
    @SerializedName("importo")
    private long importo;

    // public methods **************************************************************************************************
    public String getDivisa()
    {
        return this.divisa;
    }

    public long getImporto()
    {
        return this.importo;
    }

    public void setDivisa(String divisa)
    {
        this.divisa = divisa;
    }

    public void setImporto(long importo)
    {
        this.importo = importo;
    }
}
