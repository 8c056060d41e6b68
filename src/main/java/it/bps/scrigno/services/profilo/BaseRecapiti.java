/*
 * Serializable record of one contact entry: id, channel type, detail, alias and an ita flag.
 * Fields are public and also have getters and setters, so code may use either.
 */
package it.bps.scrigno.services.profilo;

import java.io.Serializable;

public class BaseRecapiti implements Serializable {

    public String alias;
    public String dettaglioRecapito;
    public String idRecapito;
    /**
     * Primitive boolean, so it is false when unset; its getter is named getIta rather than isIta.
     */
    public boolean ita;
    public String tipoCanale;

    public String getAlias() {
        return alias;
    }

    public String getDettaglioRecapito() {
        return dettaglioRecapito;
    }

    public String getIdRecapito() {
        return idRecapito;
    }

    public boolean getIta() {
        return ita;
    }

    public String getTipoCanale() {
        return tipoCanale;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDettaglioRecapito(String dettaglioRecapito) {
        this.dettaglioRecapito = dettaglioRecapito;
    }

    public void setIdRecapito(String idRecapito) {
        this.idRecapito = idRecapito;
    }

    public void setIta(boolean ita) {
        this.ita = ita;
    }

    public void setTipoCanale(String tipoCanale) {
        this.tipoCanale = tipoCanale;
    }

}
