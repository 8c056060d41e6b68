/*
 * Holds a single on/off flag, which is false until setAbilitato is called.
 */
package it.bps.scrigno.entities;

public class Abilitazione {
    private boolean abilitato;

    public boolean isAbilitato() {
        return abilitato;
    }

    public void setAbilitato(boolean abilitato) {
        this.abilitato = abilitato;
    }
}
