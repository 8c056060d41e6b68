/*
 * Holds the reply of the credential login: the richiestaLoginForte flag, false by default, and
 * tokenProssimaLogin, which stays null until set. Both are filled through the no-argument
 * constructor and setters.
 */
package it.bps.scrigno.services.login;

public class LoginResponse {

    private boolean richiestaLoginForte;

    private String tokenProssimaLogin;

    public LoginResponse() {
    }

    public String getTokenProssimaLogin() {
        return tokenProssimaLogin;
    }

    public boolean isRichiestaLoginForte() {
        return richiestaLoginForte;
    }


    public void setRichiestaLoginForte(boolean richiestaLoginForte) {
        this.richiestaLoginForte = richiestaLoginForte;
    }

    public void setTokenProssimaLogin(String tokenProssimaLogin) {
        this.tokenProssimaLogin = tokenProssimaLogin;
    }
}
