package it.bps.scrigno.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Signature-authentication payload read by Gson: listaParametriFirma and uriVasco map to the JSON
 * keys of the same names.
 */
public class AutenticazioneFirma implements Serializable {

    @Expose
    @SerializedName("listaParametriFirma")
    private List<ParametriFirma> listaParametriFirma;

    @Expose
    @SerializedName("uriVasco")
    private String uriVasco;


    /**
     * There are no setters, so both fields stay null unless filled reflectively, as Gson does.
     */
    public List<ParametriFirma> getListaParametriFirma() {
        return listaParametriFirma;
    }

    public String getUriVasco() {
        return uriVasco;
    }
}
