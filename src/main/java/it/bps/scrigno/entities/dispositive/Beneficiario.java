/*
 * Gson-mapped recipient with three string fields, an IBAN, a country and a name, each bound by
 * SerializedName to a JSON key equal to its field name.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Beneficiario implements Serializable {
    /**
     * Kept as plain text, and nothing in this class checks its format or length.
     */
    @Expose
    @SerializedName("iban")
    private String iban;
    @Expose
    @SerializedName("nazione")
    private String nazione;
    @Expose
    @SerializedName("nome")
    private String nome;

    public String getIban() {
        return iban;
    }

    public String getNazione() {
        return nazione;
    }

    public String getNome() {
        return nome;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setNazione(String nazione) {
        this.nazione = nazione;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
