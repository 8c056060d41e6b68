/*
 * Forwards any Throwable from the account-movements request to the wrapped subscriber's onError.
 */
package it.bps.scrigno.repository

import rx.SingleSubscriber
import rx.functions.Action1

internal class MovimentiContoError(
    private val emitter: SingleSubscriber<*>
) : Action1<Throwable> {
    override fun call(error: Throwable) {
        emitter.onError(error)
    }
}
