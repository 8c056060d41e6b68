/*
 * One period-range option: an id and its label, both possibly null.
 */
package it.bps.scrigno.network.dto.movimenti.filtri

import com.google.gson.annotations.SerializedName

data class ListaFiltroPeriodo(
    @SerializedName("idRangePeriodo")
    val idRangePeriodo: String?,
    @SerializedName("label")
    val label: String?
)
