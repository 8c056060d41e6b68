package it.bps.scrigno.entities;

import java.io.Serializable;

/**
 * SMS channel identified by an Identitel number string, which is set at construction. It fills the
 * SMS slot of both the strong-login request and its response holder.
 */
public class AutenticazioneSms implements Serializable {
    private String numeroIdentitel;

    public AutenticazioneSms(String numeroIdentitel) {
        this.numeroIdentitel = numeroIdentitel;
    }

    public String getNumeroIdentitel() {
        return numeroIdentitel;
    }

    public void setNumeroIdentitel(String numeroIdentitel) {
        this.numeroIdentitel = numeroIdentitel;
    }
}
