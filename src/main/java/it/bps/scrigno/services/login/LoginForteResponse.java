/*
 * Holds the reply of the PUT to the loginforte endpoint: a single richiestaLoginForte flag, false
 * until set.
 */
package it.bps.scrigno.services.login;

public class LoginForteResponse {

    private boolean richiestaLoginForte;

    public LoginForteResponse() {
    }

    public boolean isRichiestaLoginForte() { return richiestaLoginForte; }


    public void setRichiestaLoginForte(boolean richiestaLoginForte) {
        this.richiestaLoginForte = richiestaLoginForte;
    }
}
