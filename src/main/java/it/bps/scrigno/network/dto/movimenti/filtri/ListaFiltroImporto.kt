/*
 * One amount-range option: an id with its label, either of which may be null.
 */
package it.bps.scrigno.network.dto.movimenti.filtri

import com.google.gson.annotations.SerializedName

data class ListaFiltroImporto(
    @SerializedName("idRangeImporto")
    val idRangeImporto: String?,
    @SerializedName("label")
    val label: String?
)
