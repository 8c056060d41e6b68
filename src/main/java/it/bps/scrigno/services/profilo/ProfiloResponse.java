/*
 * Holds a profile response: one InfoDocumento plus four typed lists, three of BaseRecapiti
 * subclasses and one of ApplicazioniAggiunte entries. The document getters read through
 * infoDocumento. The lists are both public fields and bean properties, so callers may touch them
 * directly or through the getters and setters. Only infoDocumento carries the Gson name and expose
 * annotations.
 */
package it.bps.scrigno.services.profilo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.InfoDocumento;
import it.bps.scrigno.entities.TipoStatoDocumento;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfiloResponse implements Serializable {

    @SerializedName("infoDocumento")
    @Expose
    private InfoDocumento infoDocumento;
    /**
     * Each list starts empty, so a fresh instance returns an empty list rather than null until a
     * setter replaces it, possibly with null.
     */
    public List<ApplicazioniAggiunte> applicazioniAggiunte = new ArrayList<>();
    public List<RecapitiAggiunti> recapitiAggiunti = new ArrayList<>();
    public List<RecapitiContrattuali> recapitiContrattuali = new ArrayList<>();
    public List<RecapitiIdentitel> recapitiIdentitel = new ArrayList<>();

    public List<ApplicazioniAggiunte> getApplicazioniAggiunte() {
        return applicazioniAggiunte;
    }

    /**
     * This and the other pass-through getters need infoDocumento to have been set, or the call
     * throws NullPointerException.
     */
    public Date getDataScadenza() {
        return infoDocumento.getDataScadenza();
    }

    public String getDenominazioneDocumento() {
        return infoDocumento.getDenominazioneDocumento();
    }

    public InfoDocumento getInfoDocumento() {
        return infoDocumento;
    }

    public String getNumeroDocumento() {
        return infoDocumento.getNumeroDocumento();
    }

    public List<RecapitiAggiunti> getRecapitiAggiunti() {
        return recapitiAggiunti;
    }

    public List<RecapitiContrattuali> getRecapitiContrattuali() {
        return recapitiContrattuali;
    }

    public List<RecapitiIdentitel> getRecapitiIdentitel() {
        return recapitiIdentitel;
    }

    public TipoStatoDocumento getTipoErrore() {
        return infoDocumento.getTipoErrore();
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through the
     * getter and the public field.
     */
    public void setApplicazioniAggiunte(List<ApplicazioniAggiunte> applicazioniAggiunte) {
        this.applicazioniAggiunte = applicazioniAggiunte;
    }

    public void setInfoDocumento(InfoDocumento infoDocumento) {
        this.infoDocumento = infoDocumento;
    }

    public void setRecapitiAggiunti(List<RecapitiAggiunti> recapitiAggiunti) {
        this.recapitiAggiunti = recapitiAggiunti;
    }

    public void setRecapitiContrattuali(List<RecapitiContrattuali> recapitiContrattuali) {
        this.recapitiContrattuali = recapitiContrattuali;
    }

    public void setRecapitiIdentitel(List<RecapitiIdentitel> recapitiIdentitel) {
        this.recapitiIdentitel = recapitiIdentitel;
    }

}
