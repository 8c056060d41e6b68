/*
 * Relays landing-screen requests to observers as one-shot SingleEvent values held in LiveData.
 * Progress, error and title requests come from the main thread and use setValue. putAzioneCampagna
 * sends a campaign action through the repository on the RxJava io scheduler and reports back with
 * postValue.
 */
package it.bps.scrigno.features.landing

import android.app.Application
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import app.campaign.notice.NoticeData
import app.core.data.repository.UtenteRepository
import it.bps.scrigno.entities.campagne.Azione
import it.bps.scrigno.helpers.tools.SingleEvent
import androidx.lifecycle.AndroidViewModel
import rx.schedulers.Schedulers

class LandingPageViewModel(application: Application) : AndroidViewModel(application) {
    private val utenteRepository: UtenteRepository = UtenteRepository()

    var progressLiveData: MutableLiveData<SingleEvent<ProgressRequest>> = MutableLiveData()
    var errorLiveData: MutableLiveData<SingleEvent<Throwable>> = MutableLiveData()
    var selectorTitleLiveData: MutableLiveData<SingleEvent<String>> = MutableLiveData()
    var azioneCampagnaLiveData: MutableLiveData<SingleEvent<Azione>> = MutableLiveData()

    /**
     * On success the response is ignored and the action of the passed NoticeData is posted. Any
     * failure goes to errorLiveData instead.
     */
    fun putAzioneCampagna(azioneCampagna: NoticeData) {
        utenteRepository.putAzioneCampagna(azioneCampagna)
            .subscribeOn(Schedulers.io())
            .subscribe({ azioneCampagnaResponse ->
                azioneCampagnaLiveData.postValue(SingleEvent(azioneCampagna.action))

            }, { throwable: Throwable ->
                errorLiveData.postValue(SingleEvent(throwable))
            })
    }

    /**
     * setValue delivers synchronously and must run on the main thread, hence the annotation on
     * these methods.
     */
    @MainThread
    fun errorRequest(throwable: Throwable) {
        errorLiveData.setValue(SingleEvent(throwable))
    }

    @MainThread
    fun progressRequest(progressRequest: ProgressRequest) {
        progressLiveData.setValue(SingleEvent<ProgressRequest>(progressRequest))
    }

    /**
     * Example: progressRequest(true) builds ProgressRequest(true, false) and forwards it to the
     * overload above.
     */
    @MainThread
    fun progressRequest(visible: Boolean, force: Boolean = false) {
        progressRequest(ProgressRequest(visible, force))
    }

    @MainThread
    fun selectorTitleRequest(title: String) {
        selectorTitleLiveData.setValue(SingleEvent(title))
    }

    class ProgressRequest(val visible: Boolean, val force: Boolean = false) {
        companion object {
            /**
             * Shared presets that both set force to true, one with visible true and one with
             * visible false.
             */
            val PROGRESS_FORCE_SHOW = ProgressRequest(true, true)
            val PROGRESS_FORCE_HIDE = ProgressRequest(false, true)
        }
    }
}
