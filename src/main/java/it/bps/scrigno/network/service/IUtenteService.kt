/*
 * Declares two Retrofit user endpoints: a PUT recording an action on an informative campaign, and
 * a GET checking whether a service is suspended.
 */
package it.bps.scrigno.network.service

import it.bps.scrigno.entities.campagne.Azione
import it.bps.scrigno.network.dto.utente.campagne.AzioneCampagnaResponse
import it.bps.scrigno.network.dto.utente.sospensione.SospensioneResponse

import retrofit.http.GET
import retrofit.http.PUT
import retrofit.http.Path

import rx.Observable

interface IUtenteService {
    /**
     * Retrofit fills the azione segment from the Azione value's string form, so changing how
     * Azione renders as text changes the URL.
     */
    @PUT("/v1.0/utente/informative/{sorgente}/{nomeCampagna}/{azione}")
    fun putAzioneCampagna(
        @Path("sorgente") sorgente: String,
        @Path("nomeCampagna") nomeCampagna: String,
        @Path("azione") azione: Azione
    ): Observable<AzioneCampagnaResponse>

    @GET("/v3.0/utente/verificaSospensione/{servizio}")
    fun verificaSospensione(
        @Path("servizio") servizio: String
    ): Observable<SospensioneResponse>
}
