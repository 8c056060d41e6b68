/*
 * Retrofit interface for the document archive. It has a GET for a single document, addressed by a
 * path id plus query flags, and a GET for a paged list of documents.
 */
package it.bps.scrigno.services.brararen;

import it.bps.scrigno.services.brararen.response.DocumentoResponse;
import it.bps.scrigno.services.brararen.response.ListaDocumentiResponse;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface IBraraRenAPI {

    /**
     * The path id and the id query come from separate arguments, and the two booleans are written
     * into the URL as true or false.
     */
    @GET("/v1.0/utente/documenti/{identificativoDoc}")
    Observable<DocumentoResponse> getDocumento(@Path("identificativoDoc") String id,
                                               @Query("token") String token,
                                               @Query("ndg") String ndg,
                                               @Query("isExstream") boolean isExstream,
                                               @Query("isDocg") boolean isDocg,
                                               @Query("id") String identificativo);

    /**
     * The page number and page size are sent as query parameters under these snake_case names.
     */
    @GET("/v1.0/utente/documenti")
    Observable<ListaDocumentiResponse> getLista(@Query("numero_pagina")  int numeroPagina,
                                                @Query("numero_elementi_per_pagina")  int numeroElementiPerPagina);
}
