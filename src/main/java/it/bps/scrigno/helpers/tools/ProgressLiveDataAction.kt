/*
 * Action0 for ProgressLiveDataTransformer: step 0 posts a true event and step 1 a false one; the
 * owner must be that transformer, otherwise the cast throws.
 */
package it.bps.scrigno.helpers.tools

import rx.functions.Action0

/**
 * Classes to emit progress signal
 */
class ProgressLiveDataAction(private val step : Int, private val owner: Any) : Action0 {
    override fun call() {
        when(step){
            0 -> {
                (owner as ProgressLiveDataTransformer<*>).progressLiveData.postValue(SingleEvent(true))
            }

            1 -> {
                (owner as ProgressLiveDataTransformer<*>).progressLiveData.postValue(SingleEvent(false))
            }
        }
    }
}
