/*
 * Mutable bean for a deposit, filled through the default no-argument constructor and twelve
 * setters, unlike the immutable ContoDiDeposito that holds the same twelve fields. It defines no
 * equals or hashCode, so two instances are equal only when they are the same object, and toString
 * lists every field.
 */
package it.bps.scrigno.entities.jalvelix.contodeposito;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.math.BigDecimal;
import java.util.Date;

public class ContoDeposito {

    /**
     * Reference fields stay null until their setter runs, and their getters return null in that
     * case.
     */
    private Date dataApertura;
    private Date dataEstinzione;
    private Date dataScadenza;
    /**
     * An int defaults to 0, so a duration that was never set cannot be told apart from a duration
     * of zero months.
     */
    private int durataMesi;
    private ImportoConDivisa importo;
    private ImportoConDivisa interessiAccreditati;
    private String note;
    private String numeroContoDeposito;
    private String numeroPartita;
    private ContoDiDepositoStatus stato;
    /**
     * Two separate rates are held with no relation enforced between them.
     */
    private BigDecimal tassoApplicato;
    private BigDecimal tassoNominale;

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
     * Setters store the reference given, with no copy, so a Date the caller changes afterwards
     * changes what the getter returns.
     */
    public void setDataApertura(Date dataApertura) {
        this.dataApertura = dataApertura;
    }

    public void setDataEstinzione(Date dataEstinzione) {
        this.dataEstinzione = dataEstinzione;
    }

    public void setDataScadenza(Date dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public void setDurataMesi(int durataMesi) {
        this.durataMesi = durataMesi;
    }

    public void setImporto(ImportoConDivisa importo) {
        this.importo = importo;
    }

    public void setInteressiAccreditati(ImportoConDivisa interessiAccreditati) {
        this.interessiAccreditati = interessiAccreditati;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNumeroContoDeposito(String numeroContoDeposito) {
        this.numeroContoDeposito = numeroContoDeposito;
    }

    public void setNumeroPartita(String numeroPartita) {
        this.numeroPartita = numeroPartita;
    }

    public void setStato(ContoDiDepositoStatus stato) {
        this.stato = stato;
    }

    public void setTassoApplicato(BigDecimal tassoApplicato) {
        this.tassoApplicato = tassoApplicato;
    }

    public void setTassoNominale(BigDecimal tassoNominale) {
        this.tassoNominale = tassoNominale;
    }

    /**
     * Fields appear in an order of their own, starting with tassoApplicato; nulls print as null,
     * BigDecimal through its toString and each Date through Date.toString in the default time
     * zone, so durataMesi 12 prints durataMesi = '12'.
     */
    @Override
    public String toString() {
        return "ContoDeposito{" +
                "tassoApplicato = '" + tassoApplicato + '\'' +
                ",note = '" + note + '\'' +
                ",stato = '" + stato + '\'' +
                ",numeroContoDeposito = '" + numeroContoDeposito + '\'' +
                ",tassoNominale = '" + tassoNominale + '\'' +
                ",importo = '" + importo + '\'' +
                ",dataApertura = '" + dataApertura + '\'' +
                ",interessiAccreditati = '" + interessiAccreditati + '\'' +
                ",dataEstinzione = '" + dataEstinzione + '\'' +
                ",durataMesi = '" + durataMesi + '\'' +
                ",dataScadenza = '" + dataScadenza + '\'' +
                ",numeroPartita = '" + numeroPartita + '\'' +
                "}";
    }
}
