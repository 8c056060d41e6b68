/*
 * Wraps the Retrofit-generated IRubricaAPI client and chains its calls with RxJava. Most
 * operations first call getRubriche, take the first rubrica in the list, and use flatMap to issue
 * the real request with that id. Several of them also store that id and the own-contact id in
 * fields. getPage and getPageSync read those fields later, so a direct page request sends whatever
 * an earlier chained call left there. Pages are always requested with 500 items each, sorted by
 * NOME_ASC. Raw page responses are converted into RubricaResponse objects that carry the HTTP
 * headers.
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

import java.util.List;

import javax.inject.Inject;

import retrofit.RestAdapter;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Observable;
import rx.functions.Func1;

import app.core.util.GsonRetrofitConverter;
import app.log.Logger;
import app.service.ApiClientHolder;

public class RubricaAPIService extends ApiClientHolder {

    // Components
    private IRubricaAPI mRubricaAPI;
    /**
     * Set only by getRubrica and getRubriche, true when they are subscribed and false when they
     * complete or fail; no other request touches it.
     */
    private boolean mIsPending;
    /**
     * Stays -1 until a getRubriche-based method stores the first rubrica id; getPage and
     * getPageSync put this value into the URL as it is.
     */
    private long mIdRubrica = -1;
    /**
     * Copied into every RubricaResponse built by createRubricaResponse; it is 0 until
     * getAllDataAndFirstPage, getRubricaWithDetailsFirstPage, remoteSearch, remoteDetailedSearch
     * or checkOmonymy sets it.
     */
    private long mIdMyContact;

    @Inject
	public RubricaAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        mRubricaAPI = restAdapter.create(IRubricaAPI.class);
    }

    /**
     * Marks whether an HTTP request is in progress.
     * <br><b>Usage:</b> {@link #isPending()}<br>
     *
     * @param pending Whether or not an HTTP request has been initiated.
     */
    private void setPending(boolean pending) {
        mIsPending = pending;
    }

	public boolean isPending() {
		return mIsPending;
	}

    /**
     * Parses the raw body with GsonRetrofitConverter. If a ConversionException occurs it is
     * logged, and the empty RubricaResponse created first is returned with headers and the
     * own-contact id set but with no parsed data.
     */
    private RubricaResponse createRubricaResponse(Response response) {
        RubricaResponse res = new RubricaResponse();
        List<Header> headers = response.getHeaders();
		GsonConverter converter = new GsonRetrofitConverter();
		try {
			res = (RubricaResponse) converter.fromBody(response.getBody(), RubricaResponse.class);
		} catch (ConversionException e) {
			Logger.errorWithTrace("ERRORE", e, RubricaAPIService.class);
		}
        res.setHeaders(headers);
        // Reads the field when the response arrives, not when the request was made, so a later
        // chained call that changes it affects a page still in flight.
        res.setIdMyContact(mIdMyContact);
        return res;
    }


	public Observable<MassimaliFidatiResponse> getMassimaliFidati() {
		return mRubricaAPI.getMassimaliFidati();
	}

	public Observable<DettaglioContattoResponse> getDettaglioRubrica(long idRubrica, long idContatto) {
		return mRubricaAPI.getDettaglioRubrica(idRubrica, idContatto);
	}

	public Observable<DettaglioContattoResponse> getDettaglioRubrica(long idContatto) {
		// get(0) on an empty rubrica list throws inside flatMap, and RxJava delivers that
		// exception to the subscriber as onError.
		return mRubricaAPI.getRubriche().flatMap(rubricaIdsResponse -> {
			// This overload stores mIdRubrica but leaves mIdMyContact unchanged.
			mIdRubrica = rubricaIdsResponse.getListaRubriche().get(0).getIdRubrica();
			return getDettaglioRubrica(mIdRubrica, idContatto);
		});
    }

    public Observable<FindContactByNameResponse> findContactByName(String name, String surname) {
        return mRubricaAPI.getRubriche().flatMap(rubricaIdsResponse -> {
			// Kept local, so the shared fields are not changed by a name search.
			long idRubrica = rubricaIdsResponse.getListaRubriche().get(0).getIdRubrica();
			return mRubricaAPI.findContactByName(idRubrica, name, surname);
        });
    }

    public Observable<FindContactByNameResponse> findContactByRagioneSociale(String name) {
        return mRubricaAPI.getRubriche().flatMap(rubricaIdsResponse -> {
			long idRubrica = rubricaIdsResponse.getListaRubriche().get(0).getIdRubrica();
			return mRubricaAPI.findContactByRagioneSociale(idRubrica, name);
        });
    }

	public Observable<RubricaResponse> getAllDataAndFirstPage() {
		return mRubricaAPI.getRubriche().flatMap(rubricaIdsResponse -> {
			// Both fields must be set before getPage(1) runs, because getPage reads mIdRubrica
			// when it builds the request.
			mIdRubrica = rubricaIdsResponse.getListaRubriche().get(0).getIdRubrica();
			mIdMyContact = rubricaIdsResponse.getListaRubriche().get(0).getIdIlMioContatto();
			return getPage(1);
		});
	}

	public Observable<RubricaResponse> getRubricaWithDetailsFirstPage(String details) {
		return mRubricaAPI.getRubriche().flatMap(rubricaIdsResponse -> {
			mIdRubrica = rubricaIdsResponse.getListaRubriche().get(0).getIdRubrica();
			mIdMyContact = rubricaIdsResponse.getListaRubriche().get(0).getIdIlMioContatto();
			// Passes an empty search string, so the first page is unfiltered but is still
			// requested with the caller's dettaglio value.
			return getPage(1, "", details);
		});
	}

    public Observable<RubricaResponse> remoteSearch(int pageNumber, String pattern) {
        return mRubricaAPI.getRubriche().flatMap(rubricaIdsResponse -> {
			mIdRubrica = rubricaIdsResponse.getListaRubriche().get(0).getIdRubrica();
			mIdMyContact = rubricaIdsResponse.getListaRubriche().get(0).getIdIlMioContatto();
			return getPage(pageNumber, pattern);
        });
    }

    public Observable<RubricaResponse> remoteDetailedSearch(int pageNumber, String pattern, String detail) {
        return mRubricaAPI.getRubriche().flatMap(rubricaIdsResponse -> {
			mIdRubrica = rubricaIdsResponse.getListaRubriche().get(0).getIdRubrica();
			mIdMyContact = rubricaIdsResponse.getListaRubriche().get(0).getIdIlMioContatto();
			return getPage(pageNumber, pattern, detail);
        });
    }

    public Observable<InsertContattoVerifyResponse> verifyInsertOperation(long idRubrica, InsertContattoVerifyRequest body) {
        return mRubricaAPI.getRubriche().flatMap(rubricaIdsResponse -> {
            long rubricaId = rubricaIdsResponse.getListaRubriche().get(0).getIdRubrica();
            if(body.getContatto().getListaTarghe() == null) {
                body.getContatto().setListaTarghe(null);
            }
            // The path id comes from the first rubrica returned by getRubriche, not from the
            // caller.
            return mRubricaAPI.transactionInsertVerification(rubricaId, body);
        });
    }

    public Observable<UpdateContattoVerifyResponse> verifyUpdateOperation(long idRubrica, long idRubricaT, UpdateContattoVerifyRequest body) {
        // Unlike the insert verification, this uses the caller's ids directly, with no getRubriche
        // lookup.
        return mRubricaAPI.transactionVerification(idRubrica, idRubricaT, body);
    }

    public Observable<ContactDeleteResponse> deleteContact(long idRubrica, long idContatto, String idTransazione,
														   ConfirmationRequest body) {
    	return mRubricaAPI.deleteContact(idRubrica, idContatto, idTransazione, body);
	}

	@Deprecated
    public Observable<RubricaResponse> checkOmonymy(String name) {
        // Behaves like remoteSearch on page 1, with the name used as the search pattern.
        return mRubricaAPI.getRubriche().flatMap(rubricaIdsResponse -> {
            mIdRubrica = rubricaIdsResponse.getListaRubriche().get(0).getIdRubrica();
            mIdMyContact = rubricaIdsResponse.getListaRubriche().get(0).getIdIlMioContatto();
            return getPage(1, name);
        });
    }

    public Observable<DettaglioContattoResponse> insertContact(long idRubrica, String idTransazione,
															   ConfirmationRequest body) {
        // Both overloads pass their body to the same Object parameter, and Gson serializes it by
        // its runtime class.
        return mRubricaAPI.insertContact(idRubrica, idTransazione, body);
    }

	public Observable<DettaglioContattoResponse> insertContact(long idRubrica, String idTransazione,
															   UpdateConfirmationTransactionIdRequest body) {
		return mRubricaAPI.insertContact(idRubrica, idTransazione, body);
	}

	public Observable<DettaglioContattoResponse> updateContact(long idRubrica, long idContatto, String idTransazione,
															   ConfirmationRequest body) {
		return mRubricaAPI.updateContact(idRubrica, idContatto, idTransazione, body);
	}

	public Observable<DettaglioContattoResponse> updateContact(long idRubrica, long idContatto, String idTransazione,
															   UpdateConfirmationTransactionIdRequest body) {
		return mRubricaAPI.updateContact(idRubrica, idContatto, idTransazione, body);
	}

    public Observable<RubricaResponse> getRubrica(long idRubrica) {
        // Only this call and getRubriche update the pending flag, through doOnSubscribe and
        // doOnTerminate.
        return  mRubricaAPI.getRubrica(idRubrica)
                .doOnSubscribe(() -> setPending(true))
                .doOnTerminate(() -> setPending(false));
    }

    public Observable<RubricheResponse> getRubriche() {
        return  mRubricaAPI.getRubriche()
                .doOnSubscribe(() -> setPending(true))
                .doOnTerminate(() -> setPending(false));
    }

	/**
	 * Blocks the calling thread and uses the stored mIdRubrica, so a getRubriche-based call must
	 * already have run; it sends no ordering or dettaglio parameter.
	 */
	public RubricaResponse getPageSync(int pageNumber, String searchString) {
		return mRubricaAPI.getRubricaPageSynch(mIdRubrica, pageNumber, 500, searchString);
	}

	public Observable<RubricaResponse> getPage(int pageNumber) {
		return getPage(pageNumber, "");
	}

	public Observable<RubricaResponse> getPage(int pageNumber, String searchString) {
		// Passes a null detail, and Retrofit omits a query parameter whose value is null, so no
		// dettaglio key is sent.
		return getPage(pageNumber, searchString, null);
	}

	public Observable<RubricaResponse> getPage(int pageNumber, String searchString, String detail) {
		// For example, getPage(2, "ros", null) requests numero_pagina=2,
		// numero_elementi_per_pagina=500, nome=ros and ordinamento=NOME_ASC for the stored rubrica
		// id.
		return mRubricaAPI.getRubricaPage(mIdRubrica, pageNumber, 500, searchString, "NOME_ASC", detail)
				.flatMap(new Func1<Response, Observable<? extends RubricaResponse>>() {
					@Override
					public Observable<? extends RubricaResponse> call(Response response) {
						// The conversion runs when the raw response is emitted and wraps the
						// single result for flatMap.
						return Observable.just(createRubricaResponse(response));
					}
				});
	}

	public Observable<RubricaResponse> getAllDataForList() {
		return mRubricaAPI.getRubriche().flatMap(rubricaIdsResponse -> {
			long idRubrica = rubricaIdsResponse.getListaRubriche().get(0).getIdRubrica();
			long idMyContact = rubricaIdsResponse.getListaRubriche().get(0).getIdIlMioContatto();
			// Uses local ids, so the fields are left unchanged. zip waits until both the full list
			// and the own-contact detail have arrived, then combines one item from each with
			// ZipFunctions.RESPONSE_ZIPPER.
			return Observable.zip(mRubricaAPI.getRubrica(idRubrica), mRubricaAPI.getDettaglioRubrica(idRubrica, idMyContact), ZipFunctions.RESPONSE_ZIPPER);
		});
	}
}
