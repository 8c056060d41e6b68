/*
 * Wraps a string value set once by the constructor and exposes no accessor.
 */
package it.bps.scrigno.entities.zenlerel;

public class CodiceConfermaDispositiva {

    // properties
    private String value;

    // constructor
    public CodiceConfermaDispositiva(String value) {
        this.value = value;
    }
}
