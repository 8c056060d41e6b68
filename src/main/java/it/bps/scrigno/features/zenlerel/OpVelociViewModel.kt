/*
 * Checks whether the service keyed OPERAZIONI_VELOCI is suspended and exposes the mapped result
 * through sospensioneLiveData, with progress and errors delivered as one-shot events.
 */
package it.bps.scrigno.features.zenlerel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.core.data.repository.UtenteRepository
import app.core.util.ServiceResponseMapper
import it.bps.scrigno.helpers.tools.SingleEvent
import it.bps.scrigno.services.utente.model.SospensioneServiziModel
import androidx.lifecycle.AndroidViewModel
import rx.schedulers.Schedulers

class OpVelociViewModel(application: Application) : AndroidViewModel(application) {
    private val utenteRepository: UtenteRepository = UtenteRepository()

    var progressLiveData: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()
    var errorLiveData: MutableLiveData<SingleEvent<Throwable>> = MutableLiveData()
    val sospensioneLiveData = MutableLiveData<SospensioneServiziModel>()

    fun verificaSospensione() {
        // Uses setValue, so verificaSospensione must be called on the main thread.
        progressLiveData.setValue(SingleEvent(true))
        utenteRepository.checkSospensione("OPERAZIONI_VELOCI")
            .subscribeOn(Schedulers.io())
            .map { ServiceResponseMapper.mapResponse(it) }
            .subscribe({
                sospensioneLiveData.postValue(it)
            }, {
                // Uses postValue because these callbacks run off the main thread.
                progressLiveData.postValue(SingleEvent(false))
                errorLiveData.postValue(SingleEvent(it))
            })
    }

    companion object {
        const val TAG = "GirocontoViewModel"
    }
}
