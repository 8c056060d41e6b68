/*
 * Turns the prepaid-card movements POST into a Single.OnSubscribe, keyed by numeroCarta and the
 * filter payload held in its fields. Every subscription starts a new request. The request's single
 * result goes to MovimentiPrepagateSuccess and any failure goes to MovimentiPrepagateError, both
 * writing to the same subscriber.
 */
package it.bps.scrigno.repository

import it.bps.scrigno.network.NetworkProvider
import it.bps.scrigno.network.dto.movimenti.carte.prepagate.MovimentiPrepagateResponse
import it.bps.scrigno.network.dto.movimenti.filtri.PayloadFiltroMovimenti

import rx.Single
import rx.SingleSubscriber

class MovimentiPrepagateSingleSubscribe(
    private val numeroCarta: String,
    private val payload: PayloadFiltroMovimenti
) : Single.OnSubscribe<MovimentiPrepagateResponse> {
    override fun call(emitter: SingleSubscriber<in MovimentiPrepagateResponse>) {
        NetworkProvider.movimentiService.getMovimentiPrepagate(numeroCarta, payload).toSingle()
            .subscribe(
                MovimentiPrepagateSuccess(emitter),
                MovimentiPrepagateError(emitter)
            )
    }
}
