/*
 * Holds the Vasco URI for the OTP login channel, null until setUriVasco is called.
 */
package it.bps.scrigno.entities;

import java.io.Serializable;

public class AutenticazioneOtp implements Serializable {
    private String uriVasco;

    public String getUriVasco() {
        return uriVasco;
    }

    public void setUriVasco(String uriVasco) {
        this.uriVasco = uriVasco;
    }
}
