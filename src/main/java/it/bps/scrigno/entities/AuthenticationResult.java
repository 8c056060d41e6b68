package it.bps.scrigno.entities;

/**
 * Immutable outcome of an authentication step: the Autenticazione used, the chosen Identitel
 * number and the confirmation code. Its kind checks simply delegate to that Autenticazione.
 */
public final class AuthenticationResult {
    private final Autenticazione autenticazione;
    private final String identitelNumber;
    private final String confirmationCode;

    public AuthenticationResult(final Autenticazione autenticazione, String identitelNumber, final String confirmationCode) {
        this.autenticazione = autenticazione;
        this.identitelNumber = identitelNumber;
        this.confirmationCode = confirmationCode;
    }

    public Autenticazione getAutenticazione() {
        return autenticazione;
    }

    public String getConfirmationCode() {
        return confirmationCode;
    }

    public String getIdentitelNumber() {
        return identitelNumber;
    }

    /**
     * Requires a non-null autenticazione: with null, this method and isVasco throw
     * NullPointerException.
     */
    public boolean isIdentitel() {
        return autenticazione.isIdentitel();
    }

    public boolean isVasco() {
        return autenticazione.isVasco();
    }
}
