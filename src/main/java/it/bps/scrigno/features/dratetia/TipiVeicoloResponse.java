/*
 * Gson model holding the list of vehicle types read from the JSON key "tipoVeicolo".
 */
package it.bps.scrigno.features.dratetia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TipiVeicoloResponse implements Serializable {

    /**
     * The singular JSON key binds to this plural field through SerializedName. Expose has an
     * effect only if Gson is set to exclude fields without it.
     */
    @SerializedName("tipoVeicolo")
    @Expose
    private List<TipoVeicolo> tipiVeicoloResponse;

    public List<TipoVeicolo> getTipiVeicoloResponse() {
        return tipiVeicoloResponse;
    }

    public void setTipiVeicoloResponse(List<TipoVeicolo> tipiVeicoloResponse) {
        this.tipiVeicoloResponse = tipiVeicoloResponse;
    }
}
