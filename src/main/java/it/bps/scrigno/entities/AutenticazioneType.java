package it.bps.scrigno.entities;

/**
 * Three authentication kinds. Autenticazione tests for VASCO and IDENTITEL, and NONE matches
 * neither.
 */
public enum AutenticazioneType {
    VASCO,
    IDENTITEL,
    NONE
}
