/*
 * Gson data holder for a single string bound to the JSON key "contabile"; it stays null when that
 * key is absent.
 */
package it.bps.scrigno.entities.contabili;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contabile {

    @SerializedName("contabile")
    @Expose
    private String contabile = null;

    public String getContabile() {
        return contabile;
    }
    public void setContabile(String contabile) {
        this.contabile = contabile;
    }
}
