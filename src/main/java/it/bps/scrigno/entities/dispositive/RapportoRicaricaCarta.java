/*
 * Holds an alias and an idRapporto, both strings, read from JSON by Gson, with plain accessors.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RapportoRicaricaCarta  implements Serializable {

    /**
     * Unlike Rapporto, where alias is an Object, here it is typed String.
     */
    @SerializedName("alias")    @Expose    private String alias;
    @SerializedName("idRapporto")    @Expose    private String idRapporto;

    public String getAlias() {
        return alias;
    }

    public String getIdRapporto() {
        return idRapporto;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setIdRapporto(String idRapporto) {
        this.idRapporto = idRapporto;
    }

}
