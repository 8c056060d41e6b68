/*
 * Sits between the MAV fragment and MavManager. Each request method returns the manager's
 * Observable without subscribing or choosing a scheduler; the fragment adds observeOn(mainThread)
 * and subscribes. It also keeps idTransaction between the verification result and the later
 * receipt request.
 */
package it.bps.scrigno.features.mav;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.services.mav.MavManager;
import it.bps.scrigno.services.mav.VerificaMavRequest;
import it.bps.scrigno.services.mav.VerificaMavResponse;

import javax.inject.Inject;

import rx.Observable;

public class RiepilogoMavViewModel {

    //region PROPERTIES

    public String idTransaction;
    /**
     * Set once by the constructor and used by all three request methods.
     */
    public MavManager mavManager;

    //endregion

    //region CONSTRUCTORS

    @Inject
    public RiepilogoMavViewModel(MavManager mavManager) {
        this.mavManager = mavManager;
    }

    //endregion

    //region GETTERS & SETTERS

    public String getIdTransaction() {
        return idTransaction;
    }

    public void setIdTransaction(String idTransaction) {
        // The fragment sets this from the payment identifier in the verification response and
        // reads it back when asking for the receipt.
        this.idTransaction = idTransaction;
    }

    //endregion

    //region FUNCTIONS

    public Observable<VerificaMavResponse> effettuaDispositiva(String idTransazione, String idRapporto, ConfermaBlocco confermaBlocco) {
        // Calls MavManager.pagamento, and the result has the same VerificaMavResponse type as
        // verification.
        return mavManager.pagamento(idTransazione, idRapporto, confermaBlocco);
    }

    public Observable<QuietanzaResponse> richiediQuietanza(String idTransaction) {
        // The id is passed as given; a null idTransaction goes through unchanged.
        return mavManager.richiediQuietanza(idTransaction);
    }

    public Observable<VerificaMavResponse> verificaMav(String idRapporto, VerificaMavRequest verificaMavRequest) {
        // Sends the request, with the Identitel number already added by the fragment, for the
        // given idRapporto.
        return mavManager.verifica(idRapporto, verificaMavRequest);
    }

    //endregion
}
