/*
 * Sends a transaction request for a giroconto and exposes the result to the UI through LiveData,
 * with each value wrapped in SingleEvent. putTransazioni passes the rapporto and transaction ids
 * to the repository on the IO scheduler. It then maps the response with mapTransazioniResponse and
 * toggles progressLiveData through withProgress. Finally it posts either the mapped model or the
 * error.
 */
package it.bps.scrigno.features.giroconto

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.movimenti.service.MovimentiFilterDefaults
import it.bps.scrigno.features.giroconto.model.GirocontoRiepilogoModel
import it.bps.scrigno.features.giroconto.model.TransazioneModel
import it.bps.scrigno.helpers.tools.SingleEvent
import rx.schedulers.Schedulers
import it.bps.scrigno.helpers.tools.mapTransazioniResponse
import it.bps.scrigno.helpers.tools.withProgress

class GirocontoRiepilogoViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = MovimentiFilterDefaults()
    val transazioneLiveData = MutableLiveData<SingleEvent<TransazioneModel>>()
    var progressLiveData: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()
    var errorLiveData: MutableLiveData<SingleEvent<Throwable>> = MutableLiveData()

    fun putTransazioni(transazioneModel: TransazioneModel, riepilogoModel: GirocontoRiepilogoModel) {

        val idRapporto = transazioneModel.idRapporto
        val idTransazione = transazioneModel.idTransazione

        // postValue is used instead of setValue because the callbacks can run off the main thread
        // after subscribeOn(Schedulers.io()).
        repository.putTransazione(idRapporto, idTransazione)
            .subscribeOn(Schedulers.io())
            .map { mapTransazioniResponse(it) }
            .withProgress(progressLiveData)
            .subscribe(
                { transazioneLiveData.postValue(SingleEvent(it)) },
                { errorLiveData.postValue(SingleEvent(it)) })


    }

    companion object {
        private const val TAG = "GirocontoRiepilogoViewM"
    }
}
