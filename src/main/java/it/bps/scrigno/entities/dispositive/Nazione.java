/*
 * Holds three strings read from JSON by Gson, codNazioneIso, codice and descrizione, each bound to
 * its own key and exposed through plain accessors.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Nazione  implements Serializable {

    /**
     * codNazioneIso and codice are separate keys, so one can be present while the other stays
     * null.
     */
    @SerializedName("codNazioneIso")
    @Expose
    private String codNazioneIso;
    @SerializedName("codice")
    @Expose
    private String codice;
    @SerializedName("descrizione")
    @Expose
    private String descrizione;


    public String getCodNazioneIso() {
        return codNazioneIso;
    }

    public String getCodice() {
        return codice;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setCodNazioneIso(String codNazioneIso) {
        this.codNazioneIso = codNazioneIso;
    }

    public void setCodice(String codice) {
        this.codice = codice;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

}
