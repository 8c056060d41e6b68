/*
 * Immutable extra details for a deposit, set once in the constructor and read through plain
 * getters; no value is checked or converted.
 */
package it.bps.scrigno.entities.jalvelix.contodeposito;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.math.BigDecimal;

public class DettaglioContoDeposito {

    private final ImportoConDivisa interessiLordi;
    private final String intestazione;
    private final ImportoConDivisa ritenutaFiscale;
    /**
     * The BigDecimal keeps the scale it was built with.
     */
    private final BigDecimal tassoEstinzioneAnticipata;
    /**
     * Kept as free text rather than an enum, so any string is accepted as given.
     */
    private final String tipologiaContoDeposito;

    /**
     * The two ImportoConDivisa arguments, first and third, share a type, so swapping
     * interessiLordi and ritenutaFiscale still compiles.
     */
    public DettaglioContoDeposito(ImportoConDivisa interessiLordi, String intestazione, ImportoConDivisa ritenutaFiscale, BigDecimal tassoEstinzioneAnticipata, String tipologiaContoDeposito) {
        this.interessiLordi = interessiLordi;
        this.intestazione = intestazione;
        this.ritenutaFiscale = ritenutaFiscale;
        this.tassoEstinzioneAnticipata = tassoEstinzioneAnticipata;
        this.tipologiaContoDeposito = tipologiaContoDeposito;
    }

    public ImportoConDivisa getInteressiLordi() {
        return interessiLordi;
    }

    public String getIntestazione() {
        return intestazione;
    }

    public ImportoConDivisa getRitenutaFiscale() {
        return ritenutaFiscale;
    }

    public BigDecimal getTassoEstinzioneAnticipata() {
        return tassoEstinzioneAnticipata;
    }

    public String getTipologiaContoDeposito() {
        return tipologiaContoDeposito;
    }
}
