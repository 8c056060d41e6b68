/*
 * Entry point for document archive calls. getDocumento forwards its arguments unchanged, while the
 * two shorter getLista overloads fill in default paging values and then call the three-argument
 * form, which is the only one that reaches the service.
 */
package it.bps.scrigno.services.brararen;

import it.bps.scrigno.services.brararen.response.DocumentoResponse;
import it.bps.scrigno.services.brararen.response.ListaDocumentiResponse;

import javax.inject.Inject;

import rx.Observable;

public class BraraRenManager {

    /**
     * Default paging is page 1 with 10 items. So getLista() sends numero_pagina=1 and
     * numero_elementi_per_pagina=10, and getLista(3) asks for page 3 with 10 items.
     */
    private static final int FIRST_PAGE = 1;
    private static final int ITEM_PER_PAGE = 10;

    private BraraRenAPIService braraRenAPIService;

    @Inject
    public BraraRenManager(BraraRenAPIService braraRenAPIService) {
        this.braraRenAPIService = braraRenAPIService;
    }

    public Observable<DocumentoResponse> getDocumento(String identificativoDocumento,String token, String ndg,boolean isExstream,boolean isDocg,String id) {
        return braraRenAPIService.getDocumento(identificativoDocumento,token,ndg,isExstream,isDocg,id);
    }

    public Observable<ListaDocumentiResponse> getLista() {
        return getLista(FIRST_PAGE,ITEM_PER_PAGE);
    }

    public Observable<ListaDocumentiResponse> getLista(int numeroPagina) {
        return getLista(numeroPagina,ITEM_PER_PAGE);
    }

    public Observable<ListaDocumentiResponse> getLista(int numeroPagina, int numeroElementiPerPagina) {
        return  braraRenAPIService.getLista(numeroPagina,numeroElementiPerPagina);
    }

}
