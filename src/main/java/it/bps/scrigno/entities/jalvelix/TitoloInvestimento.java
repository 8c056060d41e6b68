/*
 * Immutable record of one holding, identical in fields to TitoloGestionePatrimoniale but not final
 * and Serializable, so instances can be written with Java serialization. Every getter returns the
 * stored reference unchanged.
 */
package it.bps.scrigno.entities.jalvelix;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape and adding or
 * renaming a field stops earlier serialized forms from being read; serializing also needs each
 * non-null ImportoConDivisa to be Serializable, else NotSerializableException is thrown.
 */
public class TitoloInvestimento implements Serializable {

    private final BigDecimal     cambio;
    private final BigDecimal     cambioStorico;
    private final String codiceBps;
    private final String codiceIsin;
    private final ImportoConDivisa controvalore;
    private final String descrizione;
    private final ImportoConDivisa prezzoMercato;
    private final ImportoConDivisa prezzoStorico;
    private final BigDecimal     quantita;
    private final String rateo;

    /**
     * Ten positional arguments; the BigDecimal and ImportoConDivisa groups can be swapped without
     * a compile error.
     */
    public TitoloInvestimento(BigDecimal cambio, BigDecimal cambioStorico, String codiceBps, String codiceIsin, ImportoConDivisa controvalore, String descrizione, ImportoConDivisa prezzoMercato, ImportoConDivisa prezzoStorico, BigDecimal quantita, String rateo) {
        this.cambio = cambio;
        this.cambioStorico = cambioStorico;
        this.codiceBps = codiceBps;
        this.codiceIsin = codiceIsin;
        this.controvalore = controvalore;
        this.descrizione = descrizione;
        this.prezzoMercato = prezzoMercato;
        this.prezzoStorico = prezzoStorico;
        this.quantita = quantita;
        this.rateo = rateo;
    }

    public BigDecimal getCambio() {
        return cambio;
    }

    public BigDecimal getCambioStorico() {
        return cambioStorico;
    }

    public String getCodiceBps() {
        return codiceBps;
    }

    public String getCodiceIsin() {
        return codiceIsin;
    }

    public ImportoConDivisa getControvalore() {
        return controvalore;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public ImportoConDivisa getPrezzoMercato() {
        return prezzoMercato;
    }

    public ImportoConDivisa getPrezzoStorico() {
        return prezzoStorico;
    }

    public BigDecimal getQuantita() {
        return quantita;
    }

    public String getRateo() {
        return rateo;
    }
}
