/*
 * Maps one JSON object onto eight fields through Gson, with plain getters and setters and no
 * validation. Two field names differ from their JSON keys, and the key in each annotation, not the
 * Java name, decides what gets bound.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class DettaglioF24 implements Serializable{

    @SerializedName("codiceFiscaleContribuente")
    @Expose
    private String codiceFiscaleContribuente;

    @SerializedName("codiceFiscaleCoobbligato")
    @Expose
    private String codiceFiscaleCoobbligato;

    @SerializedName("codiceIdentificativo")
    @Expose
    private String codiceIdentificativo;

    @SerializedName("contribuente")
    @Expose
    private String contribuente;

    /**
     * Gson turns the JSON value into a Date using the date handling of the Gson instance that
     * parses it. A value it cannot parse fails the whole deserialization with JsonSyntaxException.
     */
    @SerializedName("dataVersamento")
    @Expose
    private Date dataVersamento;

    @SerializedName("modello")
    @Expose
    private String modello;

    /**
     * Bound to the JSON key "delega", not "nomeDelega". Renaming the field leaves the binding as
     * it is, while changing this annotation changes which key is read and written.
     */
    @SerializedName("delega")
    @Expose
    private String nomeDelega;

    /**
     * Bound to the singular key "sezione". Its whole value becomes one Sezioni instance, which
     * stays null if the key is absent.
     */
    @SerializedName("sezione")
    @Expose
    private Sezioni sezioni;

    public String getCodiceFiscaleContribuente() {
        return codiceFiscaleContribuente;
    }

    public String getCodiceFiscaleCoobbligato() {
        return codiceFiscaleCoobbligato;
    }

    public String getCodiceIdentificativo() {
        return codiceIdentificativo;
    }

    public String getContribuente() {
        return contribuente;
    }

    /**
     * Returns the stored Date itself, so a caller that calls setTime on it changes the value held
     * here.
     */
    public Date getDataVersamento() {
        return dataVersamento;
    }

    public String getModello() {
        return modello;
    }

    public String getNomeDelega() {
        return nomeDelega;
    }

    public Sezioni getSezioni() {
        return sezioni;
    }

    public void setCodiceFiscaleContribuente(String codiceFiscaleContribuente) {
        this.codiceFiscaleContribuente = codiceFiscaleContribuente;
    }

    public void setCodiceFiscaleCoobbligato(String codiceFiscaleCoobbligato) {
        this.codiceFiscaleCoobbligato = codiceFiscaleCoobbligato;
    }

    public void setCodiceIdentificativo(String codiceIdentificativo) {
        this.codiceIdentificativo = codiceIdentificativo;
    }

    public void setContribuente(String contribuente) {
        this.contribuente = contribuente;
    }

    public void setDataVersamento(Date dataVersamento) {
        this.dataVersamento = dataVersamento;
    }

    public void setModello(String modello) {
        this.modello = modello;
    }

    public void setNomeDelega(String nomeDelega) {
        this.nomeDelega = nomeDelega;
    }

    public void setSezioni(Sezioni sezioni) {
        this.sezioni = sezioni;
    }
}
