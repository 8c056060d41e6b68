/*
 * Gson-mapped detail of a payment notice: reason, notice code, debtor, print id, relationship
 * number, plate, region and due date. Each monetary value (commission, collection cost, amount,
 * total, interest and penalties) is held as an Importo object. DettaglioDrateTiaResponse unwraps
 * this class and forwards most of its getters, so a renamed or added field here also needs a
 * matching change there. Fields left out of the JSON stay null.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.features.dratetia.Regione;

import java.io.Serializable;
import java.util.Date;

/**
 * Car tax payment detail, read from the nested key that DettaglioDrateTiaResponse unwraps.
 */
public class DettaglioDrateTia implements Serializable {
    @Expose
    @SerializedName("causale")
    private String causale;
    @Expose
    @SerializedName("codiceAvviso")
    private String codiceAvviso;
    /**
     * Each monetary field in this class is an Importo rather than a bare number, so the JSON must
     * supply nested objects for commissioni, costoEsazione, importo, importoTotale, interessi and
     * sanzioni.
     */
    @Expose
    @SerializedName("commissioni")
    private Importo commissioni;
    @Expose
    @SerializedName("costoEsazione")
    private Importo costoEsazione;
    @Expose
    @SerializedName("debitore")
    private String debitore;
    /**
     * Plain string taken from its own JSON key and independent of the Regione object below. This
     * class never keeps the two in step.
     */
    @Expose
    @SerializedName("descrizioneRegione")
    private String descrizioneRegione;
    @Expose
    @SerializedName("idStampa")
    private String idStampa;
    @Expose
    @SerializedName("importo")
    private Importo importo;
    /**
     * Taken as sent. No code here adds importo, interessi, sanzioni, commissioni and costoEsazione
     * to check or derive this total.
     */
    @Expose
    @SerializedName("importoTotale")
    private Importo importoTotale;
    @Expose
    @SerializedName("interessi")
    private Importo interessi;
    @Expose
    @SerializedName("numeroRapporto")
    private String numeroRapporto;
    /**
     * Uses Regione from the dratetia feature. The response wrapper exposes this object's
     * description, not descrizioneRegione.
     */
    @Expose
    @SerializedName("regione")
    private Regione regione;
    @Expose
    @SerializedName("sanzioni")
    private Importo sanzioni;
    /**
     * Converted to a java.util.Date by Gson, using the date format set on the Gson instance that
     * parses the response.
     */
    @Expose
    @SerializedName("scadenzaDiPagamento")
    private Date scadenzaDiPagamento;
    /**
     * Stored exactly as given, with no format check or normalisation.
     */
    @Expose
    @SerializedName("targa")
    private String targa;

    public String getCausale() {
        return causale;
    }

    public String getCodiceAvviso() {
        return codiceAvviso;
    }

    public Importo getCommissioni() {
        return commissioni;
    }

    public Importo getCostoEsazione() {
        return costoEsazione;
    }

    public String getDebitore() {
        return debitore;
    }

    public String getDescrizioneRegione() {
        return descrizioneRegione;
    }

    public String getIdStampa() {
        return idStampa;
    }

    public Importo getImporto() {
        return importo;
    }

    public Importo getImportoTotale() {
        return importoTotale;
    }

    public Importo getInteressi() {
        return interessi;
    }

    public String getNumeroRapporto() {
        return numeroRapporto;
    }

    /**
     * Null when the JSON has no regione object. DettaglioDrateTiaResponse tests for that before
     * reading the description.
     */
    public Regione getRegione() {
        return regione;
    }

    public Importo getSanzioni() {
        return sanzioni;
    }

    public Date getScadenzaDiPagamento() {
        return scadenzaDiPagamento;
    }

    public String getTarga() {
        return targa;
    }

    /**
     * Setters replace fields with no validation, so any value set here overwrites what Gson
     * parsed.
     */
    public void setCausale(String causale) {
        this.causale = causale;
    }

    public void setCodiceAvviso(String codiceAvviso) {
        this.codiceAvviso = codiceAvviso;
    }

    public void setCommissioni(Importo commissioni) {
        this.commissioni = commissioni;
    }

    public void setCostoEsazione(Importo costoEsazione) {
        this.costoEsazione = costoEsazione;
    }

    public void setDebitore(String debitore) {
        this.debitore = debitore;
    }

    public void setDescrizioneRegione(String descrizioneRegione) {
        this.descrizioneRegione = descrizioneRegione;
    }

    public void setIdStampa(String idStampa) {
        this.idStampa = idStampa;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setImportoTotale(Importo importoTotale) {
        this.importoTotale = importoTotale;
    }

    public void setInteressi(Importo interessi) {
        this.interessi = interessi;
    }

    public void setNumeroRapporto(String numeroRapporto) {
        this.numeroRapporto = numeroRapporto;
    }

    public void setRegione(Regione regione) {
        this.regione = regione;
    }

    public void setSanzioni(Importo sanzioni) {
        this.sanzioni = sanzioni;
    }

    public void setScadenzaDiPagamento(Date scadenzaDiPagamento) {
        this.scadenzaDiPagamento = scadenzaDiPagamento;
    }

    public void setTarga(String targa) {
        this.targa = targa;
    }
}
