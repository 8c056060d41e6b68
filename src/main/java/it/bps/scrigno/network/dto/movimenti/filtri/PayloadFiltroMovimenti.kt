/*
 * Request body for a paged, filtered movimenti query. Filters default to null, and Gson's default
 * settings leave null fields out of the JSON; page number and page size must always be given.
 */
package it.bps.scrigno.network.dto.movimenti.filtri

import com.google.gson.annotations.SerializedName

data class PayloadFiltroMovimenti(
    @SerializedName("dataFinale")
    val dataFinale: String? = null,
    @SerializedName("dataIniziale")
    val dataIniziale: String? = null,
    @SerializedName("descrizione")
    val descrizione: String? = null,
    @SerializedName("idRangeImporto")
    val idRangeImporto: String? = null,
    @SerializedName("idRangePeriodo")
    val idRangePeriodo: String? = null,
    @SerializedName("idTipoMovimento")
    val idTipoMovimento: String? = null,
    @SerializedName("listaCausali")
    val listaCausali: List<it.bps.scrigno.network.dto.movimenti.conto.ListaCausali>? = null,
    @SerializedName("numeroElementiPerPagina")
    val numeroElementiPerPagina: Int,
    @SerializedName("numeroPagina")
    val numeroPagina: Int
)
