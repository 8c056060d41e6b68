package it.bps.scrigno.features.ricercarefiliali;

/**
 * Kind of a point on the branch map. The order matters: the marker icon is picked by ordinal
 * (ATM, branch, branch with ATM).
 */
public enum Type {
    ATM,
    FILIALE,
    ATMFILIALE
}
