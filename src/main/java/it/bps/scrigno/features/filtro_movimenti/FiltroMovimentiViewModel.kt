/*
 * Drives a list of account movements for one of three sources (a Conto, a CartaPrepagata or an
 * account-linked Carta), which it reads from the saved state or the launch arguments. initialize
 * loads the filter catalogue and the first page. The filter setters change the single
 * MovimentiFilterState held in filtroMovimentiLiveData and then reload, and loadMovimentiNextPage
 * pages forward using that same state. Network calls run on RxJava io schedulers and reach the UI
 * through LiveData. Page results are applied on the main thread and checked against a generation
 * counter, so responses that belong to a request made before the last reload are dropped.
 * paginaCorrente, loadingPage and numeroTotaleMovimenti form the shared paging state, and every
 * reload resets it.
 */
package it.bps.scrigno.features.filtro_movimenti

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.filtro.model.FilterGroups
import app.filtro.model.MovimentiFilterState
import app.core.util.Base64Codec
import app.core.beneficiario.detail.ValidationException
import app.movimenti.service.MovimentiFilterMapper
import it.bps.scrigno.entities.Carta
import it.bps.scrigno.entities.CartaPrepagata
import it.bps.scrigno.entities.Conto
import it.bps.scrigno.features.filtro_movimenti.model.MovimentoModel
import it.bps.scrigno.helpers.tools.SingleEvent
import it.bps.scrigno.network.NetworkProvider
import it.bps.scrigno.network.dto.movimenti.filtri.CausaliFiltriResponse
import it.bps.scrigno.network.dto.movimenti.filtri.FiltriMovimentiResponse
import it.bps.scrigno.repository.MovimentiCarteContoSingleSubscribe as MovimentiCarteContoSingle
import it.bps.scrigno.repository.MovimentiContoSingleSubscribe as MovimentiContoSingle
import it.bps.scrigno.repository.MovimentiPrepagateSingleSubscribe as MovimentiPrepagateSingle
import it.popso.SCRIGNOapp.R
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.ceil
import app.filtro.model.toCausaliFiltriModel
import app.filtro.model.toFilterGroups
import app.filtro.model.toMovimentiCarteContoModels
import app.filtro.model.toMovimentiContoModels
import app.filtro.model.toMovimentiPrepagateModels
import app.filtro.model.withProgress
import rx.Single
import rx.schedulers.Schedulers

/**
 * Every dispatch method checks the sources in the order conto, cartaPrepagata, cartaConto and acts
 * on the first one that is non-null. If none is set, those methods do nothing.
 */
