/*
 * Holds the figures for one limit entry: withdrawn, spent and residual amounts, a ceiling, and an
 * optional nested ImportoPrelevatoSpeso with its own withdrawn and spent pair. Circuito keeps
 * lists of these objects. Nothing is computed here, so the residual is whatever the caller sets
 * and is not derived from the ceiling and the other amounts.
 */
package it.bps.scrigno.entities.carte;

import java.io.Serializable;
import java.math.BigDecimal;

public class InfoOperative implements Serializable {

    private BigDecimal importoPrelevato;

    /**
     * This field is independent of the flat importoPrelevato and importoSpeso fields, so setting
     * one never updates the other.
     */
    private ImportoPrelevatoSpeso importoPrelevatoSpeso;

    private BigDecimal importoResiduo;

    private BigDecimal importoSpeso;

    private BigDecimal massimale;

    public InfoOperative() {
    }

    public BigDecimal getImportoPrelevato() {
        return importoPrelevato;
    }

    public ImportoPrelevatoSpeso getImportoPrelevatoSpeso() {
        return importoPrelevatoSpeso;
    }

    public BigDecimal getImportoResiduo() {
        return importoResiduo;
    }

    public BigDecimal getImportoSpeso() {
        return importoSpeso;
    }

    public BigDecimal getMassimale() {
        return massimale;
    }

    public void setImportoPrelevato(BigDecimal importoPrelevato) {
        this.importoPrelevato = importoPrelevato;
    }

    public void setImportoPrelevatoSpeso(ImportoPrelevatoSpeso importoPrelevatoSpeso) {
        this.importoPrelevatoSpeso = importoPrelevatoSpeso;
    }

    public void setImportoResiduo(BigDecimal importoResiduo) {
        this.importoResiduo = importoResiduo;
    }

    public void setImportoSpeso(BigDecimal importoSpeso) {
        this.importoSpeso = importoSpeso;
    }

    public void setMassimale(BigDecimal massimale) {
        this.massimale = massimale;
    }
}
