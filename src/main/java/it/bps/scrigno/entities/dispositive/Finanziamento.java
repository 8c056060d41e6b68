/*
 * Carries a divisa string, a nested Importo and a scadenza string read from JSON through Gson
 * annotations, with plain accessors that assign without checks or parsing.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Finanziamento  implements Serializable {

    @SerializedName("divisa")
    @Expose
    private String divisa;
    /**
     * The nested Importo has its own divisa key, so a divisa can arrive at both levels; nothing
     * here compares the two.
     */
    @SerializedName("importo")
    @Expose
    private Importo importo;
    @SerializedName("scadenza")
    @Expose
    private String scadenza;

    public String getDivisa() {
        return divisa;
    }

    public Importo getImporto() {
        return importo;
    }

    public String getScadenza() {
        return scadenza;
    }

    public void setDivisa(String usd) {
        this.divisa = usd;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }


    /**
     * Stores the string as given, without parsing or checking any format.
     */
    public void setScadenza(String date) {
        this.scadenza = date;
    }

}
