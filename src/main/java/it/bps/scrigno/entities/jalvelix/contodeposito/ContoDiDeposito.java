/*
 * Immutable, Serializable deposit record whose identity rests only on numeroPartita: equals and
 * hashCode both read that one field, so sets and maps treat records with the same numeroPartita as
 * one entry.
 */
package it.bps.scrigno.entities.jalvelix.contodeposito;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Without a declared serialVersionUID the JVM derives one from the class shape.
 */
public class ContoDiDeposito implements Serializable {
    private final Date dataApertura;
    private final Date dataEstinzione;
    private final Date dataScadenza;
    /**
     * A primitive, so it is always present, and zero is a legal value.
     */
    private final int durataMesi;
    private final ImportoConDivisa importo;
    private final ImportoConDivisa interessiAccreditati;
    private final String note;
    private final String numeroContoDeposito;
    private final String numeroPartita;
    private final ContoDiDepositoStatus stato;
    private final BigDecimal tassoApplicato;
    private final BigDecimal tassoNominale;

    /**
     * Dates are stored as given without a copy, so the final fields still expose mutable Date
     * objects to later changes by the caller.
     */
    public ContoDiDeposito(Date dataApertura, Date dataEstinzione, Date dataScadenza, int durataMesi, ImportoConDivisa importo, ImportoConDivisa interessiAccreditati, String note, String numeroContoDeposito, String numeroPartita, ContoDiDepositoStatus stato, BigDecimal tassoApplicato, BigDecimal tassoNominale) {
        this.dataApertura = dataApertura;
        this.dataEstinzione = dataEstinzione;
        this.dataScadenza = dataScadenza;
        this.durataMesi = durataMesi;
        this.importo = importo;
        this.interessiAccreditati = interessiAccreditati;
        this.note = note;
        this.numeroContoDeposito = numeroContoDeposito;
        this.numeroPartita = numeroPartita;
        this.stato = stato;
        this.tassoApplicato = tassoApplicato;
        this.tassoNominale = tassoNominale;
    }

    /**
     * Other fields are ignored: two records with numeroPartita A1 but different importo are equal,
     * two with null numeroPartita are equal, and since getClass must match, a subclass instance is
     * never equal to a ContoDiDeposito.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        ContoDiDeposito that = (ContoDiDeposito) o;

        return numeroPartita != null ? numeroPartita.equals(that.numeroPartita) : that.numeroPartita == null;

    }

    public Date getDataApertura() {
        return dataApertura;
    }

    public Date getDataEstinzione() {
        return dataEstinzione;
    }

    public Date getDataScadenza() {
        return dataScadenza;
    }

    public int getDurataMesi() {
        return durataMesi;
    }

    public ImportoConDivisa getImporto() {
        return importo;
    }

    public ImportoConDivisa getInteressiAccreditati() {
        return interessiAccreditati;
    }

    public String getNote() {
        return note;
    }

    public String getNumeroContoDeposito() {
        return numeroContoDeposito;
    }

    public String getNumeroPartita() {
        return numeroPartita;
    }

    public ContoDiDepositoStatus getStato() {
        return stato;
    }

    public BigDecimal getTassoApplicato() {
        return tassoApplicato;
    }

    public BigDecimal getTassoNominale() {
        return tassoNominale;
    }

    /**
     * Matches equals: a null numeroPartita hashes to 0, otherwise String.hashCode is used, so
     * equal records always share a hash.
     */
    @Override
    public int hashCode() {
        return numeroPartita != null ? numeroPartita.hashCode() : 0;
    }
}
