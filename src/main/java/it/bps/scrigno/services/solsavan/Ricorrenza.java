package it.bps.scrigno.services.solsavan;

/**
 * Ricorrenza.java
 * la classe Ricorrenza rappresenta la frequenza per l'esecuzione dell'operazione di ricarica
 * una carta
 */
public enum Ricorrenza {
    /**
     * Declaration order fixes ordinal(), so reordering the constants changes ordinal-based
     * comparisons.
     */
    NON_RICORRENTE,
    SETTIMANALE,
    MENSILE,
    BIMESTRALE,
    TRIMESTRALE,
    QUADRIMESTRALE,
    SEMESTRALE,
    ANNUALE
}
