/*
 * Gson-mapped item with a merchant, a numbers string, a title and a special price. Each field
 * carries Expose, so it is still included when Gson is set to honour only exposed fields, and
 * SerializedName fixes each JSON key to the field's own name.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Articolo implements Serializable {
    @Expose
    @SerializedName("esercente")
    private String esercente;
    @Expose
    @SerializedName("numeri")
    private String numeri;
    /**
     * Nested object parsed through the Importo type of this package, not a plain number, so the
     * JSON must supply an object here.
     */
    @Expose
    @SerializedName("prezzoSpeciale")
    private Importo prezzoSpeciale;
    @Expose
    @SerializedName("titolo")
    private String titolo;

    public String getEsercente() {
        return esercente;
    }

    public String getNumeri() {
        return numeri;
    }

    public Importo getPrezzoSpeciale() {
        return prezzoSpeciale;
    }

    public String getTitolo() {
        return titolo;
    }

    public void setEsercente(String esercente) {
        this.esercente = esercente;
    }

    public void setNumeri(String numeri) {
        this.numeri = numeri;
    }

    public void setPrezzoSpeciale(Importo prezzoSpeciale) {
        this.prezzoSpeciale = prezzoSpeciale;
    }

    public void setTitolo(String titolo) {
        this.titolo = titolo;
    }
}
