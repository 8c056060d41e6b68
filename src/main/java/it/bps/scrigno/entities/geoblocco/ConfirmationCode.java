package it.bps.scrigno.entities.geoblocco;

import java.io.Serializable;

/**
 * A confirmation code sent as codiceConfermaOtp or codiceConfermaSms: the code the user typed.
 */
public class ConfirmationCode implements Serializable {

    private String value;

    public ConfirmationCode(String value) {
        this.value = value;
    }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
