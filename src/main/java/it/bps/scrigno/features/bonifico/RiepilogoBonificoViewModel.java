/*
 * Thin view-model layer for a bonifico summary screen: each method forwards its arguments to one
 * of three injected managers and returns that manager's Observable unchanged, without subscribing,
 * so threading and error handling are left to the caller. The two String fields keep ids between
 * calls. Of the methods here, only the one-argument richiediQuietanza reads one of them
 * (idTransaction); the others work only from their parameters. No results are cached.
 */
package it.bps.scrigno.features.bonifico;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.bonifico.PagamentoBonificoIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.PagamentoBonificoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoRequest;
import it.bps.scrigno.entities.bonifico.VerificaBonificoResponse;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.UpdateConfirmationTransactionIdRequest;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.quietanza.QuietanzaManager;
import it.bps.scrigno.services.rubrica.RubricaManager;

import java.io.Serializable;

import javax.inject.Inject;

import rx.Observable;

public class RiepilogoBonificoViewModel {

    public BonificoManager bonificoManager;
    public QuietanzaManager quietanzaManager;
    public RubricaManager rubricaManager;

    /**
     * Set through setIdTransaction and read only by richiediQuietanza(Dispositive), so it must be
     * set before that call or the manager receives null.
     */
    public String idTransaction;
    public String idBonifico;

    /**
     * Constructor injection: the three managers are the only collaborators, supplied through
     * RiepilogoBonificoViewModel_Factory.
     */
    @Inject
    public RiepilogoBonificoViewModel(BonificoManager bonificoManager, QuietanzaManager quietanzaManager, RubricaManager rubricaManager) {
        this.bonificoManager = bonificoManager;
        this.quietanzaManager = quietanzaManager;
        this.rubricaManager = rubricaManager;
    }

    public String getIdBonifico() {
        return idBonifico;
    }

    public void setIdBonifico(String idBonifico) {
        this.idBonifico = idBonifico;
    }

    public String getIdTransaction() {
        return idTransaction;
    }

    public void setIdTransaction(String idTransaction) {
        this.idTransaction = idTransaction;
    }

    /**
     * Uses the idTransaction and idBonifico parameters, not the stored fields of the same names,
     * and hands back the manager's Observable without subscribing to it.
     */
    public Observable<PagamentoBonificoResponse> effettuaDispositiva(String idTransaction, String idBonifico, ConfermaBlocco confermaBlocco) {

        return bonificoManager.pagamento(idTransaction, idBonifico, confermaBlocco);
    }

    /**
     * Instant-transfer counterpart of effettuaDispositiva with the same argument order, routed to
     * pagamentoBonificoIstantaneo.
     */
    public Observable<PagamentoBonificoIstantaneoResponse> effettuaBonificoIstantaneo(String idTransaction, String idBonifico, ConfermaBlocco confermaBlocco) {

        return bonificoManager.pagamentoBonificoIstantaneo(idTransaction, idBonifico, confermaBlocco);
    }

    /**
     * Keys the receipt on the stored idTransaction field, so setIdTransaction must have run first.
     */
    public Observable<QuietanzaResponse> richiediQuietanza(Dispositive dispositive) {
        return this.quietanzaManager.recuperaPDF(dispositive, idTransaction);
    }

    /**
     * Overload that keys the receipt on the idBonifico argument, passed in the same position where
     * the other overload passes idTransaction.
     */
    public Observable<QuietanzaResponse> richiediQuietanza(Dispositive dispositive, String idBonifico) {
        return this.quietanzaManager.recuperaPDF(dispositive, idBonifico);
    }

    /**
     * Reorders the arguments for the manager: tipoIdentificativo first, then uuid, then the
     * request.
     */
    public Observable<DettaglioContattoResponse> insertContact(String uuid, long tipoIdentificativo, UpdateConfirmationTransactionIdRequest updateConfirmationtransactionIdRequest){
        return this.rubricaManager.insertContact(tipoIdentificativo, uuid, updateConfirmationtransactionIdRequest);
    }

    /**
     * Same reordering as insertContact: idDettaglioContatto and tipoIdentificativo come before
     * uuid in the manager call.
     */
    public Observable<DettaglioContattoResponse> updateContact(String uuid, long idDettaglioContatto, long tipoIdentificativo, UpdateConfirmationTransactionIdRequest updateConfirmationtransactionIdRequest){
        return this.rubricaManager.updateContact(idDettaglioContatto, tipoIdentificativo, uuid, updateConfirmationtransactionIdRequest);
    }

    public enum CardType implements Serializable {
        CONTO,
        PREPAGATA,
        NONE
    }

    /**
     * Passes the transaction id and request through unchanged; the instant variant below takes the
     * same inputs but returns its own response type.
     */
    public Observable<VerificaBonificoResponse> verificaBonifico(String idTransaction, VerificaBonificoRequest verificaBonificoRequest){
        return this.bonificoManager.verifica(idTransaction, verificaBonificoRequest);
    }

    public Observable<VerificaBonificoIstantaneoResponse> verificaBonificoIstantaneo(String idTransaction, VerificaBonificoRequest verificaBonificoRequest){
        return this.bonificoManager.verificaBonificoIstantaneo(idTransaction, verificaBonificoRequest);
    }
}
