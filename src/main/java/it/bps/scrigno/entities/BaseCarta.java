package it.bps.scrigno.entities;

import java.io.Serializable;

/**
 * BaseCarta contiene le informazioni comuni a Carta e Conto.
 */
public class BaseCarta implements Serializable {
    /**
     * Favourite flag shared by Carta and Conto; it is false until set.
     */
    private boolean preferito;

    public boolean isPreferito() {
        return preferito;
    }

    public void setPreferito(boolean preferito) {
        this.preferito = preferito;
    }
}
