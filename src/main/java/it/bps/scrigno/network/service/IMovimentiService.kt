/*
 * Declares the Retrofit endpoints for reading movements on three kinds of product: current
 * accounts keyed by idRapporto, card accounts keyed by IBAN and prepaid cards keyed by card
 * number. Each kind has a GET for its causali and a POST that sends a PayloadFiltroMovimenti body
 * and returns the matching movements. Current accounts also have a global filter-options call and
 * a per-movement contabile lookup. The repository's OnSubscribe classes call the three POST
 * methods through NetworkProvider.
 */
package it.bps.scrigno.network.service

import it.bps.scrigno.network.dto.movimenti.carte.conto.MovimentiCarteContoResponse
import it.bps.scrigno.network.dto.movimenti.carte.prepagate.MovimentiPrepagateResponse
import it.bps.scrigno.network.dto.movimenti.conto.ContabileResponse
import it.bps.scrigno.network.dto.movimenti.conto.MovimentiContoResponse
import it.bps.scrigno.network.dto.movimenti.filtri.CausaliFiltriResponse
import it.bps.scrigno.network.dto.movimenti.filtri.FiltriMovimentiResponse
import it.bps.scrigno.network.dto.movimenti.filtri.PayloadFiltroMovimenti

import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path

import rx.Observable

interface IMovimentiService {

    @GET("/v3.0/utente/conti/filtriMovimenti")
    fun getFiltriMovimentiConto(): Observable<FiltriMovimentiResponse>

    @GET("/v3.0/utente/conti/{idRapporto}/causali")
    fun getCausaliConto(
        @Path("idRapporto") idRapporto: String
    ): Observable<CausaliFiltriResponse>

    /**
     * Named get but sent as POST because the filter travels in the body, and the same payload type
     * serves all three kinds.
     */
    @POST("/v3.0/utente/conti/{idRapporto}/movimenti")
    fun getMovimentiConto(
        @Path("idRapporto") idRapporto: String,
        @Body payload: PayloadFiltroMovimenti
    ): Observable<MovimentiContoResponse>

    /**
     * This is the only endpoint here on v1.0 while the rest use v3.0, so any version change must
     * be made per method.
     */
    @GET("/v1.0/utente/conti/{idRapporto}/movimenti/{idMovimento}/contabile")
    fun getContabile(
        @Path("idRapporto") idRapporto: String,
        @Path("idMovimento") idMovimento: String
    ): Observable<ContabileResponse>

    @GET("/v3.0/utente/carteconto/{iban}/causali")
    fun getCausaliCartaConto(
        @Path("iban") iban: String
    ): Observable<CausaliFiltriResponse>

    @POST("/v3.0/utente/carteconto/{iban}/movimenti")
    fun getMovimentiCarteConto(
        @Path("iban") iban: String,
        @Body payload: PayloadFiltroMovimenti
    ): Observable<MovimentiCarteContoResponse>

    @GET("/v3.0/utente/prepagate/{numeroCarta}/causali")
    fun getCausaliPrepagate(
        @Path("numeroCarta") numeroCarta: String
    ): Observable<CausaliFiltriResponse>

    @POST("/v3.0/utente/prepagate/{numeroCarta}/movimenti")
    fun getMovimentiPrepagate(
        @Path("numeroCarta") numeroCarta: String,
        @Body payload: PayloadFiltroMovimenti
    ): Observable<MovimentiPrepagateResponse>
}
