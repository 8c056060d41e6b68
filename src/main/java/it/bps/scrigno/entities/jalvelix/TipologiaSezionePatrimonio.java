/*
 * Six section kinds with no fields, carried by Sezione.getTipologia.
 */
package it.bps.scrigno.entities.jalvelix;

public enum TipologiaSezionePatrimonio {
    STRUMENTI_AZIONARI,
    GESTIONE_PATRIMONIALE,
    CONTO_DEPOSITO,
    STRUMENTI_REDDITO_FISSO,
    FONDI_E_SICAV_COLLOCATI,
    ALTRI_STRUMENTI_FINANZIARI
}
