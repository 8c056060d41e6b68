/*
 * Builds the login body from raw inputs. credenziali carry the user with either the password or a
 * confirmation token, and dettaglioClient carries the Base64 device id, the user agent and a fixed
 * app version.
 */
package it.bps.scrigno.services.login;

import it.bps.scrigno.entities.Credenziali;
import it.bps.scrigno.entities.DettaglioClient;

import org.apache.commons.codec.binary.Base64;

public class NewLoginRequest {

    private Credenziali credenziali;

    private DettaglioClient dettaglioClient;

    public NewLoginRequest(String username, String password, String confirmationToken, String idDevice, String userAgent) {

        // A null idDevice throws NullPointerException here, and an empty one stays empty. getBytes
        // uses the platform default charset, so with one byte per character a 16-character id
        // encodes to 24 characters, padding included.
        byte[] bytes = idDevice.getBytes();
        // the device id is sent encoded, four output bytes for every three input bytes, without line breaks
        if (bytes != null && bytes.length != 0) {
            bytes = Base64.encodeBase64(bytes, false);
        }
        idDevice = new String(bytes);

        // A missing user agent is replaced by a fixed default.
        if (userAgent == null) userAgent = "Android";
        credenziali = new Credenziali();
        dettaglioClient = new DettaglioClient();
        credenziali.setUser(username);
        // A null password leaves the password unset rather than writing null.
        if (password != null) credenziali.setPassword(password);
        // A non-empty token takes priority: password "x" with token "t" sends only the token,
        // because the password is cleared. A null or empty token keeps the password.
        if (confirmationToken != null && (!confirmationToken.equals(""))) {
            credenziali.setToken(confirmationToken);
            credenziali.setPassword(null);
        }
        dettaglioClient.setIdDevice(idDevice);
        dettaglioClient.setUserAgent(userAgent);
        dettaglioClient.setAppVersion("8.2.1");
    }

    public Credenziali getCredenziali() {
        return credenziali;
    }

    public DettaglioClient getDettaglioClient() {
        return dettaglioClient;
    }

    public void setCredenziali(Credenziali credenziali) {
        this.credenziali = credenziali;
    }

    public void setDettaglioClient(DettaglioClient dettaglioClient) {
        this.dettaglioClient = dettaglioClient;
    }
}
