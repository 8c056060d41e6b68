/*
 * One slice of the dashboard chart: a colour string, an amount with currency and the
 * TipologiaSezioneDepositoTitoli category it stands for, all fixed in the constructor.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

public class SezioneDepositoTitoli {
    private final String colore;
    private final ImportoConDivisa controvalore;
    private final TipologiaSezioneDepositoTitoli tipologia;


    /**
     * Nothing ties colore to tipologia. Any string is stored as given, including null.
     */
    public SezioneDepositoTitoli(String colore, ImportoConDivisa controvalore, TipologiaSezioneDepositoTitoli tipologia) {
        this.colore = colore;
        this.controvalore = controvalore;
        this.tipologia = tipologia;
    }

    public String getColore() {
        return colore;
    }

    public ImportoConDivisa getControvalore() {
        return controvalore;
    }

    public TipologiaSezioneDepositoTitoli getTipologia() {
        return tipologia;
    }
}
