/*
 * Holds the data for a securities-deposit dashboard: a list of chart sections and one total amount
 * with currency. Both are set once in the constructor and never reassigned.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.util.List;

public class CruscottoDepositoTitoli {
    private final List<SezioneDepositoTitoli> diagramma;
    private final ImportoConDivisa totaleControvalore;

    /**
     * Keeps the list reference exactly as passed, so later changes the caller makes to that list
     * show through getDiagramma.
     */
    public CruscottoDepositoTitoli(List<SezioneDepositoTitoli> diagramma, ImportoConDivisa totaleControvalore) {
        this.diagramma = diagramma;
        this.totaleControvalore = totaleControvalore;
    }

    public List<SezioneDepositoTitoli> getDiagramma() {
        return diagramma;
    }

    /**
     * Returns the totaleControvalore value given to the constructor.
     */
    public ImportoConDivisa getTotalePatrimonio() {
        return totaleControvalore;
    }
}
