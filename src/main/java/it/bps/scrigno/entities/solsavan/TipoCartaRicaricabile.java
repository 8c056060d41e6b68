/*
 * Two constants, each carrying a key string identical to its own constant name.
 */
package it.bps.scrigno.entities.solsavan;

public enum TipoCartaRicaricabile {

    CARTA_CONTO("CARTA_CONTO"),
    CARTA_PREPAGATA("CARTA_PREPAGATA");

    private String key;

    TipoCartaRicaricabile(String key) {
        this.key = key;
    }

}
