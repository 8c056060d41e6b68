/*
 * Plain enum of nine kinds with no fields; valueOf needs each constant's exact spelling.
 */
package it.bps.scrigno.entities.jalvelix;

public enum TipologiaSezioneGestionePatrimoniale {

    TITOLI_DA_ATTRIBUIRE,

    T_VARIABILE_TRIMESTRALE,

    T_FISSO_3_6_MESI,

    T_FISSO_0_3_MESI,

    T_VARIABILE_SEMESTRALE,

    T_FISSO_6_12_MESI,

    LIQUIDITA,

    PCT,

    T_FISSO_1_2_ANNII

}
