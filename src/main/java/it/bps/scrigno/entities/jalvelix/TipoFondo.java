/*
 * Three kinds whose sortIndex differs from declaration order: DEPOSITO_TITOLI 0, CONTI_DEPOSITO 1,
 * GESTIONE_PATRIMONIALE 2.
 */
package it.bps.scrigno.entities.jalvelix;

public enum TipoFondo {

    GESTIONE_PATRIMONIALE(2), DEPOSITO_TITOLI(0), CONTI_DEPOSITO(1);

    private final int sortIndex;

    TipoFondo(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int sortIndex() {
        return this.sortIndex;
    }
}
