/*
 * Result type of elencoDisposizioni: a Disposizione list and a retrofit Header list, both null
 * until their setters run. The getters hand back the stored lists themselves, not copies.
 */
package it.bps.scrigno.services.dispositive;

import it.bps.scrigno.entities.Disposizione;

import java.util.List;

import retrofit.client.Header;

public class ElencoDisposizioniResponse {

    private List<Disposizione> disposizioni;

    private List<Header> headers;

    public List<Disposizione> getDisposizioni() {
        return disposizioni;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public void setDisposizioni(List<Disposizione> disposizioni) {
        this.disposizioni = disposizioni;
    }

    public void setHeaders(List<Header> headers) {
        this.headers = headers;
    }
}
