package it.bps.scrigno.entities;

import java.io.Serializable;

/**
 * Login credentials: the username with either the password or a fingerprint token.
 */
public class Credenziali implements Serializable {

    private String user;
    private String password;
    private String token;

    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
