/*
 * Lists ways of sending, each with an upper-case code and a mixed-case description. Gson reads and
 * writes the first three by their @SerializedName text ("Sms", "Indirizzo", "Filiale"), while NC
 * has no annotation and so uses its constant name.
 */
package it.bps.scrigno.entities.enumeration;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum TipoInvioZalraTec implements Serializable {
    @SerializedName("Sms")
    SMS("SMS", "Sms"),
    @SerializedName("Indirizzo")
    INDIRIZZO("INDIRIZZO", "Indirizzo"),
    @SerializedName("Filiale")
    FILIALE("FILIALE", "Filiale"),
    NC("NC", "NC");

    private String code;
    private String description;

    TipoInvioZalraTec(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
