/*
 * Serializable holder of an NDG code and type, with no accessors.
 */
package it.bps.scrigno.entities;

import java.io.Serializable;

public class NDG implements Serializable {

    private String codiceNdg;
    private String tipoNdg;

}
