/*
 * Passes the card-account movements response to the wrapped SingleSubscriber through onSuccess,
 * acting as the success half paired with MovimentiCarteContoError.
 */
package it.bps.scrigno.repository

import it.bps.scrigno.network.dto.movimenti.carte.conto.MovimentiCarteContoResponse

import rx.SingleSubscriber
import rx.functions.Action1

internal class MovimentiCarteContoSuccess(
    private val emitter: SingleSubscriber<in MovimentiCarteContoResponse>
) : Action1<MovimentiCarteContoResponse> {
    override fun call(response: MovimentiCarteContoResponse) {
        emitter.onSuccess(response)
    }
}
