/*
 * Mutable holder pairing a movement with a details kind and text; every field starts null until
 * callers set it.
 */
package it.bps.scrigno.features.filtro_movimenti

import it.bps.scrigno.features.filtro_movimenti.model.MovimentoModel

class MovimentoDetailsData {

    enum class DetailsType { CONTO_CORRENTE, CARTA_CONTO, CARTA_PREPAGATA }

    var detailsType: DetailsType? = null
    var detailsText: String? = null
    var movimento: MovimentoModel? = null
}
