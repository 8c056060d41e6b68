/*
 * Posted to the UI thread to show a timeout message with an OK label on the subscriber's view.
 */
package it.bps.scrigno.helpers.features

class TimeoutMessageRunnable(private val message: String,private val okText: String?,private val subscriber:  BPSSubscriber<*>,type: BPSSubscriber.ErrorType): Runnable{
    override fun run() {
        subscriber.fragment.showCriticalErrorMessage(message, null, okText)
    }
}
