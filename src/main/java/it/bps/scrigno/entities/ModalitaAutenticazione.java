/*
 * Serializable pair of authentication status and type strings, mapped by Gson under the keys
 * statoAuth and tipoAuth; both start null and are not validated.
 */
package it.bps.scrigno.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModalitaAutenticazione  implements Serializable {

    @SerializedName("statoAuth")
    private String statoAuth;

    public String getStatoAuth() {
        return statoAuth;
    }

    public String getTipoAuth() {
        return tipoAuth;
    }

    @SerializedName("tipoAuth")
    private String tipoAuth;


    public void setStatoAuth(String statoAuth) {
        this.statoAuth = statoAuth;
    }

    public void setTipoAuth(String tipoAuth) {
        this.tipoAuth = tipoAuth;
    }
}
