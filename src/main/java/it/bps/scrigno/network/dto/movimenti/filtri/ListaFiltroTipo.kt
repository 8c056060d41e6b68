/*
 * One type option read by Gson: an id and a label, both nullable.
 */
package it.bps.scrigno.network.dto.movimenti.filtri

import com.google.gson.annotations.SerializedName

data class ListaFiltroTipo(
    @SerializedName("idTipo")
    val idTipo: String?,
    @SerializedName("label")
    val label: String?
)
