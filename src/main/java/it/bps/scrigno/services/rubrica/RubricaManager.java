/*
 * Passes every address-book request straight to the injected RubricaAPIService and adds no logic
 * of its own. All state therefore lives in that service, which matters for the page methods.
 * getPage and getPageSync use the rubrica id stored by an earlier getAllDataAndFirstPage,
 * getRubricaWithDetailsFirstPage, remoteSearch, remoteDetailedSearch or checkOmonymy call. Insert,
 * update and delete each need two calls: a verify method first, then a confirming call that
 * receives the transaction id. ITEM_PER_PAGE equals the page size that the service sends on every
 * page request.
 */
package it.bps.scrigno.services.rubrica;

import it.bps.scrigno.entities.rubrica.ConfirmationRequest;
import it.bps.scrigno.entities.rubrica.ContactDeleteResponse;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.FindContactByNameResponse;
import it.bps.scrigno.entities.rubrica.InsertContattoVerifyRequest;
import it.bps.scrigno.entities.rubrica.InsertContattoVerifyResponse;
import it.bps.scrigno.entities.rubrica.MassimaliFidatiResponse;
import it.bps.scrigno.entities.rubrica.RubricaResponse;
import it.bps.scrigno.entities.rubrica.RubricheResponse;
import it.bps.scrigno.entities.rubrica.UpdateConfirmationTransactionIdRequest;
import it.bps.scrigno.entities.rubrica.UpdateContattoVerifyRequest;
import it.bps.scrigno.entities.rubrica.UpdateContattoVerifyResponse;

import javax.inject.Inject;

import rx.Observable;

import app.service.Placeholder;

public class RubricaManager extends Placeholder {

	// Components
	public RubricaAPIService mRubricaAPIService;

	public static final int FIRST_PAGE = 1;
	/**
	 * Same value as the hard-coded page size in RubricaAPIService.getPage and getPageSync.
	 */
	public static final int ITEM_PER_PAGE = 500;

	@Inject
	public RubricaManager(RubricaAPIService rubricaAPIService) {
		mRubricaAPIService = rubricaAPIService;
	}

    public Observable<FindContactByNameResponse> findContactByName(String name, String surname) {
        return mRubricaAPIService.findContactByName(name, surname);
    }

    public Observable<FindContactByNameResponse> findContactByRagioneSociale(String name) {
        return mRubricaAPIService.findContactByRagioneSociale(name);
    }

	/**
	 * Call this, or another getRubriche-based method, before getPage or getPageSync so that the
	 * service has a rubrica id to use.
	 */
	public Observable<RubricaResponse> getAllDataAndFirstPage() {
		return mRubricaAPIService.getAllDataAndFirstPage();
	}

	public Observable<RubricaResponse> getRubricaWithDetailsFirstPage(String details) {
		return mRubricaAPIService.getRubricaWithDetailsFirstPage(details);
	}

    /**
     * Stores the first rubrica's ids in the service and then requests the given page filtered by
     * the pattern.
     */
    public Observable<RubricaResponse> remoteSearch(int pageNumber, String pattern) {
        return mRubricaAPIService.remoteSearch(pageNumber, pattern);
    }

    /**
     * Like remoteSearch, but also forwards the dettaglio query value.
     */
    public Observable<RubricaResponse> remoteDetailedSearch(int pageNumber, String pattern, String detail) {
        return mRubricaAPIService.remoteDetailedSearch(pageNumber, pattern, detail);
    }

    public Observable<InsertContattoVerifyResponse> verifyInsertOperation(long idRubrica, InsertContattoVerifyRequest body) {
        // The service builds the request path from the first rubrica returned by getRubriche, not
        // from idRubrica.
        return mRubricaAPIService.verifyInsertOperation(idRubrica, body);
    }

    public Observable<UpdateContattoVerifyResponse> verifyUpdateOperation(long idRubrica, long idRubricaT, UpdateContattoVerifyRequest body) {
		return mRubricaAPIService.verifyUpdateOperation(idRubrica, idRubricaT, body);
	}

    /**
     * Sends a body-carrying DELETE for a transaction id obtained from an earlier verification.
     */
    public Observable<ContactDeleteResponse> deleteContact(long idRubrica, long idContatto, String idTransazione,
														   ConfirmationRequest body) {
		return mRubricaAPIService.deleteContact(idRubrica, idContatto, idTransazione, body);
	}

    @Deprecated
    public Observable<RubricaResponse> checkOmonymy(String name) {
        return mRubricaAPIService.checkOmonymy(name);
    }

    /**
     * Second step after verifyInsertOperation: confirms the transaction under the given rubrica
     * id.
     */
    public Observable<DettaglioContattoResponse> insertContact(long idRubrica, String idTransazione,
															   ConfirmationRequest body) {
        return mRubricaAPIService.insertContact(idRubrica, idTransazione, body);
    }

	public Observable<DettaglioContattoResponse> insertContact(long idRubrica, String idTransazione,
															   UpdateConfirmationTransactionIdRequest body) {
		return mRubricaAPIService.insertContact(idRubrica, idTransazione, body);
	}

	public Observable<DettaglioContattoResponse> updateContact(long idRubrica, long idContatto, String idTransazione,
															   ConfirmationRequest body) {
		return mRubricaAPIService.updateContact(idRubrica, idContatto, idTransazione, body);
	}

	public Observable<DettaglioContattoResponse> updateContact(long idRubrica, long idContatto, String idTransazione,
															   UpdateConfirmationTransactionIdRequest body) {
		return mRubricaAPIService.updateContact(idRubrica, idContatto, idTransazione, body);
	}

	/**
	 * Blocks the calling thread; the request uses the rubrica id the service stored earlier, or -1
	 * if none has been stored.
	 */
	public RubricaResponse getPageSync(int pageNumber, String pattern) {
		return mRubricaAPIService.getPageSync(pageNumber, pattern);
	}

	public Observable<RubricaResponse> getPage(int pageNumber) {
        // Sends an empty search string and no dettaglio value.
        return mRubricaAPIService.getPage(pageNumber);
    }

	public Observable<RubricaResponse> getPage(int pageNumber, String pattern) {
		return mRubricaAPIService.getPage(pageNumber, pattern);
	}

	public Observable<DettaglioContattoResponse> getDettaglioRubrica(long idRubrica, long idContatto) {
		return mRubricaAPIService.getDettaglioRubrica(idRubrica, idContatto);
	}

    public Observable<DettaglioContattoResponse> getDettaglioRubrica(long idContatto) {
        // Fetches the rubrica list first, and stores only the rubrica id in the service before
        // loading the contact.
        return mRubricaAPIService.getDettaglioRubrica(idContatto);
    }

	public Observable<MassimaliFidatiResponse> getMassimaliFidati() {
		return mRubricaAPIService.getMassimaliFidati();
	}

	/**
	 * Also flips the service's pending flag while the request runs.
	 */
	public Observable<RubricheResponse> getRubriche() {
		return mRubricaAPIService.getRubriche();
	}
}
