/*
 * Declares the Retrofit 1 REST endpoints under /utente/rubriche, which RubricaAPIService turns
 * into a live client through RestAdapter.create. All but one method return an RxJava Observable,
 * so each request runs on subscription. Changing a contact takes two steps: a POST to a
 * transazioni endpoint verifies the change, then a PUT (or a DELETE with a body) that carries the
 * transaction id confirms it. The contatti collection path is shared by several methods, which
 * differ only in their query parameters and in how the response is typed.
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

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.RestMethod;

import rx.Observable;

public interface IRubricaAPI {

	/**
	 * Second step of an insert: confirms the transaction id returned by
	 * transactionInsertVerification. The body is a ConfirmationRequest or an
	 * UpdateConfirmationTransactionIdRequest, serialized as its own class.
	 */
	@PUT("/v3.0/utente/rubriche/{id_rubrica}/contatti/transazioni/{id_transazione}")
	Observable<DettaglioContattoResponse> insertContact(@Path("id_rubrica") long idRubrica, @Path("id_transazione") String idTransazione,
														@Body Object body);

	/**
	 * The deletion confirmation travels in a ConfirmationRequest body, so this uses the custom
	 * body-carrying DELETE annotation declared below; it targets version v1.0, unlike the v3.0
	 * insert and update confirmations.
	 */
	@RetrofitDeleteWithBody("/v1.0/utente/rubriche/{id_rubrica}/contatti/{id_contatto}/transazioni/{id_transazione}")
	Observable<ContactDeleteResponse> deleteContact(@Path("id_rubrica") long idRubrica, @Path("id_contatto") long idContatto,
								   					@Path("id_transazione") String idTransazione, @Body ConfirmationRequest body);

	/**
	 * Confirms an update that transactionVerification checked first. The body is typed Object so
	 * that both the ConfirmationRequest and the UpdateConfirmationTransactionIdRequest overloads
	 * in RubricaAPIService can use this one endpoint.
	 */
	@PUT("/v3.0/utente/rubriche/{id_rubrica}/contatti/{id_contatto}/transazioni/{id_transazione}")
	Observable<DettaglioContattoResponse> updateContact(@Path("id_rubrica") long idRubrica, @Path("id_contatto") long idContatto,
														@Path("id_transazione") String idTransazione, @Body Object body);

	/**
	 * Fetches one contact; RubricaAPIService.getAllDataForList also calls it with the
	 * id_il_mio_contatto value to load the user's own contact.
	 */
	@GET("/v3.0/utente/rubriche/{id_rubrica}/contatti/{id_contatto}")
	Observable<DettaglioContattoResponse> getDettaglioRubrica(@Path("id_rubrica") long idRubrica, @Path("id_contatto") long idContatto);

    /**
     * Sends nome_esatto and cognome_esatto; the exact-name search and the ragione_sociale search
     * below both hit the contatti path and differ only in their query keys.
     */
    @GET("/v2.0/utente/rubriche/{id_rubrica}/contatti")
    Observable<FindContactByNameResponse> findContactByName(@Path("id_rubrica") long idRubrica, @Query("nome_esatto") String name,
                                                            @Query("cognome_esatto") String surname);

    @GET("/v2.0/utente/rubriche/{id_rubrica}/contatti")
    Observable<FindContactByNameResponse> findContactByRagioneSociale(@Path("id_rubrica") long idRubrica,
                                                                      @Query("ragione_sociale") String name);

	/**
	 * Unpaged read of the contatti path with no query parameters.
	 */
	@GET("/v2.0/utente/rubriche/{id_rubrica}/contatti")
	Observable<RubricaResponse> getRubrica(@Path("id_rubrica") long idRubrica);

    /**
     * Returns the raw Response instead of a parsed entity, so that the caller can keep the HTTP
     * headers; RubricaAPIService converts the body itself and attaches those headers.
     */
    @GET("/v2.0/utente/rubriche/{id_rubrica}/contatti")
    Observable<Response> getRubricaPage(@Path("id_rubrica") long idRubrica,
											   @Query("numero_pagina")int pageNumber, @Query("numero_elementi_per_pagina") int itemsPerPage,
											   @Query("nome") String searchString, @Query("ordinamento") String orderType,
											   @Query("dettaglio") String detail);

    /**
     * First step of an insert: the contact is checked under the given id_rubrica before any
     * confirmation PUT is made.
     */
    @POST("/v2.0/utente/rubriche/{id_rubrica}/contatti/transazioni")
    Observable<InsertContattoVerifyResponse> transactionInsertVerification(@Path("id_rubrica") long idRubrica,
                                                                           @Body InsertContattoVerifyRequest body);

    /**
     * The second long, named idRubricaT, fills the id_contatto path segment.
     */
    @POST("/v2.0/utente/rubriche/{id_rubrica}/contatti/{id_contatto}/transazioni")
    Observable<UpdateContattoVerifyResponse> transactionVerification(@Path("id_rubrica") long idRubrica,
                                                                     @Path("id_contatto") long idRubricaT,
                                                                     @Body UpdateContattoVerifyRequest body);

    /**
     * Most RubricaAPIService operations call this first and take the id of the first rubrica in
     * the returned list.
     */
    @GET("/v1.0/utente/rubriche")
    Observable<RubricheResponse> getRubriche();

	@GET("/v1.0/utente/rubriche/massimali")
	Observable<MassimaliFidatiResponse> getMassimaliFidati();

	/**
	 * Has no Observable return type, so Retrofit runs the request synchronously and blocks the
	 * calling thread until the body is parsed.
	 */
	@GET("/v2.0/utente/rubriche/{id_rubrica}/contatti")
	RubricaResponse getRubricaPageSynch(@Path("id_rubrica") long idRubrica,
											@Query("numero_pagina") int pageNumber,
											@Query("numero_elementi_per_pagina") int itemsPerPage,
											@Query("nome") String searchString);

	/**
	 * {@link retrofit.http.DELETE} with support for request body.
	 */
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	@RestMethod(value = "DELETE", hasBody = true)
	@interface RetrofitDeleteWithBody { String value(); }

}
