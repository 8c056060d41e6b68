/*
 * Wraps a Single so its LiveData receives PROGRESS_FORCE_SHOW on subscribe and PROGRESS_FORCE_HIDE
 * on success, on error and on unsubscribe. Since unsubscribe follows a terminal event as well, a
 * single request can produce two hide events.
 */
package it.bps.scrigno.helpers.tools

import androidx.lifecycle.MutableLiveData
import it.bps.scrigno.features.landing.LandingPageViewModel
import rx.Single

class ProgressRequestTransformer<T>(val progressLiveData: MutableLiveData<SingleEvent<LandingPageViewModel.ProgressRequest>>) : Single.Transformer<T, T> {
    override fun call(single: Single<T>): Single<T> {
        return single.doOnSubscribe(ProgressRequestAction(0,this))
                .doOnUnsubscribe(ProgressRequestAction(1,this))
                .doOnError {
                    progressLiveData.postValue(SingleEvent(LandingPageViewModel.ProgressRequest.PROGRESS_FORCE_HIDE))
                }
                .doOnSuccess {
                    progressLiveData.postValue(SingleEvent(LandingPageViewModel.ProgressRequest.PROGRESS_FORCE_HIDE))
                }
    }
}
