/*
 * Three states that ContoDiDeposito and ContoDeposito store in their stato field.
 */
package it.bps.scrigno.entities.jalvelix.contodeposito;

public enum ContoDiDepositoStatus {
    ATTIVO,
    FUTURO,
    ESTINTO
}
