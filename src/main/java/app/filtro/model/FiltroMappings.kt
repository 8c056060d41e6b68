package app.filtro.model

import androidx.lifecycle.MutableLiveData
import app.core.util.TextSpanFormatter
import it.bps.scrigno.features.filtro_movimenti.model.MovimentoModel
import it.bps.scrigno.helpers.tools.KDateUtils.dashToSlash
import it.bps.scrigno.helpers.tools.ProgressLiveDataTransformer
import it.bps.scrigno.helpers.tools.SingleEvent
import it.bps.scrigno.network.dto.movimenti.carte.conto.MovimentiCarteContoResponse
import it.bps.scrigno.network.dto.movimenti.carte.prepagate.MovimentiPrepagateResponse
import it.bps.scrigno.network.dto.movimenti.conto.MovimentiContoResponse
import it.bps.scrigno.network.dto.movimenti.filtri.CausaliFiltriResponse
import it.bps.scrigno.network.dto.movimenti.filtri.FiltriMovimentiResponse
import java.math.BigDecimal
import rx.Single

/*
 * Mappings of the movement-filter replies to the models of the filter screens.
 * Groups: periods go to selectedStates (period dialog), movement types to selectedCausali (type
 * dialog), amount ranges to selectedTypes (amount dialog); the causali of the rapporto are added
 * to selectedAmounts by the view model (causale dialog).
 */

fun FiltriMovimentiResponse.toFilterGroups(): FilterGroups {
    val groups = FilterGroups()
    listaFiltroPeriodo?.forEach { groups.selectedStates.add(FiltroItemModel(it.idRangePeriodo ?: "", it.label ?: "")) }
    listaFiltroTipo?.forEach { groups.selectedCausali.add(FiltroItemModel(it.idTipo ?: "", it.label ?: "")) }
    listaFiltroImporto?.forEach { groups.selectedTypes.add(FiltroItemModel(it.idRangeImporto ?: "", it.label ?: "")) }
    return groups
}

fun CausaliFiltriResponse.toCausaliFiltriModel(): FilterList {
    val list = FilterList()
    listaCausali?.forEach { list.items.add(FiltroItemModel(it.idCausale ?: "", it.descCausale ?: "")) }
    return list
}

private fun formatImporto(importo: BigDecimal?): String? =
    importo?.let { TextSpanFormatter.formatAmount(it) + " €" }

fun MovimentiContoResponse.toMovimentiContoModels(): List<MovimentoModel> =
    movimenti.orEmpty().map {
        MovimentoModel(it.causaleDescrizione, it.descrizioneMovimento, dashToSlash(it.dataContabile), dashToSlash(it.dataValuta),
            formatImporto(it.importo), it.importo, it.contabilizzato ?: false, it.idMovimento)
    }

fun MovimentiCarteContoResponse.toMovimentiCarteContoModels(): List<MovimentoModel> =
    movimenti.orEmpty().map {
        MovimentoModel(it.causale, it.descrizione, dashToSlash(it.dataContabile), dashToSlash(it.dataOperazione),
            formatImporto(it.importo), it.importo, it.dataContabile != null, it.idMovimento)
    }

fun MovimentiPrepagateResponse.toMovimentiPrepagateModels(): List<MovimentoModel> =
    movimenti.orEmpty().map {
        MovimentoModel(it.causale, it.descrizione, dashToSlash(it.dataContabile), dashToSlash(it.dataOperazione),
            formatImporto(it.importo), it.importo, it.dataContabile != null, null)
    }

/**
 * Shows the progress while the request runs and hides it when it ends.
 */
fun <T> Single<T>.withProgress(progressLiveData: MutableLiveData<SingleEvent<Boolean>>): Single<T> =
    compose(ProgressLiveDataTransformer<T>(progressLiveData))
