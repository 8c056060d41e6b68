/*
 * Gson-mapped response bundling three filter option lists (by amount range, period range and
 * type); each list is null when its key is absent.
 */
package it.bps.scrigno.network.dto.movimenti.filtri

import com.google.gson.annotations.SerializedName

data class FiltriMovimentiResponse(
    @SerializedName("listaFiltroImporto")
    val listaFiltroImporto: List<ListaFiltroImporto>?,
    @SerializedName("listaFiltroPeriodo")
    val listaFiltroPeriodo: List<ListaFiltroPeriodo>?,
    @SerializedName("listaFiltroTipo")
    val listaFiltroTipo: List<ListaFiltroTipo>?
)
