package it.bps.scrigno.helpers.tools

import androidx.lifecycle.MutableLiveData
import app.core.util.ServiceResponseMapper
import it.bps.scrigno.features.giroconto.model.TransazioneModel
import it.bps.scrigno.features.landing.LandingPageViewModel
import it.bps.scrigno.network.dto.giroconto.TransazioniResponse
import rx.Observable
import rx.Single

/*
 * Rx helpers of the giroconto view models: the request as a one-item Single with the landing
 * progress (or a screen's own progress) shown while it runs, and errors posted as events.
 */

fun <T> Observable<T>.manageProgressRequest(
    progressLiveData: MutableLiveData<SingleEvent<LandingPageViewModel.ProgressRequest>>
): Single<T> = toSingle().compose(ProgressRequestTransformer<T>(progressLiveData))

fun <T> Observable<T>.withProgress(progressLiveData: MutableLiveData<SingleEvent<Boolean>>): Single<T> =
    toSingle().compose(ProgressLiveDataTransformer<T>(progressLiveData))

fun Throwable.postError(errorLiveData: MutableLiveData<SingleEvent<Throwable>>) {
    errorLiveData.postValue(SingleEvent(this))
}

fun mapTransazioniResponse(response: TransazioniResponse): TransazioneModel =
    ServiceResponseMapper.toTransazioneModel(response)
