/*
 * Adapts the card-account movements POST into a Single.OnSubscribe. On each subscription it issues
 * a fresh request for the stored IBAN and payload, converts it with toSingle() and relays the one
 * result or the error to the subscriber.
 */
package it.bps.scrigno.repository

import it.bps.scrigno.network.NetworkProvider
import it.bps.scrigno.network.dto.movimenti.carte.conto.MovimentiCarteContoResponse
import it.bps.scrigno.network.dto.movimenti.filtri.PayloadFiltroMovimenti

import rx.Single
import rx.SingleSubscriber

class MovimentiCarteContoSingleSubscribe(
    private val iban: String,
    private val payload: PayloadFiltroMovimenti
) : Single.OnSubscribe<MovimentiCarteContoResponse> {
    override fun call(emitter: SingleSubscriber<in MovimentiCarteContoResponse>) {
        NetworkProvider.movimentiService.getMovimentiCarteConto(iban, payload).toSingle()
            .subscribe(
                MovimentiCarteContoSuccess(emitter),
                MovimentiCarteContoError(emitter)
            )
    }
}
