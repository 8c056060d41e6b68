package it.bps.scrigno.services.login;

import it.bps.scrigno.entities.Credenziali;
import it.bps.scrigno.entities.DettaglioClient;

import y.a.b.a.a.a;
import y.a.b.a.a.b;

public class NewLoginRequest {

    private Credenziali credenziali;

    private DettaglioClient dettaglioClient;

    /**
     * Builds credentials and client details from raw login input. idDevice must not be null, since
     * getBytes is called on it directly.
     */
    public NewLoginRequest(String username, String password, String confirmationToken, String idDevice, String userAgent) {

        byte[] bytes = idDevice.getBytes();
        // the device id is sent encoded, four output bytes for every three input bytes, without line breaks
        if (bytes != null && bytes.length != 0) {
            a encoder = new a(0, a.j, false);
            // Example: a 10-byte id gives (10 + 2) / 3 = 4 groups, so 16 output bytes before any
            // line separators.
            long encodedLength = (long) ((bytes.length + 3 - 1) / 3) * 4;
            int lineLength = encoder.d;
            // If the encoder has a line length, room for one separator per line is added. The
            // check below keeps the total within one Java array.
            if (lineLength > 0) {
                long chunkSize = lineLength;
                encodedLength += (chunkSize + encodedLength - 1L) / chunkSize * encoder.e;
            }
            if (encodedLength > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("Input array too big, the output array would be bigger (" + encodedLength
                        + ") than the specified maximum size of 2147483647");
            }
            if (bytes.length != 0) {
                int length = bytes.length;
                if (bytes.length != 0) {
                    b.a context = new b.a();
                    encoder.b(bytes, 0, length, context);
                    // A negative length marks end of input, so the encoder flushes its last
                    // partial group.
                    encoder.b(bytes, 0, -1, context);
                    int available = context.c - context.d;
                    bytes = new byte[available];
                    if (context.b != null) {
                        int copied = Math.min(available, available);
                        System.arraycopy(context.b, context.d, bytes, 0, copied);
                        if ((context.d += copied) >= context.c) {
                            context.b = null;
                        }
                    }
                }
            }
        }
        // An empty id skips encoding and stays empty. Both conversions use the platform default
        // charset.
        idDevice = new String(bytes);

        // A null user agent falls back to "Android".
        if (userAgent == null) userAgent = "Android";
        credenziali = new Credenziali();
        dettaglioClient = new DettaglioClient();
        credenziali.setUser(username);
        if (password != null) credenziali.setPassword(password);
        // A non-empty confirmation token wins over the password: the password is cleared and only
        // the token is sent.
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