class FiltroMovimentiViewModel(
    savedStateHandle: SavedStateHandle,
    defaultArgs: Bundle?
) : ViewModel() {
    /**
     * Supplies the filter catalogue, the causali lists and the request payloads: buildPayload
     * works from the filter state, including its page, and defaultPayload is used for the
     * unfiltered first page.
     */
    private val repository = MovimentiFilterMapper()
    /**
     * Counts the pages delivered since the last reset. It is incremented only in onPaginaCaricata,
     * so it stays 0 until the first response arrives.
     */
    private var paginaCorrente = 0
    /**
     * Holds the total reported by the last delivered page. It drives the page count in
     * loadMovimentiNextPage and is what getNumeroMovimentiTrovati returns.
     */
    private var numeroTotaleMovimenti = 0
    /**
     * The saved state wins; defaultArgs is used only when the handle has no value, and an entry of
     * another type becomes null through as?.
     */
    val conto: Conto? =
        savedStateHandle.get<Conto>("conto_key")
            ?: (defaultArgs?.getSerializable("conto_key") as? Conto)
    val cartaConto: Carta? =
        savedStateHandle.get<Carta>("carta_key")
            ?: (defaultArgs?.getSerializable("carta_key") as? Carta)
    val cartaPrepagata: CartaPrepagata? =
        savedStateHandle.get<CartaPrepagata>("carta_prepagata_key")
            ?: (defaultArgs?.getSerializable("carta_prepagata_key") as? CartaPrepagata)
    var toolbarTitleLiveData: MutableLiveData<String> = MutableLiveData()
    var progressLiveData: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()
    var errorLiveData: MutableLiveData<SingleEvent<Throwable>> = MutableLiveData()
    var movimentiLiveData: MutableLiveData<ListaMovimentiModel> = MutableLiveData()
    /**
     * Holds one MovimentiFilterState that the setters change in place without setting a new value,
     * so observers are not notified of those field changes.
     */
    var filtroMovimentiLiveData: MutableLiveData<MovimentiFilterState> = MutableLiveData()
    /**
     * Causali fetched for the current source are appended into selectedAmounts of the FilterGroups
     * held here.
     */
    var campionarioFiltriLiveData: MutableLiveData<FilterGroups> = MutableLiveData()
    var tooltipTypeLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val movimentoDetailsLiveData: MutableLiveData<MovimentoDetailsData> = MutableLiveData()
    var contabileLiveData: MutableLiveData<SingleEvent<Uri>> = MutableLiveData()
    /**
     * Records the highest page requested so far. It starts at 1 because page 1 always comes from a
     * first-page or reload call, never from loadMovimentiNextPage.
     */
    private var loadingPage = 1
    /**
     * Page results are posted here so the paging fields are changed only on the main thread, where
     * LiveData.setValue is allowed.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Only the reload methods increment this value; each page load reads it when it starts and
     * passes it to onPaginaCaricata.
     */
    private var requestGeneration = 0

    /**
     * Applies a delivered page on the main thread. Example: a filtered load starts with generation
     * 3, then a reload raises requestGeneration to 4; when the old response arrives, 3 != 4 and
     * the post returns without touching the paging state or the list.
     */
    private fun onPaginaCaricata(generation: Int, totale: Int?, movimenti: List<MovimentoModel>, primaPagina: Boolean) {
        mainHandler.post {
            if (generation != requestGeneration) return@post
            // When the server sends no total, the page size is used, so maxPagesNumber becomes 1
            // and no further page is requested.
            numeroTotaleMovimenti = totale ?: DEFAULT_PAGE_ELEMENTS
            // After a reset, paginaCorrente goes from 0 to 1 here, so a filtered page 1 also gets
            // resetList true even though primaPagina is false.
            paginaCorrente++
            movimentiLiveData.value = ListaMovimentiModel(movimenti, primaPagina || paginaCorrente == 1)
        }
    }

    /**
     * Combines the generic filter catalogue with the causali of the card's IBAN. Each source falls
     * back to an empty response on error, so the zip still emits and only a failure in the mapping
     * reaches errorLiveData.
     */
    private fun loadFiltriCartaConto(iban: String) {
        val filtriSingle = repository.loadFiltri().onErrorReturn { FiltriMovimentiResponse(emptyList(), emptyList(), emptyList()) }
        val causaliSingle = NetworkProvider.movimentiService.getCausaliCartaConto(iban).toSingle()
        val zipSingle = Single.zip(filtriSingle, causaliSingle.onErrorReturn { CausaliFiltriResponse(emptyList()) }) { dto1, dto2 -> Pair(dto1, dto2) }
        zipSingle.subscribeOn(Schedulers.io())
            .map { pair ->
                val filtriList = pair.first.toFilterGroups()
                val causaliList = pair.second.toCausaliFiltriModel()
                // The causali items are merged into the catalogue's selectedAmounts before the
                // whole catalogue is posted in one go.
                filtriList.selectedAmounts.addAll(causaliList.items)
                filtriList
            }
            .subscribe({ filtriList -> campionarioFiltriLiveData.postValue(filtriList) }, { throwable -> errorLiveData.postValue(SingleEvent(throwable)) })
    }

    /**
     * The payload comes from the current filter state, including its page number, so the same
     * method serves page 1 after a reload and later pages from loadMovimentiNextPage.
     */
    private fun loadMovimentiCarteContoFiltered(filtroMovimenti: MovimentiFilterState) {
        val generation = requestGeneration
        val single = Single.create(MovimentiCarteContoSingle(filtroMovimenti.idReport, repository.buildPayload(filtroMovimenti)))
        single.subscribeOn(Schedulers.io()).withProgress(progressLiveData)
            .map {
                    response ->
                Pair(response.numeroTotaleMovimenti, response.toMovimentiCarteContoModels())
            }
            .subscribe({ risultato ->
                onPaginaCaricata(generation, risultato.first, risultato.second, false)
            }, {
                throwable -> errorLiveData.postValue(SingleEvent(throwable))
            })
    }

    /**
     * Same flow as the card-account loader, using the Conto request and mapping.
     */
    private fun loadMovimentiContoFiltered(filtroMovimenti: MovimentiFilterState) {
        val generation = requestGeneration
        val single = Single.create(MovimentiContoSingle(filtroMovimenti.idReport, repository.buildPayload(filtroMovimenti)))
        single.subscribeOn(Schedulers.io()).withProgress(progressLiveData)
            .map {
                    response ->
                Pair(response.numeroTotaleMovimenti, response.toMovimentiContoModels())
            }
            .subscribe({ risultato ->
                onPaginaCaricata(generation, risultato.first, risultato.second, false)
            }, {
                throwable -> errorLiveData.postValue(SingleEvent(throwable))
            })
    }

    /**
     * Same flow as the card-account loader, using the prepaid-card request and mapping.
     */
    private fun loadMovimentiPrepagateFiltered(filtroMovimenti: MovimentiFilterState) {
        val generation = requestGeneration
        val single = Single.create(MovimentiPrepagateSingle(filtroMovimenti.idReport, repository.buildPayload(filtroMovimenti)))
        single.subscribeOn(Schedulers.io()).withProgress(progressLiveData)
            .map {
                    response ->
                Pair(response.numeroTotaleMovimenti, response.toMovimentiPrepagateModels())
            }
            .subscribe({ risultato ->
                onPaginaCaricata(generation, risultato.first, risultato.second, false)
            }, { throwable ->
                errorLiveData.postValue(SingleEvent(throwable))
            })
    }

    /**
     * Clears the paging state and bumps the generation so that responses still in flight are
     * ignored. With an active filter it reloads page 1 through the filtered request. Otherwise it
     * uses the first-page loader, which also resets the filters. With no filter state at all, it
     * goes through loadMovimentiFirstPage, which creates one.
     */
    private fun reloadMovimentiCarteConto() {
        paginaCorrente = 0
        loadingPage = 1
        numeroTotaleMovimenti = 0
        requestGeneration++
        filtroMovimentiLiveData.value?.let { filtroMovimenti ->
            if (filtroMovimenti.hasActiveFilter()) {
                // The page has to go back to 1 because loadMovimentiNextPage leaves the last
                // requested page number in the state.
                filtroMovimenti.page = 1
                loadMovimentiCarteContoFiltered(filtroMovimenti)
            } else {
                loadMovimentiCarteContoFirstPage(filtroMovimenti.idReport)
            }
        } ?: loadMovimentiFirstPage()
    }

    /**
     * Conto counterpart of reloadMovimentiCarteConto, with the same reset order.
     */
    private fun reloadMovimentiConto() {
        paginaCorrente = 0
        loadingPage = 1
        numeroTotaleMovimenti = 0
        requestGeneration++
        filtroMovimentiLiveData.value?.let { filtroMovimenti ->
            if (filtroMovimenti.hasActiveFilter()) {
                filtroMovimenti.page = 1
                loadMovimentiContoFiltered(filtroMovimenti)
            } else {
                loadMovimentiContoFirstPage(filtroMovimenti.idReport)
            }
        } ?: loadMovimentiFirstPage()
    }

    /**
     * Prepaid-card counterpart of reloadMovimentiCarteConto, with the same reset order.
     */
    private fun reloadMovimentiPrepagata() {
        paginaCorrente = 0
        loadingPage = 1
        numeroTotaleMovimenti = 0
        requestGeneration++
        filtroMovimentiLiveData.value?.let { filtroMovimenti ->
            if (filtroMovimenti.hasActiveFilter()) {
                filtroMovimenti.page = 1
                loadMovimentiPrepagateFiltered(filtroMovimenti)
            } else {
                loadMovimentiPrepagateFirstPage(filtroMovimenti.idReport)
            }
        } ?: loadMovimentiFirstPage()
    }

    /**
     * Resets every filter in the state while keeping filterType, the field written by
     * searchByDescription, and then reloads. If no state exists, only the reload happens.
     */
    fun clearAllFiltersButDescription() {
        filtroMovimentiLiveData.value?.let { filtroMovimenti ->
            val savedType = filtroMovimenti.filterType
            // The identifier is chosen with the same source priority used everywhere else, so the
            // reset state points at the same report.
            val idRapporto = when {
                conto != null -> conto.idRapporto
                cartaPrepagata != null -> cartaPrepagata.identificativoCartaPrepagata.numeroCarta
                cartaConto != null -> cartaConto.identificativoCartaConto.iban
                else -> null
            }
            filtroMovimenti.resetFilters(idRapporto)
            filtroMovimenti.filterType = savedType
        }

        reloadMovimenti()
    }

    fun clearSearchByDescription() {
        // Only the description is cleared and the other filters stay as they are. The reload runs
        // even when there is no filter state.
        filtroMovimentiLiveData.value?.filterType = null

        reloadMovimenti()
    }

    /**
     * Fetches a movement's contabile as Base64, writes it out as a PDF and posts a content Uri for
     * it. All failures, including a missing Context or a missing document, are delivered through
     * errorLiveData.
     */
    fun loadContabile(weakContext: WeakReference<Context>, idRapporto: String, idMovimento: String) {
        val single = NetworkProvider.movimentiService.getContabile(idRapporto, idMovimento).toSingle()
        single.subscribeOn(Schedulers.io()).withProgress(progressLiveData)
            .map { contabileResponse ->
                val context = weakContext.get()
                    ?: throw IllegalStateException("Error: null Context")

                // A response without a document becomes a ValidationException carrying the
                // localized "unavailable" message.
                if (contabileResponse.contabile == null) {
                    val errorPdfMessage = context.getString(R.string.pdf_reader_unvailable)
                    throw ValidationException(errorPdfMessage)
                }

                val contabileBase64 = contabileResponse.contabile

                val context2 = weakContext.get()
                    ?: throw IllegalStateException("Error: null Context")

                // The decoded PDF is written to the app files dir and shared through the FileProvider
                val pdfContabileFile = File(context2.filesDir, "contabile.pdf")

                // The file name is fixed, so each call overwrites the PDF written by the previous
                // one.
                with(pdfContabileFile) {
                    val byteArray = Base64Codec.decode(contabileBase64)
                    writeBytes(byteArray)
                }
                // getUriForFile needs this authority to match a FileProvider declared in the
                // manifest, with filesDir covered by its paths.
                val fileUri = FileProvider.getUriForFile(context2, "it.bps.scrigno.fileprovider", pdfContabileFile)
                return@map fileUri
            }
            .subscribe({ fileUri ->
                contabileLiveData.postValue(SingleEvent(fileUri))
            }, { throwable ->
                errorLiveData.postValue(SingleEvent(throwable))
            })
    }

    /**
     * Resets the filters, or creates the state, for this IBAN and then requests the default
     * payload with primaPagina true. Unlike reload, it does not bump the generation or clear the
     * paging counters.
     */
    fun loadMovimentiCarteContoFirstPage(iban: String) {
        resetFiltroMovimentiCarteConto(iban)
        val generation = requestGeneration
        // The request uses the iban argument directly instead of the filter state's idReport.
        val single = Single.create(MovimentiCarteContoSingle(iban, repository.defaultPayload()))
        single.withProgress(progressLiveData).subscribeOn(Schedulers.io())
            .map {
                response ->
                Pair(response.numeroTotaleMovimenti, response.toMovimentiCarteContoModels())
            }
            .subscribe({ risultato ->
                onPaginaCaricata(generation, risultato.first, risultato.second, true)
            }, {
                throwable -> errorLiveData.postValue(SingleEvent(throwable))
            })
    }

    /**
     * Conto counterpart of the card-account first-page loader.
     */
    fun loadMovimentiContoFirstPage(idRapporto: String) {
        resetFiltroMovimentiConto(idRapporto)
        val generation = requestGeneration
        val single = Single.create(MovimentiContoSingle(idRapporto, repository.defaultPayload()))
        single.withProgress(progressLiveData).subscribeOn(Schedulers.io())
            .map {
                    response ->
                Pair(response.numeroTotaleMovimenti, response.toMovimentiContoModels())
            }
            .subscribe({ risultato ->
                onPaginaCaricata(generation, risultato.first, risultato.second, true)
            }, {
                throwable -> errorLiveData.postValue(SingleEvent(throwable))
            })
    }

    /**
     * Example: a total of 23 gives ceil(23 / 10) = 3 pages. With paginaCorrente 1 and loadingPage
     * 1, the page is set to 2 and loaded; when paginaCorrente reaches 3 nothing more is requested.
     */
    fun loadMovimentiNextPage() {
        val maxPagesNumber = ceil((numeroTotaleMovimenti.toDouble() / DEFAULT_PAGE_ELEMENTS.toDouble())).toInt()
        // Requests the next page only if it exists and is not already being loaded
        if (paginaCorrente < maxPagesNumber) {
            // Blocks duplicate requests. A second call before page 2 arrives finds paginaCorrente
            // + 1 = 2, which is not greater than loadingPage 2, so it returns.
            if (paginaCorrente + 1 > loadingPage) {
                loadingPage = paginaCorrente + 1
                // Later pages always go through the filtered loader with the page set in the
                // state; without a state, the first page is loaded instead.
                filtroMovimentiLiveData.value?.let { filtroMovimenti ->
                    filtroMovimenti.page = loadingPage
                    loadMovimentiFiltered(filtroMovimenti)
                } ?: loadMovimentiFirstPage()
            }
        }
    }

    /**
     * Prepaid-card counterpart of the card-account first-page loader.
     */
    fun loadMovimentiPrepagateFirstPage(numeroCarta: String) {
        resetFiltroMovimentiPrepagate(numeroCarta)
        val generation = requestGeneration
        val single = Single.create(MovimentiPrepagateSingle(numeroCarta, repository.defaultPayload()))
        single.withProgress(progressLiveData).subscribeOn(Schedulers.io())
            .map {
                response ->
                Pair(response.numeroTotaleMovimenti, response.toMovimentiPrepagateModels())
            }
            .subscribe({ risultato ->
                onPaginaCaricata(generation, risultato.first, risultato.second, true)
            }, { throwable ->
                errorLiveData.postValue(SingleEvent(throwable))
            })
    }

    /**
     * Pairs the movement with the identifier of the current source. When no source is set,
     * detailsType and detailsText keep their defaults from MovimentoDetailsData.
     */
    fun movimentoClicked(movimentoModel: MovimentoModel) {
        movimentoDetailsLiveData.value = MovimentoDetailsData().also {
            it.movimento = movimentoModel
            if (conto != null) {
                it.detailsType = MovimentoDetailsData.DetailsType.CONTO_CORRENTE
                it.detailsText = conto.idRapporto
            } else if (cartaPrepagata != null) {
                it.detailsType = MovimentoDetailsData.DetailsType.CARTA_PREPAGATA
                it.detailsText = cartaPrepagata.identificativoCartaPrepagata.numeroCarta
            } else if (cartaConto != null) {
                it.detailsType = MovimentoDetailsData.DetailsType.CARTA_CONTO
                it.detailsText = cartaConto.identificativoCartaConto.iban
            }
        }
    }

    /**
     * The search text goes into filterType; without a filter state, it is dropped and only the
     * reload runs.
     */
    fun searchByDescription(description: String) {
        filtroMovimentiLiveData.value?.filterType = description
        reloadMovimenti()
    }

    /**
     * A null list is stored as is and clears the causale filter.
     */
    fun setFiltroCausale(idCausali: List<String>?) {
        filtroMovimentiLiveData.value?.let { filtroMovimenti ->
            filtroMovimenti.filterValues = idCausali
        }
        reloadMovimenti()
    }

    /**
     * The amount range id is stored in the state's toDate field.
     */
    fun setFiltroImporto(idRangeImporto: String?) {
        filtroMovimentiLiveData.value?.let { filtroMovimenti ->
            filtroMovimenti.toDate = idRangeImporto
        }
        reloadMovimenti()
    }

    /**
     * The period id is stored in fromDate, and the custom range dates in filterCategory and
     * filterAccount.
     */
    fun setFiltroPeriodo(idRangePeriodo: String?, fromDate: String? = null, toDate: String? = null) {
        filtroMovimentiLiveData.value?.let { filtroMovimenti ->
            filtroMovimenti.fromDate = idRangePeriodo
            // A custom period needs both dates; if either is missing, fromDate is cleared so no
            // period filter is applied.
            if (idRangePeriodo == ALTRO_PERIODO) {
                if (fromDate != null && toDate != null) {
                    filtroMovimenti.filterCategory = fromDate
                    filtroMovimenti.filterAccount = toDate
                } else {
                    filtroMovimenti.fromDate = null
                }
            }
        }
        reloadMovimenti()
    }

    /**
     * The movement type id is stored in filterStatus; null clears it.
     */
    fun setFiltroTipo(idTipoMovimento: String?) {
        filtroMovimentiLiveData.value?.let { filtroMovimenti ->
            filtroMovimenti.filterStatus = idTipoMovimento
        }
        reloadMovimenti()
    }

    /**
     * Appends the fetched causali to the current catalogue and posts it again. If no catalogue
     * exists yet, an empty FilterGroups is posted without the fetched items. Repeated calls append
     * again without removing earlier items.
     */
    private fun loadCausaleCartaConto(iban: String) {
        NetworkProvider.movimentiService.getCausaliCartaConto(iban).toSingle()
            .subscribeOn(Schedulers.io())
            .withProgress(progressLiveData)
            .map { dto -> dto.toCausaliFiltriModel() }
            .subscribe({ filterList ->
                val filtri = campionarioFiltriLiveData.value?.also {
                    it.selectedAmounts.addAll(filterList.items)
                } ?: FilterGroups()
                campionarioFiltriLiveData.postValue(filtri)
            }, { throwable -> errorLiveData.postValue(SingleEvent(throwable)) })
    }

    /**
     * Prepaid-card counterpart of loadCausaleCartaConto, with the same append behaviour.
     */
    private fun loadCausalePrepagata(numeroCarta: String) {
        repository.loadCausaliPrepagate(numeroCarta)
            .subscribeOn(Schedulers.io())
            .withProgress(progressLiveData)
            .map { dto -> dto.toCausaliFiltriModel() }
            .subscribe({ filterList ->
                val filtri = campionarioFiltriLiveData.value?.also {
                    it.selectedAmounts.addAll(filterList.items)
                } ?: FilterGroups()
                campionarioFiltriLiveData.postValue(filtri)
            }, { throwable -> errorLiveData.postValue(SingleEvent(throwable)) })
    }

    /**
     * Conto counterpart of loadCausaleCartaConto, with the same append behaviour.
     */
    private fun loadCausaliConto(idRapporto: String) {
        repository.loadCausaliConto(idRapporto)
            .subscribeOn(Schedulers.io())
            .withProgress(progressLiveData)
            .map { dto -> dto.toCausaliFiltriModel() }
            .subscribe({ filterList ->
                val filtri = campionarioFiltriLiveData.value?.also {
                    it.selectedAmounts.addAll(filterList.items)
                } ?: FilterGroups()
                campionarioFiltriLiveData.postValue(filtri)
            }, { throwable -> errorLiveData.postValue(SingleEvent(throwable)) })
    }

    /**
     * Same zip-and-merge as loadFiltriCartaConto, using the prepaid card's causali.
     */
    private fun loadFiltriCartaPrepagata(numeroCarta: String) {
        val filtriSingle = repository.loadFiltri().onErrorReturn { FiltriMovimentiResponse(emptyList(), emptyList(), emptyList()) }
        val causaliSingle = repository.loadCausaliPrepagate(numeroCarta).onErrorReturn { CausaliFiltriResponse(emptyList()) }
        val zipSingle = Single.zip(filtriSingle, causaliSingle) { dto1, dto2 -> Pair(dto1, dto2) }
        zipSingle.subscribeOn(Schedulers.io())
            .map { pair ->
                val filtriList = pair.first.toFilterGroups()
                val causaliList = pair.second.toCausaliFiltriModel()
                filtriList.selectedAmounts.addAll(causaliList.items)
                filtriList
            }
            .subscribe({ filtriList -> campionarioFiltriLiveData.postValue(filtriList) }, { throwable -> errorLiveData.postValue(SingleEvent(throwable)) })
    }

    /**
     * Same zip-and-merge as loadFiltriCartaConto, using the Conto's causali.
     */
    private fun loadFiltriConto(idRapporto: String) {
        val filtriSingle = repository.loadFiltri().onErrorReturn { FiltriMovimentiResponse(emptyList(), emptyList(), emptyList()) }
        val causaliSingle = repository.loadCausaliConto(idRapporto).onErrorReturn { CausaliFiltriResponse(emptyList()) }
        val zipSingle = Single.zip(filtriSingle, causaliSingle) { dto1, dto2 -> Pair(dto1, dto2) }
        zipSingle.subscribeOn(Schedulers.io())
            .map { pair ->
                val filtriList = pair.first.toFilterGroups()
                val causaliList = pair.second.toCausaliFiltriModel()
                filtriList.selectedAmounts.addAll(causaliList.items)
                filtriList
            }
            .subscribe({ filtriList -> campionarioFiltriLiveData.postValue(filtriList) }, { throwable -> errorLiveData.postValue(SingleEvent(throwable)) })
    }

    private fun loadMovimentiFiltered(filtroMovimenti: MovimentiFilterState) {
        if (conto != null) {
            loadMovimentiContoFiltered(filtroMovimenti)
        } else if (cartaPrepagata != null) {
            loadMovimentiPrepagateFiltered(filtroMovimenti)
        } else if (cartaConto != null) {
            loadMovimentiCarteContoFiltered(filtroMovimenti)
        }
    }

    private fun loadMovimentiFirstPage() {
        if (conto != null) {
            loadMovimentiContoFirstPage(conto.idRapporto)
        } else if (cartaPrepagata != null) {
            loadMovimentiPrepagateFirstPage(cartaPrepagata.identificativoCartaPrepagata.numeroCarta)
        } else if (cartaConto != null) {
            loadMovimentiCarteContoFirstPage(cartaConto.identificativoCartaConto.iban)
        }
    }

    private fun reloadMovimenti() {
        if (conto != null) {
            reloadMovimentiConto()
        } else if (cartaPrepagata != null) {
            reloadMovimentiPrepagata()
        } else if (cartaConto != null) {
            reloadMovimentiCarteConto()
        }
    }

    /**
     * Reuses the existing state and resets it with the given id. Otherwise it creates a state at
     * page 1 with the default page size, which needs cartaConto to be non-null or the !! throws.
     */
    private fun resetFiltroMovimentiCarteConto(idRapporto: String? = null) {
        filtroMovimentiLiveData.value?.let { filtroMovimenti ->
            filtroMovimenti.resetFilters(idRapporto)
        } ?: run {
            filtroMovimentiLiveData.value = MovimentiFilterState(cartaConto!!.identificativoCartaConto.iban, 1, DEFAULT_PAGE_ELEMENTS)
        }
    }

    /**
     * Same as the card-account variant, but it needs conto when the state is created.
     */
    private fun resetFiltroMovimentiConto(idRapporto: String? = null) {
        filtroMovimentiLiveData.value?.let { filtroMovimenti ->
            filtroMovimenti.resetFilters(idRapporto)
        } ?: run {
            filtroMovimentiLiveData.value = MovimentiFilterState(conto!!.idRapporto, 1, DEFAULT_PAGE_ELEMENTS)
        }
    }

    /**
     * Same as the card-account variant, but it needs cartaPrepagata when the state is created.
     */
    private fun resetFiltroMovimentiPrepagate(idRapporto: String? = null) {
        filtroMovimentiLiveData.value?.let { filtroMovimenti ->
            filtroMovimenti.resetFilters(idRapporto)
        } ?: run {
            filtroMovimentiLiveData.value = MovimentiFilterState(cartaPrepagata!!.identificativoCartaPrepagata.numeroCarta, 1, DEFAULT_PAGE_ELEMENTS)
        }
    }

    private fun setTooltipType(isConto: Boolean) {
        tooltipTypeLiveData.value = isConto
    }

    /**
     * Returns 0 after a reload until the first page arrives, and the page size when the server
     * sent no total.
     */
    fun getNumeroMovimentiTrovati(): Int = numeroTotaleMovimenti

    /**
     * Starts the catalogue load and the first-page load at the same time; they post to separate
     * LiveData. The tooltip flag is true only for a Conto.
     */
    fun initialize() {
        if (conto != null) {
            loadFiltriConto(conto.idRapporto)
            loadMovimentiContoFirstPage(conto.idRapporto)

            setTooltipType(true)
        } else if (cartaPrepagata != null) {
            loadFiltriCartaPrepagata(cartaPrepagata.identificativoCartaPrepagata.numeroCarta)
            loadMovimentiPrepagateFirstPage(cartaPrepagata.identificativoCartaPrepagata.numeroCarta)

            setTooltipType(false)
        } else if (cartaConto != null) {
            loadFiltriCartaConto(cartaConto.identificativoCartaConto.iban)
            loadMovimentiCarteContoFirstPage(cartaConto.identificativoCartaConto.iban)

            setTooltipType(false)
        } else {
            return
        }
    }

    /**
     * Returns false when no filter state has been created yet.
     */
    fun isFilterActive(): Boolean {
        val filtroMovimenti = filtroMovimentiLiveData.value
        return filtroMovimenti != null && filtroMovimenti.hasActiveFilter()
    }

    /**
     * Replaces the catalogue with the generic filters only, without causali. It has no error
     * fallback, so a failure is posted to errorLiveData.
     */
    fun loadCampionarioFiltri() {
        repository.loadFiltri()
            .subscribeOn(Schedulers.io())
            .withProgress(progressLiveData)
            .map{ dto -> dto.toFilterGroups() }
            .subscribe({ filterGroups ->
                campionarioFiltriLiveData.postValue(filterGroups)
            }, { throwable ->
                errorLiveData.postValue(SingleEvent(throwable))
            })
    }

    /**
     * Appends the causali of the current source to the catalogue, using the usual source priority.
     */
    fun loadCausali() {
        if (conto != null) {
            loadCausaliConto(conto.idRapporto)
        } else if (cartaPrepagata != null) {
            loadCausalePrepagata(cartaPrepagata.identificativoCartaPrepagata.numeroCarta)
        } else if (cartaConto != null) {
            loadCausaleCartaConto(cartaConto.identificativoCartaConto.iban)
        } else {
            return
        }
    }

    fun setToolbarTitle(title: String) {
        // The title is upper-cased using the device's default locale.
        toolbarTitleLiveData.value = title.toUpperCase(Locale.getDefault())
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun showProgress(show: Boolean) {
        progressLiveData.postValue(SingleEvent(show))
    }

    /**
     * resetList is true for a page that starts a new list, meaning an explicit first page or the
     * first page delivered after a reset.
     */
    inner class ListaMovimentiModel(var listaMovimenti: List<MovimentoModel>, val resetList: Boolean)

    companion object {
        const val TAG = "FiltroMovimentiViewMode"

        /**
         * Used as the request page size, as the divisor in the page count and as the fallback
         * total when the server sends none.
         */
        const val DEFAULT_PAGE_ELEMENTS = 10
        /**
         * The period id that selects a custom date range in setFiltroPeriodo.
         */
        const val ALTRO_PERIODO = "ALTRO_PERIODO"
    }
}
