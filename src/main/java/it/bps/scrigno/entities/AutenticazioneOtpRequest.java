package it.bps.scrigno.entities;

import java.io.Serializable;

/**
 * Request type with no fields and no state, so every instance carries no data.
 */
public class AutenticazioneOtpRequest implements Serializable {
    public AutenticazioneOtpRequest() {

    }
}
