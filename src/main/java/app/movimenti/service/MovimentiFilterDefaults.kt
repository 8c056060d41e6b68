/*
 * Forwards five giroconto requests to the service supplied by NetworkProvider and returns its
 * Observables unchanged, with no mapping, scheduling or error handling added.
 */
package app.movimenti.service

import it.bps.scrigno.network.NetworkProvider
import it.bps.scrigno.network.dto.giroconto.GirocontoResponse
import it.bps.scrigno.network.dto.giroconto.RapportiAccreditoResponse
import it.bps.scrigno.network.dto.giroconto.RapportiAddebitoResponse
import it.bps.scrigno.network.dto.giroconto.TransazioniPayload
import it.bps.scrigno.network.dto.giroconto.TransazioniResponse
import rx.Observable

/**
 * Declares no members and holds no defaults of its own.
 * The giroconto view models use it as their repository: each call goes to IGirocontoService.
 */
class MovimentiFilterDefaults {

    /**
     * Because this is a getter and not a stored value, NetworkProvider.getGirocontoService() is
     * called again on every request.
     */
    private val service get() = NetworkProvider.getGirocontoService()

    fun getRapportiAddebito(): Observable<RapportiAddebitoResponse> = service.getRapporti()

    fun getRapportiAccredito(idRapporto: String): Observable<RapportiAccreditoResponse> =
        service.getRapportiAccredito(idRapporto)

    /**
     * Both postTransazioni and putTransazione yield a TransazioniResponse; the put call takes only
     * the two ids and no payload.
     */
    fun postTransazioni(idRapporto: String, payload: TransazioniPayload): Observable<TransazioniResponse> =
        service.postTransazioni(idRapporto, payload)

    fun putTransazione(idRapporto: String, idTransazione: String): Observable<TransazioniResponse> =
        service.putTransazione(idRapporto, idTransazione)

    fun getGiroconto(idGiroconto: String): Observable<GirocontoResponse> = service.getGiroconto(idGiroconto)
}
