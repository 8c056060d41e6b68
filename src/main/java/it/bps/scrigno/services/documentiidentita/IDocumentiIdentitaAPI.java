/*
 * Retrofit declaration of the identity-document endpoints under
 * utente/documentiscaduti/transazioni: a PUT that confirms a transaction by its id, and three POST
 * variants to the same v1.0 path that submit a document for verification. The variants differ only
 * in how the body is encoded: a serialized request object, separate named okhttp3 parts, or a
 * prebuilt MultipartTypedOutput.
 */
package it.bps.scrigno.services.documentiidentita;

import it.bps.scrigno.entities.UploadDocumentoVerificaRequest;
import it.bps.scrigno.entities.servizi.UploadDocumentoVerificaResponse;
import it.bps.scrigno.features.profilo.ConfermaDocumentoRequest;

import okhttp3.RequestBody;

import retrofit.http.Body;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.mime.MultipartTypedOutput;

import rx.Observable;

public interface IDocumentiIdentitaAPI {
    /**
     * idTransazione is substituted into the path; confirmation goes to v2.0 while submission uses
     * v1.0.
     */
    @PUT("/v2.0/utente/documentiscaduti/transazioni/{idTransazione}")
    Observable<Object> confermaDocumentoIdentita(@Path("idTransazione") String idTransazione,
                                           @Body ConfermaDocumentoRequest body);

    @POST("/v1.0/utente/documentiscaduti/transazioni")
    Observable<UploadDocumentoVerificaResponse> verificaDocumentoIdentita(@Body UploadDocumentoVerificaRequest body);

    @Multipart
    @POST("/v1.0/utente/documentiscaduti/transazioni")
    Observable<UploadDocumentoVerificaResponse> verificaDocumentoIdentitaMultipart(@Part("frontImage") RequestBody frontImage,
                                                                                   @Part("backImage") RequestBody backImage,
                                                                                   @Part("pdf") RequestBody pdf,
                                                                                   @Part("autorizzazione") RequestBody autorizzazione);


    /**
     * Receives the multipart body built by DocumentiIdentitaAPIService, so part names and order
     * are decided there.
     */
    @POST("/v1.0/utente/documentiscaduti/transazioni")
    Observable<UploadDocumentoVerificaResponse> verificaDocumentoIdentitaMultipart19(@Body MultipartTypedOutput multipartTypedOutput);

}
