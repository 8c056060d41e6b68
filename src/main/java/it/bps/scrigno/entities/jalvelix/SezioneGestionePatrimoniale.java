/*
 * Immutable section entry that keeps its colour as text and turns it into an Android colour int on
 * demand, alongside an amount with currency, a kind, a performance text and an idRapporto string.
 */
package it.bps.scrigno.entities.jalvelix;

import android.graphics.Color;

import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;

public final class SezioneGestionePatrimoniale {

    private final String     colore;
    private final ImportoConDivisa controvalore;
    private final String tipologia;
    private final String performance;
    private final String idRapporto;

    public SezioneGestionePatrimoniale(String colore, ImportoConDivisa controvalore, String tipologia, String performance, String idRapporto) {
        this.colore = colore;
        this.controvalore = controvalore;
        this.tipologia = tipologia;
        this.performance = performance;
        this.idRapporto = idRapporto;
    }

    /**
     * Parses on every call; Color.parseColor accepts forms such as #RRGGBB, so #FF0000 gives
     * 0xFFFF0000, and it throws IllegalArgumentException on text it cannot read.
     */
    public int getColor() {
        return Color.parseColor(colore);
    }

    public String getColore() {
        return colore;
    }

    public ImportoConDivisa getControvalore() {
        return controvalore;
    }

    public String getIdRapporto() {
        return idRapporto;
    }

    /**
     * Unlike Performance, no Utils call follows, and a null value returns null%.
     */
    public String getPerformance() {
        return performance + "%";
    }

    public String getTipologia() {
        return tipologia;
    }
}
