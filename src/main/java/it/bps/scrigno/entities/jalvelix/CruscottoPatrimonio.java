/*
 * Immutable pairing of a list of Sezione entries with a totalePatrimonio as ImportoConDivisa; both
 * are stored as passed, with no null or consistency check.
 */
package it.bps.scrigno.entities.jalvelix;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

import java.util.List;

public final class CruscottoPatrimonio {

    private final List<Sezione> diagramma;
    private final ImportoConDivisa totalePatrimonio;

    public CruscottoPatrimonio(List<Sezione> diagramma, ImportoConDivisa totalePatrimonio) {
        this.diagramma = diagramma;
        this.totalePatrimonio = totalePatrimonio;
    }

    public List<Sezione> getDiagramma() {
        return diagramma;
    }

    public ImportoConDivisa getTotalePatrimonio() {
        return totalePatrimonio;
    }
}
