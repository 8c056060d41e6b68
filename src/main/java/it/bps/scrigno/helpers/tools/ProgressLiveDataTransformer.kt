/*
 * Wraps a Single so the given LiveData gets a true event on subscribe and a false event on
 * success, on error and on unsubscribe, so one request can post false twice.
 */
package it.bps.scrigno.helpers.tools

import androidx.lifecycle.MutableLiveData
import rx.Single

class ProgressLiveDataTransformer<T>(val progressLiveData: MutableLiveData<SingleEvent<Boolean>>) : Single.Transformer<T, T> {
    override fun call(single: Single<T>): Single<T> {
        return single.doOnSubscribe(ProgressLiveDataAction(0,this))
                .doOnUnsubscribe(ProgressLiveDataAction(1,this))
                .doOnError {
                    progressLiveData.postValue(SingleEvent(false))
                }
                .doOnSuccess {
                    progressLiveData.postValue(SingleEvent(false))
                }
    }
}
