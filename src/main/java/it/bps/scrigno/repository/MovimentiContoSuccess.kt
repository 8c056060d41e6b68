/*
 * Passes the account movements response to the wrapped SingleSubscriber through onSuccess,
 * completing the Single with that value.
 */
package it.bps.scrigno.repository

import it.bps.scrigno.network.dto.movimenti.conto.MovimentiContoResponse

import rx.SingleSubscriber
import rx.functions.Action1

internal class MovimentiContoSuccess(
    private val emitter: SingleSubscriber<in MovimentiContoResponse>
) : Action1<MovimentiContoResponse> {
    override fun call(response: MovimentiContoResponse) {
        emitter.onSuccess(response)
    }
}
