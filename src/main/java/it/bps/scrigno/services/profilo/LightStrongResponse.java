/*
 * Holds the single tipoAutenticazione value returned by the light-strong login query, as a
 * LightStrongAuthentication, through a public field plus getter and setter.
 */
package it.bps.scrigno.services.profilo;

import it.bps.scrigno.entities.enumeration.LightStrongAuthentication;

import java.io.Serializable;

public class LightStrongResponse implements Serializable {

    public LightStrongAuthentication tipoAutenticazione;

    public LightStrongAuthentication getTipoAutenticazione() {
        return tipoAutenticazione;
    }

    public void setTipoAutenticazione(LightStrongAuthentication tipoAutenticazione) {
        this.tipoAutenticazione = tipoAutenticazione;
    }
}
