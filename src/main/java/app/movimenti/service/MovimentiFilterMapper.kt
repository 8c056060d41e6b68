/*
 * Loads movimenti filter options and causali lists from NetworkProvider.movimentiService and
 * builds the payload for filtered searches. Each load turns the service Observable into a Single
 * with toSingle. That Single errors if the source completes without an item or emits more than
 * one.
 */
package app.movimenti.service

import app.filtro.model.MovimentiFilterState
import it.bps.scrigno.network.NetworkProvider
import it.bps.scrigno.network.dto.movimenti.conto.ListaCausali
import it.bps.scrigno.network.dto.movimenti.filtri.CausaliFiltriResponse
import it.bps.scrigno.network.dto.movimenti.filtri.FiltriMovimentiResponse
import it.bps.scrigno.network.dto.movimenti.filtri.PayloadFiltroMovimenti
import rx.Single

class MovimentiFilterMapper {

    fun loadFiltri(): Single<FiltriMovimentiResponse> =
        NetworkProvider.movimentiService.getFiltriMovimentiConto().toSingle()

    fun loadCausaliConto(idRapporto: String): Single<CausaliFiltriResponse> =
        NetworkProvider.movimentiService.getCausaliConto(idRapporto).toSingle()

    fun loadCausaliPrepagate(numeroCarta: String): Single<CausaliFiltriResponse> =
        NetworkProvider.movimentiService.getCausaliPrepagate(numeroCarta).toSingle()

    /**
     * Each filterValues entry is wrapped in a ListaCausali; a null filterValues gives a null
     * listaCausali, not an empty list.
     */
    fun buildPayload(filtroMovimenti: MovimentiFilterState): PayloadFiltroMovimenti {
        return PayloadFiltroMovimenti(
            dataFinale = filtroMovimenti.filterAccount,
            dataIniziale = filtroMovimenti.filterCategory,
            idRangeImporto = filtroMovimenti.toDate,
            idRangePeriodo = filtroMovimenti.fromDate ?: "ULTIMI_DODICI_MESI",
            descrizione = filtroMovimenti.filterType,
            idTipoMovimento = filtroMovimenti.filterStatus,
            numeroElementiPerPagina = filtroMovimenti.pageSize,
            numeroPagina = filtroMovimenti.page,
            listaCausali = filtroMovimenti.filterValues?.map { ListaCausali(it) }
        )
    }

    /**
     * Requests page 1 with 10 items and an explicitly empty causali list; all other fields keep
     * the PayloadFiltroMovimenti defaults.
     */
    fun defaultPayload(): PayloadFiltroMovimenti {
        return PayloadFiltroMovimenti(
            idRangePeriodo = "ULTIMI_DODICI_MESI",
            numeroElementiPerPagina = 10,
            numeroPagina = 1,
            listaCausali = emptyList()
        )
    }
}
