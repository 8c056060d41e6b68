/*
 * Loads transfer data from MovimentiFilterDefaults and suspension status from SuspensionChecker on
 * the Rx io scheduler, maps the responses into model objects and publishes them through LiveData
 * fields the UI observes. Each load method builds a Single and subscribes to it at once. Results
 * are posted into that method's own LiveData, and failures go to errorLiveData, except in
 * loadGirocontoData, which reports progress and errors to LiveData the caller passes in. The only
 * state besides the LiveData is lastTimeLoaded, which throttles suspension checks.
 */
package it.bps.scrigno.features.giroconto

import android.app.Application
import androidx.annotation.MainThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.core.util.ServiceResponseMapper
import it.bps.scrigno.features.giroconto.model.GirocontoModel
import it.bps.scrigno.features.giroconto.model.RapportoAccreditoModel
import it.bps.scrigno.features.giroconto.model.RapportoAddebitoModel
import it.bps.scrigno.features.giroconto.model.TransazioneModel
import it.bps.scrigno.features.landing.LandingPageViewModel
import it.bps.scrigno.helpers.tools.KDateUtils
import it.bps.scrigno.helpers.tools.KUtils
import it.bps.scrigno.helpers.tools.SingleEvent
import it.bps.scrigno.helpers.tools.manageProgressRequest
import it.bps.scrigno.helpers.tools.postError
import it.bps.scrigno.network.dto.giroconto.TransazioniPayload
import it.bps.scrigno.services.utente.model.SospensioneServiziModel
import rx.Single
import rx.schedulers.Schedulers
import app.movimenti.service.MovimentiFilterDefaults
import app.movimenti.service.SuspensionChecker
import java.math.BigDecimal
import java.util.Calendar

class GirocontoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Date-picker settings built by buildDisabledDays; yearMonthDay is taken from minDate, so the
     * picker opens on the first selectable day.
     */
    class DatePickerData(
        val disabledDays: Array<Calendar>,
        val minDate: Calendar,
        val maxDate: Calendar,
        val yearMonthDay: Triple<Int, Int, Int>
    )

    companion object {
        const val TAG = "GirocontoViewModel"
    }

    private val repository = MovimentiFilterDefaults()
    private val utenteRepository: SuspensionChecker = SuspensionChecker()

    val rapportiAddebitoLiveData = MutableLiveData<SingleEvent<List<RapportoAddebitoModel>>>()
    val rapportiAccreditoLiveData = MutableLiveData<SingleEvent<List<RapportoAccreditoModel>>>()
    /**
     * Holds a plain value rather than a SingleEvent, so a new observer receives the latest
     * suspension status again.
     */
    val sospensioneLiveData = MutableLiveData<SospensioneServiziModel>()
    val transazioneLiveData = MutableLiveData<SingleEvent<TransazioneModel>>()
    val girocontoLiveData = MutableLiveData<SingleEvent<GirocontoModel>>()

    val backRequestLiveData = MutableLiveData<SingleEvent<Boolean>>()

    var progressLiveData: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()

    var errorLiveData: MutableLiveData<SingleEvent<Throwable>> = MutableLiveData()

    var datepickerLiveData: MutableLiveData<SingleEvent<DatePickerData>> = MutableLiveData()

    /**
     * elapsedRealtime in milliseconds of the last suspension check that was allowed to run; it
     * starts at 0.
     */
    private var lastTimeLoaded: Long = 0



    /**
     * Progress and errors go to the caller's LiveData instead of this ViewModel's, while the
     * mapped model still goes to girocontoLiveData.
     */
    fun loadGirocontoData(
        idGiroconto: String,
        progressParentLiveData: MutableLiveData<SingleEvent<LandingPageViewModel.ProgressRequest>>,
        errorParentLiveData: MutableLiveData<SingleEvent<Throwable>>) {
        repository.getGiroconto(idGiroconto)
            .subscribeOn(Schedulers.io())
            .map {
                with(it) {
                    // A missing importo or any of the four rapporto fields below throws inside
                    // map, so the error reaches errorParentLiveData and nothing is posted to
                    // girocontoLiveData.
                    val importoValue = importo!!.importo!!
                    val importoSplit = KUtils.getImportoSplit(importoValue)
                    GirocontoModel(
                        rapporto = RapportoAddebitoModel(
                            aliasRapportoAddebito!!, idRapportoAddebito!!, false, false
                        ),
                        rappAccredito = RapportoAccreditoModel(
                            aliasRapportoAccredito!!, idRapportoAccredito!!, false
                        ),
                        importoIntPart = importoSplit.first,
                        importoDecPart = importoSplit.second,
                        importo = importoValue,
                        descrizione = descrizione
                    )
                }
            }
            .manageProgressRequest(progressParentLiveData)
            .subscribe({ giroconto ->

                girocontoLiveData.postValue(SingleEvent(giroconto))

            },
                { t ->

                    t.postError(errorParentLiveData)
                }
            )
    }


    /**
     * Same filtering as loadRapportiAddebito. The service is queried with the selected debit
     * account's id, and the result list is read from the response's rapportiAddebito field.
     */
    fun loadRapportiAccredito(rapportoAddebitoModel: RapportoAddebitoModel) {

        ServiceResponseMapper.manageProgress(
            repository.getRapportiAccredito(rapportoAddebitoModel.id)
                .map {
                    // entries without an id are dropped; hints (empty id) only from short lists
                    (it.rapportiAddebito?.let { rapporti ->
                        if (rapporti.size < 3) rapporti.filter { !it.id.isNullOrEmpty() } else rapporti.filter { it.id != null }
                    } ?: emptyList()).map {
                        // An entry with a null label
                        // fails here. That error goes to errorLiveData for the whole list.
                        RapportoAccreditoModel(
                            it.label!!,
                            it.id!!,
                            it.id.isEmpty()
                        )
                    }
                }
                .subscribeOn(Schedulers.io()),
            progressLiveData
        )
            .subscribe({  rapporti ->

                rapportiAccreditoLiveData.postValue(SingleEvent(rapporti))
            },
                { t ->

                    t.postError(errorLiveData)
                }
            )
        }


    fun loadRapportiAddebito() {
        ServiceResponseMapper.manageProgress(
            repository.getRapportiAddebito()
                .map {
                    // entries without an id are dropped; hints (empty id) only from short lists
                    (it.rapportiAddebito?.let { rapporti ->
                        if (rapporti.size < 3) rapporti.filter { !it.id.isNullOrEmpty() } else rapporti.filter { it.id != null }
                    } ?: emptyList()).map {
                        // The list-size rule is worked through here. Entries with ids [null, "",
                        // "B"] have size 3, so "" and "B" are kept and the "" entry gets a last
                        // flag of true. Entries with ids ["", "B"] have size 2, so only "B"
                        // survives. A null preferito counts as false.
                        RapportoAddebitoModel(
                            it.label!!,
                            it.id!!,
                            it.preferito == true,
                            it.id.isEmpty()
                        )
                    }
                }
                .subscribeOn(Schedulers.io()),
            progressLiveData
        )
            .subscribe({  rapporti ->

                rapportiAddebitoLiveData.postValue(SingleEvent(rapporti))
            },
                { t ->

                    t.postError(errorLiveData)
                }
            )
    }



    fun postTransazioni(rappAddebito: RapportoAddebitoModel, rappAccredito: RapportoAccreditoModel,
                        importoInt: String, importoDec: String,
                        descrizione: String, slashDate: String?) {
        // The amount is formed as text, so "12" and "50" give 12.50 while "12" and "5" give 12.5.
        // Input that is not a valid number throws here, on the calling thread, before any Single
        // is created, so it never reaches errorLiveData.
        val data = TransazioniPayload(
            rappAccredito.id,
            BigDecimal("$importoInt.$importoDec"),
            descrizione,
            KDateUtils.convertSlashDate(slashDate)
        )
        // manageProgress receives the Single together with progressLiveData. The server response
        // is turned into a TransazioneModel on the io thread before it is posted.
        ServiceResponseMapper.manageProgress(
            repository.postTransazioni(rappAddebito.id, data)
                .subscribeOn(Schedulers.io())
                .map {
                    ServiceResponseMapper.toTransazioneModel(it)
                },
            progressLiveData
        )
            .subscribe({ item ->

                transazioneLiveData.postValue(SingleEvent(item))
            },
                { t ->

                    t.postError(errorLiveData)
                }
            )
    }


    private fun verificaSospensione() {
        // The progress flag is set with setValue, so this must run on the main thread. The success
        // and error callbacks clear it again with postValue from the io thread.
        progressLiveData.value = SingleEvent(true)
        utenteRepository.checkSospensione("GIROCONTO")
                .subscribeOn(Schedulers.io())
                .map {
                    ServiceResponseMapper.mapResponse(it)
                }
                .subscribe({ item ->
                    progressLiveData.postValue(SingleEvent(false))
                    // Posted as it is, without SingleEvent, to match sospensioneLiveData's type.
                    sospensioneLiveData.postValue(item)

                },
                        { t ->
                            progressLiveData.postValue(SingleEvent(false))

                            t.postError(errorLiveData)
                        }
                )

    }

    @MainThread
    fun backRequest(ripetiGiroconto: Boolean) {
        // Uses setValue, which LiveData only allows on the main thread, as the annotation
        // requires.
        backRequestLiveData.value = SingleEvent(ripetiGiroconto)
    }

    /**
     * The work runs on the io scheduler and the result is posted to datepickerLiveData. If it
     * fails, nothing is posted.
     */
    fun buildDisabledDays() {
        Single.create<DatePickerData> { emitter ->

            val currentMinus1M = Calendar.getInstance()

            // minDate is the current moment. maxDate is a copy of it moved forward by one month,
            // so the picker range covers about one month from now.
            val currentPlus2M = currentMinus1M.clone() as Calendar

            currentPlus2M.add(Calendar.MONTH, 1)


            // Days returned for the range are added to the list of disabled days.
            val sabSunDays = KDateUtils.getDaysBetweenDates(
                currentMinus1M, currentPlus2M
            )

            val daysList = mutableListOf<Calendar>()
            daysList.addAll(sabSunDays)

            // holidays of the current year, plus 1 and 6 January of the next one
            daysList.addAll(KDateUtils.getHolidaysInYear())

            // The disabled days from the range and the holidays are passed together as one array.
            // Both may contain the same date.
            emitter.onSuccess(DatePickerData(daysList.toTypedArray(),currentMinus1M, currentPlus2M,
                ServiceResponseMapper.toYearMonthDay(currentMinus1M)
                    ))
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ item ->

                datepickerLiveData.postValue(SingleEvent(item))

            },
                {
                    // errors are ignored
                }
            )

    }

    /**
     * Throttles suspension checks to at most one every 2000 ms. With lastTimeLoaded at 10000, a
     * call at 11500 gives 9500 < 10000 and returns. A call at 12000 gives 10000, which is not
     * less, so it runs.
     */
    fun verificaSospensioneSafe() {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - 2000 < lastTimeLoaded) {
            return
        }
        // The timestamp is recorded before the request starts, so a second tap is blocked even
        // while the first check is still in progress.
        lastTimeLoaded = android.os.SystemClock.elapsedRealtime()
        verificaSospensione()
    }
}
