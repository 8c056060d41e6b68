package it.bps.scrigno.entities;

import java.io.Serializable;

/**
 * One confirmation channel of a ConfermaBlocco (OTP or SMS): the code the user typed.
 */
public class ConfermaBloccoCanale implements Serializable {

    private String value;

    public ConfermaBloccoCanale(String value) {
        this.value = value;
    }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
