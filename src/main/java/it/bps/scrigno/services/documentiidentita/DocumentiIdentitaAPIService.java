/*
 * Wraps the identity-document REST interface so callers can confirm a document transaction or
 * submit a document for verification. Each call returns an Rx Observable from the Retrofit
 * interface built in the constructor. The multipart path turns the request object and optional
 * files into a MultipartTypedOutput before posting it.
 */
package it.bps.scrigno.services.documentiidentita;

import it.bps.scrigno.entities.UploadDocumentoVerificaRequest;
import it.bps.scrigno.entities.servizi.UploadDocumentoVerificaResponse;
import it.bps.scrigno.features.profilo.ConfermaDocumentoRequest;

import javax.inject.Inject;

import retrofit.RestAdapter;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

import rx.Observable;

import app.service.ApiClientHolder;

public class DocumentiIdentitaAPIService extends ApiClientHolder {

    /**
     * Built once from the injected RestAdapter and reused by every call below.
     */
    private IDocumentiIdentitaAPI documentiIdentitaAPI;

    @Inject
    public DocumentiIdentitaAPIService(RestAdapter restAdapter) {
        super(restAdapter);
        documentiIdentitaAPI = restAdapter.create(IDocumentiIdentitaAPI.class);

    }

    /**
     * Parameters arrive as body then id, and are passed on in the reverse order with the id first,
     * as the path segment.
     */
    public Observable<Object> confermaDocumentoIdentita(ConfermaDocumentoRequest body, String idTransazione) {
        return documentiIdentitaAPI.confermaDocumentoIdentita(idTransazione, body);
    }

    public Observable<UploadDocumentoVerificaResponse> verificaDocumentoIdentita(UploadDocumentoVerificaRequest body) {
        return documentiIdentitaAPI.verificaDocumentoIdentita(body);
    }

    /**
     * Only image, autenticazioneOtp and autenticazioneSms are read from body, and only to decide
     * which parts to add. A null body throws on the first getter call. Parts are added in the
     * order pdf, frontImage, backImage, autorizzazione, and any null file is skipped.
     */
    public Observable<UploadDocumentoVerificaResponse> verificaDocumentoIdentitaMultiPart(UploadDocumentoVerificaRequest body,
                                                                                         TypedFile frontImage, TypedFile backImage, TypedFile pdfDocument) {
        // create multipart
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        if (pdfDocument != null)
            multipartTypedOutput.addPart("pdf", pdfDocument);

        // Images are attached only when body carries an image; if getImage returns null, both
        // front and back files are dropped even when given.
        if (body.getImage() != null) {
            if (frontImage != null)
                multipartTypedOutput.addPart("frontImage", frontImage);

            if (backImage != null)
                multipartTypedOutput.addPart("backImage", backImage);

        }

        // OTP takes precedence over SMS: with both set, the part is the literal "otp". With no OTP
        // and an SMS holding an Identitel number, autorizzazione is that number; with neither, the
        // part is left out.
        if (body.getAutenticazioneOtp() != null)
            multipartTypedOutput.addPart("autorizzazione", new TypedString("otp"));
        else if (body.getAutenticazioneSms() != null && body.getAutenticazioneSms().getNumeroIdentitel() != null)
            multipartTypedOutput.addPart("autorizzazione", new TypedString(body.getAutenticazioneSms().getNumeroIdentitel()));

        return documentiIdentitaAPI.verificaDocumentoIdentitaMultipart19(multipartTypedOutput);
    }
}
