/*
 * Lists three bollettino kinds; declaration order fixes each constant's ordinal.
 */
package it.bps.scrigno.entities.symerix;

public enum TipoBollettino {

    PREMARCATO,

    PERSONALIZZATO,

    BIANCO
}
