/*
 * Actions a campaign command can carry; Comando defaults to NOTHING.
 */
package it.bps.scrigno.entities.campagne

enum class Azione {
    NOTHING,
    UPDATE_OK,
    UPDATE_LATER,
    UPDATE_NEVER,
    GOTO_CONTROLLARE,
    GOTO_PAGARE,
    GOTO_IMPOSTAZIONI,
    GOTO_PROFILO
}
