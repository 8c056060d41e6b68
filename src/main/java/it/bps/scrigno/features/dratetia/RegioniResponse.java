/*
 * Gson wrapper for the "regioni" JSON array of Regione items. The list stays null when that key is
 * missing.
 */
package it.bps.scrigno.features.dratetia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegioniResponse implements Serializable {

    @SerializedName("regioni")
    @Expose
    private List<Regione> regioni = null;

    /**
     * May return null when the response had no "regioni" key, so callers must check before
     * iterating.
     */
    public List<Regione> getRegioniResponse() {
        return regioni;
    }

    public void setRegioniResponse(List<Regione> regioneResponse) {
        this.regioni = regioneResponse;
    }

}
