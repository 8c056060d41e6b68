package it.bps.scrigno.services.solsavan;

/**
 * Asks for the SMS channel, carrying the phone number or code given.
 */
public class AutenticazioneSmsRequest {

    private String value;

    public AutenticazioneSmsRequest(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
