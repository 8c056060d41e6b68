/*
 * Serializable pair of a sub-deposit code and a heading, used as the holder reference inside the
 * security and account classes of this package. Both values start null and are set through
 * setters.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli;

import java.io.Serializable;

public class Figura implements Serializable {
    private String codiceSottoDeposito;
    private String intestazione;

    public String getCodiceSottoDeposito() {
        return codiceSottoDeposito;
    }

    public String getIntestazione() {
        return intestazione;
    }

    public void setCodiceSottoDeposito(String codiceSottoDeposito) {
        this.codiceSottoDeposito = codiceSottoDeposito;
    }

    public void setIntestazione(String intestazione) {
        this.intestazione = intestazione;
    }

    @Override
    public String toString() {
        // Produces text such as Figura{codiceSottoDeposito = 'X',intestazione = 'Y'}. The same
        // text is embedded whenever an enclosing object prints its figura.
        final StringBuilder sb = new StringBuilder("Figura{");
        sb.append("codiceSottoDeposito = '").append(codiceSottoDeposito).append('\'');
        sb.append(",intestazione = '").append(intestazione).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
