/*
 * Wraps the account movements POST as a Single.OnSubscribe, so nothing is sent until subscription
 * and each subscription sends its own request. toSingle() turns an empty or multi-item response
 * stream into an error, which reaches the subscriber like any other failure.
 */
package it.bps.scrigno.repository

import it.bps.scrigno.network.NetworkProvider
import it.bps.scrigno.network.dto.movimenti.conto.MovimentiContoResponse
import it.bps.scrigno.network.dto.movimenti.filtri.PayloadFiltroMovimenti

import rx.Single
import rx.SingleSubscriber

class MovimentiContoSingleSubscribe(
    private val idRapporto: String,
    private val payload: PayloadFiltroMovimenti
) : Single.OnSubscribe<MovimentiContoResponse> {
    override fun call(emitter: SingleSubscriber<in MovimentiContoResponse>) {
        NetworkProvider.movimentiService.getMovimentiConto(idRapporto, payload).toSingle()
            .subscribe(
                MovimentiContoSuccess(emitter),
                MovimentiContoError(emitter)
            )
    }
}
