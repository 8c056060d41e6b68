/*
 * Exposes the verify, confirm and receipt calls as rx Observables. The fragment calls verifica,
 * then effettuaDispositiva, stores the confirm response's print id through setIdStampa, and later
 * passes getIdStampa to quietanza.
 */
package it.bps.scrigno.features.dratetia;

import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.services.dratetia.DrateTiaManager;
import it.bps.scrigno.services.dratetia.Request.ConfermaDrateTiaRequest;
import it.bps.scrigno.services.dratetia.Request.VerificaDrateTiaRequest;
import it.bps.scrigno.services.dratetia.Response.ConfermaDrateTiaResponse;
import it.bps.scrigno.services.dratetia.Response.VerificaDrateTiaResponse;
import it.bps.scrigno.services.quietanza.QuietanzaManager;

import javax.inject.Inject;

import rx.Observable;

/**
 * Thin pass-through to DrateTiaManager and QuietanzaManager. The only state it holds is idStampa,
 * kept between the confirm call and the receipt request.
 */
public class RiepilogoDrateTiaViewModel {

    public DrateTiaManager drateTiaManager;
    private String idStampa;
    private String idTransaction;
    private QuietanzaManager quietanzaManager;

    @Inject
    public RiepilogoDrateTiaViewModel(DrateTiaManager drateTiaManager, QuietanzaManager quietanzaManager) {
        this.drateTiaManager = drateTiaManager;
        this.quietanzaManager = quietanzaManager;
    }

    /**
     * Returns the manager's Observable unchanged; scheduling is left to the caller, which observes
     * on the main thread.
     */
    public Observable<ConfermaDrateTiaResponse> effettuaDispositiva(String idRapporto, String idTransazione, ConfermaDrateTiaRequest request) {
        return drateTiaManager.conferma(idRapporto, idTransazione, request);
    }

    public String getIdStampa() {
        return idStampa;
    }

    public String getIdTransaction() {
        return idTransaction;
    }

    /**
     * Looks up the receipt by print id through DrateTiaManager. richiediQuietanza instead goes
     * through QuietanzaManager using the transaction id.
     */
    public Observable<String> quietanza(String idStampa) {
        return drateTiaManager.quietanza(idStampa);
    }

    /**
     * idRapporto is not passed on. The request always uses Dispositive.BOLLO_AUTO with the given
     * transaction id.
     */
    public Observable<QuietanzaResponse> richiediQuietanza(String idRapporto, String idTransazione) {
        return quietanzaManager.recuperaPDF(Dispositive.BOLLO_AUTO, idTransazione);
    }

    public void setIdStampa(String idStampa) {
        this.idStampa = idStampa;
    }

    public void setIdTransaction(String idTransaction) {
        this.idTransaction = idTransaction;
    }

    public Observable<VerificaDrateTiaResponse> verifica(String idRapporto, VerificaDrateTiaRequest request) {
        return drateTiaManager.verifica(idRapporto, request);
    }
}
