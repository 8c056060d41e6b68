/*
 * Forwards single-document requests and paged document-list requests to the Retrofit proxy of
 * IBraraRenAPI, which is built once from the injected adapter. It returns the proxy's Observables
 * unchanged.
 */
package it.bps.scrigno.services.brararen;

import it.bps.scrigno.services.brararen.response.DocumentoResponse;
import it.bps.scrigno.services.brararen.response.ListaDocumentiResponse;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;

import app.service.ApiClientHolder;

/**
 * Thin wrapper that turns IBraraRenAPI into a Retrofit proxy built on the injected
 * adapter.
 */
public class BraraRenAPIService extends ApiClientHolder {

    private IBraraRenAPI braraRenAPI;

    @Inject
    public BraraRenAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        braraRenAPI = restAdapter.create(IBraraRenAPI.class);
    }

    /**
     * The isExrstream argument goes out as the isExstream query parameter, and
     * identificativoDocumento fills the path while id is sent as the id query.
     */
    public Observable<DocumentoResponse> getDocumento(String identificativoDocumento,String token, String ndg,boolean isExrstream,boolean isDocg,String id) {
        return braraRenAPI.getDocumento(identificativoDocumento,token,ndg,isExrstream,isDocg,id);
    }

    /**
     * The page number and page size are passed through without any range check, and
     * BraraRenManager supplies the defaults.
     */
    public Observable<ListaDocumentiResponse> getLista(int numeroPagina, int numeroElementiPerPagina) {
        return braraRenAPI.getLista(numeroPagina,numeroElementiPerPagina);
    }
}
