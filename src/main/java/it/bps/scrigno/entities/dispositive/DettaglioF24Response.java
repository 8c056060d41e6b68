/*
 * Lifts the eight values of the nested DettaglioF24 to top-level getters, so callers read a
 * response without reaching into the "obteMexF24" object themselves.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Read-only view over "obteMexF24". Only Gson sets the nested field, and every
 * getter dereferences it.
 */
public class DettaglioF24Response implements Serializable {

    /**
     * Inside this nested object, each field follows its own key binding; for example,
     * getNomeDelega returns the value read from "delega".
     */
    @SerializedName("obteMexF24")
    @Expose
    private DettaglioF24 dettaglioF24;


    public String getCodiceFiscaleContribuente() {
        return dettaglioF24.getCodiceFiscaleContribuente();
    }

    public String getCodiceFiscaleCoobbligato() {
        return dettaglioF24.getCodiceFiscaleCoobbligato();
    }

    public String getCodiceIdentificativo() {
        return dettaglioF24.getCodiceIdentificativo();
    }

    public String getContribuente() {
        return dettaglioF24.getContribuente();
    }

    /**
     * Hands out the nested Date itself, so a change made to it through setTime shows up in later
     * calls.
     */
    public Date getDataVersamento() {
        return dettaglioF24.getDataVersamento();
    }

    public String getModello() {
        return dettaglioF24.getModello();
    }

    public String getNomeDelega() {
        return dettaglioF24.getNomeDelega();
    }

    public Sezioni getSezioni() {
        return dettaglioF24.getSezioni();
    }
}
