/*
 * Action0 for ProgressRequestTransformer: step 0 posts PROGRESS_FORCE_SHOW and step 1
 * PROGRESS_FORCE_HIDE, other steps do nothing, and the owner must be that transformer, otherwise
 * the cast throws.
 */
package it.bps.scrigno.helpers.tools

import it.bps.scrigno.features.landing.LandingPageViewModel
import rx.functions.Action0

class ProgressRequestAction(private val step : Int, private val owner: Any) : Action0 {
    override fun call() {
        when(step){
            0 -> {
                (owner as ProgressRequestTransformer<*>).progressLiveData.postValue(SingleEvent(LandingPageViewModel.ProgressRequest.PROGRESS_FORCE_SHOW))
            }

            1 -> {
                (owner as ProgressRequestTransformer<*>).progressLiveData.postValue(SingleEvent(LandingPageViewModel.ProgressRequest.PROGRESS_FORCE_HIDE))
            }
        }
    }
}
