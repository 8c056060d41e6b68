/*
 * Response carrying tokenProssimaLogin, with a getter and no setter.
 */
package it.bps.scrigno.services.fingerprint;

public class TokenAutenticazioneFingerprintResponse {

    private String tokenProssimaLogin;

    public String getTokenProssimaLogin() {
        return tokenProssimaLogin;
    }
}
