/*
 * Notice states; Informativa uses INFO when none is given.
 */
package it.bps.scrigno.entities.campagne

enum class Stato {
    INFO,
    WARNING,
    ALERT,
    CAMPAGNA,
    CAMPAGNA_INFORMATIVA,
    CAMPAGNA_AVVISO,
    CAMPAGNA_PROMEMORIA
}
