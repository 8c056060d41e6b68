/*
 * Gives the bollettino summary screen its server calls: verification and payment go to
 * SymerixManager and the receipt PDF to QuietanzaManager. The only state is the transaction id
 * that the fragment stores after payment and reads back to request the receipt.
 */
package it.bps.scrigno.features.symerix;

import it.bps.scrigno.entities.symerix.Bollettino;
import it.bps.scrigno.entities.symerix.BollettinoPagato;
import it.bps.scrigno.entities.symerix.DatiConferma;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.services.symerix.SymerixManager;
import it.bps.scrigno.services.quietanza.QuietanzaManager;

import javax.inject.Inject;

import rx.Observable;

/**
 * Holds the symerix and receipt calls for the summary screen. It delegates each call to its
 * manager.
 */
public class RiepilogoSymerixViewModel {

    /**
     * Null until setIdTransaction; the fragment sets it from the paid bollettino id.
     */
    public String idTransaction;
    public SymerixManager symerixManager;
    public QuietanzaManager quietanzaManager;

    @Inject
    public RiepilogoSymerixViewModel(SymerixManager symerixManager, QuietanzaManager quietanzaManager) {
        this.symerixManager = symerixManager;
        this.quietanzaManager = quietanzaManager;
    }

    /**
     * The account id is an int here, while effettuaDispositiva takes the account code as a String.
     */
    public Observable<DatiConferma> verificaDispositiva(int idRapporto, Bollettino bollettino) {
        return symerixManager.confirmBollettino(idRapporto, bollettino);
    }

    public Observable<BollettinoPagato> effettuaDispositiva(String codRapporto, String guid, String typeBollettino, String otpType, String otpCode) {
        return symerixManager.confirmTransaction(codRapporto, guid, typeBollettino, otpType, otpCode);
    }

    public Observable<QuietanzaResponse> richiediQuietanza(String id) {
        // Always requests the BOLLETTINO_POSTALE receipt type, whatever the id.
        return quietanzaManager.recuperaPDF(Dispositive.BOLLETTINO_POSTALE, id);
    }

    public String getIdTransaction() {
        return idTransaction;
    }

    public void setIdTransaction(String idTransaction) {
        this.idTransaction = idTransaction;
    }
}
