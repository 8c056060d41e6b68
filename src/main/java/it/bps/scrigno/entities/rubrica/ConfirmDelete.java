package it.bps.scrigno.entities.rubrica;

import java.io.Serializable;

/**
 * The confirmation code of an address-book or settings operation (OTP or SMS): the code the user typed.
 */
public class ConfirmDelete implements Serializable {

    private String value;

    public ConfirmDelete(String value) {
        this.value = value;
    }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
