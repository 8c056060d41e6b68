/*
 * Holds one string that Gson reads from and writes to the JSON key numeroIdentitel, with a plain
 * getter and setter.
 */
package it.bps.scrigno.entities.limitioperativi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutenticazioneSms
{
    /**
     * Stays null until it is set or deserialized; nothing here checks its format or length.
     */
    @Expose
    @SerializedName("numeroIdentitel")
    private String numeroIdentitel;

    // public methods **************************************************************************************************
    public String getNumeroIdentitel()
    {
        return this.numeroIdentitel;
    }

    public void setNumeroIdentitel(String numeroIdentitel)
    {
        this.numeroIdentitel = numeroIdentitel;
    }
}
