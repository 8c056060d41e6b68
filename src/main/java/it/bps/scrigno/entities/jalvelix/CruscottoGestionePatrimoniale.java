/*
 * Carries an update date, a list of SezioneGestionePatrimoniale entries, a multilinea flag, a
 * Performance and a totaleControvalore as ImportoConDivisa, all passed to the one constructor and
 * exposed only through getters.
 */
package it.bps.scrigno.entities.jalvelix;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.util.List;

public final class CruscottoGestionePatrimoniale {
    /**
     * Not declared final, yet with no setter it is assigned only in the constructor; performance
     * is in the same state.
     */
    private String dataAggiornamento;
    private final List<SezioneGestionePatrimoniale> diagramma;
    private final boolean multilinea;
    private Performance performance;
    private final ImportoConDivisa totaleControvalore;

    public CruscottoGestionePatrimoniale(String dataAggiornamento, List<SezioneGestionePatrimoniale> diagramma, boolean multilinea, Performance performance, ImportoConDivisa totaleControvalore) {
        this.dataAggiornamento = dataAggiornamento;
        this.diagramma = diagramma;
        this.multilinea = multilinea;
        this.performance = performance;
        this.totaleControvalore = totaleControvalore;
    }

    public String getDataAggiornamento() {
        return dataAggiornamento;
    }

    public List<SezioneGestionePatrimoniale> getDiagramma() {
        return diagramma;
    }

    public Performance getPerformance() {
        return performance;
    }

    public ImportoConDivisa getTotaleControvalore() {
        return totaleControvalore;
    }

    public boolean isMultilinea() {
        return multilinea;
    }
}
