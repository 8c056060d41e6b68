/*
 * Immutable, final holder tying a colour string, an amount with currency and one
 * TipologiaSezionePatrimonio kind together; nothing is validated, so any argument, including null,
 * is kept and returned as given.
 */
package it.bps.scrigno.entities.jalvelix;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

public final class Sezione {
    private final String colore;
    private final ImportoConDivisa importo;
    private final TipologiaSezionePatrimonio tipologia;

    public Sezione(String colore, ImportoConDivisa importo, TipologiaSezionePatrimonio tipologia) {
        this.colore = colore;
        this.importo = importo;
        this.tipologia = tipologia;
    }

    public String getColore() {
        return colore;
    }

    public ImportoConDivisa getImporto() {
        return importo;
    }

    public TipologiaSezionePatrimonio getTipologia() {
        return tipologia;
    }
}
