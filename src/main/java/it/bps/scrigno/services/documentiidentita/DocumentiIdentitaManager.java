/*
 * Thin layer over DocumentiIdentitaAPIService that forwards confirmation and verification calls
 * unchanged, so callers depend on the manager rather than on the Retrofit-backed service.
 */
package it.bps.scrigno.services.documentiidentita;

import it.bps.scrigno.entities.UploadDocumentoVerificaRequest;
import it.bps.scrigno.entities.servizi.UploadDocumentoVerificaResponse;
import it.bps.scrigno.features.profilo.ConfermaDocumentoRequest;

import javax.inject.Inject;

import retrofit.mime.TypedFile;

import rx.Observable;

import app.service.Placeholder;

public class DocumentiIdentitaManager extends Placeholder {

    /**
     * Public and non-final, so other code can read or replace the service after construction.
     */
    public DocumentiIdentitaAPIService documentiIdentitaAPIService;

    @Inject
    public DocumentiIdentitaManager(DocumentiIdentitaAPIService documentiIdentitaAPIService) {
        this.documentiIdentitaAPIService = documentiIdentitaAPIService;
    }

    public Observable<Object> confermaDocumentoIdentita(ConfermaDocumentoRequest body, String idTransazione) {
        return documentiIdentitaAPIService.confermaDocumentoIdentita(body, idTransazione);
    }

    /**
     * Always takes the multipart route; the service's plain request-object verification is not
     * called from this class.
     */
    public Observable<UploadDocumentoVerificaResponse> verificaDocumentoIdentita(UploadDocumentoVerificaRequest body, TypedFile frontImage, TypedFile backImage, TypedFile pdfDocument) {
        return documentiIdentitaAPIService.verificaDocumentoIdentitaMultiPart(body,frontImage,backImage,pdfDocument);
    }
}
