/*
 * Posted to the UI thread to show a critical message through the view's one-argument call.
 */
package it.bps.scrigno.helpers.features

class CriticalMessageRunnable(private val message: String,private val subscriber: BPSSubscriber<*>,type: BPSSubscriber.ErrorType): Runnable {
    override fun run() {
        subscriber.fragment.showCriticalErrorMessage(message)
    }
}
