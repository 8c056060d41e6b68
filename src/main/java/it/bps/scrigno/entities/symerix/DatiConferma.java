/*
 * Mutable bean for idTransazione, tipoAutorizzazione and uriVasco; the fields are public and also
 * have getters and setters, so callers may write them either way and both reach the same storage,
 * which stays null until set.
 */
package it.bps.scrigno.entities.symerix;

public class DatiConferma {
    public String idTransazione;
    public String tipoAutorizzazione;
    public String uriVasco;

    public String getIdTransazione() {
        return idTransazione;
    }

    public String getTipoAutorizzazione() {
        return tipoAutorizzazione;
    }

    public String getUriVasco() {
        return uriVasco;
    }

    public void setIdTransazione(String idTransazione) {
        this.idTransazione = idTransazione;
    }

    public void setTipoAutorizzazione(String tipoAutorizzazione) {
        this.tipoAutorizzazione = tipoAutorizzazione;
    }

    public void setUriVasco(String uriVasco) {
        this.uriVasco = uriVasco;
    }
}
