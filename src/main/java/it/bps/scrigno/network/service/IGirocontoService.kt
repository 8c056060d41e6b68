/*
 * Declares the Retrofit endpoints for transfers between the user's own accounts (giroconto), each
 * returning an RxJava Observable whose request runs only when subscribed. Only getRapporti needs
 * no identifier. The others take one as a path segment: idRapporto for accounts reached from a
 * debit relationship, or idGiroconto for a finished transfer and its receipt. Retrofit builds the
 * implementation from these annotations, so paths and return types must match what the server
 * sends.
 */
package it.bps.scrigno.network.service

import it.bps.scrigno.network.dto.giroconto.GirocontoResponse
import it.bps.scrigno.network.dto.giroconto.QuietanzaResponse
import it.bps.scrigno.network.dto.giroconto.RapportiAccreditoResponse
import it.bps.scrigno.network.dto.giroconto.RapportiAddebitoResponse
import it.bps.scrigno.network.dto.giroconto.TransazioniPayload
import it.bps.scrigno.network.dto.giroconto.TransazioniResponse

import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path

import rx.Observable

interface IGirocontoService {

    @GET("/v1.0/utente/giroconto/rapporti")
    fun getRapporti(): Observable<RapportiAddebitoResponse>

    @GET("/v1.0/utente/giroconto/rapporti/{idRapporto}/rapportiaccredito")
    fun getRapportiAccredito(
        @Path("idRapporto") idRapporto: String
    ): Observable<RapportiAccreditoResponse>

    @POST("/v1.0/utente/giroconto/rapporti/{idRapporto}/transazioni")
    fun postTransazioni(
        @Path("idRapporto") idRapporto: String,
        @Body payload: TransazioniPayload
    ): Observable<TransazioniResponse>

    /**
     * Uses the same path as postTransazioni plus idTransazione, sends no body and also returns
     * TransazioniResponse.
     */
    @PUT("/v1.0/utente/giroconto/rapporti/{idRapporto}/transazioni/{idTransazione}")
    fun putTransazione(
        @Path("idRapporto") idRapporto: String,
        @Path("idTransazione") idTransazione: String
    ): Observable<TransazioniResponse>

    @GET("/v1.0/utente/giroconto/{idGiroconto}")
    fun getGiroconto(
        @Path("idGiroconto") idGiroconto: String
    ): Observable<GirocontoResponse>

    @GET("/v1.0/utente/giroconto/{idGiroconto}/quietanza")
    fun getQuietanza(
        @Path("idGiroconto") idGiroconto: String
    ): Observable<QuietanzaResponse>
}
