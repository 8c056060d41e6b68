/*
 * Closed set of four categories that label each SezioneDepositoTitoli; ordinal() follows the order
 * listed.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli;

public enum TipologiaSezioneDepositoTitoli {
    STRUMENTI_AZIONARI,
    STRUMENTI_REDDITO_FISSO,
    FONDI_E_SICAV_COLLOCATI,
    ALTRI_STRUMENTI_FINANZIARI
}
