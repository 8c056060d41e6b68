/*
 * Posted to the UI thread to show a critical error with an OK label on the subscriber's view.
 */
package it.bps.scrigno.helpers.features

class CriticalErrorRunnable(val okText: String,val subscriber: BPSSubscriber<*>, val message: String?): Runnable {
    override fun run() {
        subscriber.fragment.showCriticalErrorMessage(message, null, okText)
    }
}
