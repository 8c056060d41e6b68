/*
 * Signing parameters filled by Gson: a control value, a list of position strings and a transaction
 * value. There are no setters or constructor, so values arrive only through deserialization or
 * reflection. The list getter returns the stored list itself.
 */
package it.bps.scrigno.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ParametriFirma implements Serializable {

    @Expose
    @SerializedName("parametroControllo")
    private String parametroControllo;
    @Expose
    @SerializedName("parametroPosizioni")
    private List<String> parametroPosizioni;
    @Expose
    @SerializedName("parametroTransazione")
    private String parametroTransazione;

    public String getParametroControllo() {
        return parametroControllo;
    }

    public List<String> getParametroPosizioni() {
        return parametroPosizioni;
    }

    public String getParametroTransazione() {
        return parametroTransazione;
    }
}
