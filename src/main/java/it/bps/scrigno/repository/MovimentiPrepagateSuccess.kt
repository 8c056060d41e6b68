/*
 * Passes the prepaid-card movements response to the wrapped SingleSubscriber through onSuccess,
 * acting as the success half paired with MovimentiPrepagateError.
 */
package it.bps.scrigno.repository

import it.bps.scrigno.network.dto.movimenti.carte.prepagate.MovimentiPrepagateResponse

import rx.SingleSubscriber
import rx.functions.Action1

internal class MovimentiPrepagateSuccess(
    private val emitter: SingleSubscriber<in MovimentiPrepagateResponse>
) : Action1<MovimentiPrepagateResponse> {
    override fun call(response: MovimentiPrepagateResponse) {
        emitter.onSuccess(response)
    }
}
