/*
 * Describes a paged request whose properties Gson writes out under their annotated JSON keys.
 */
package it.bps.scrigno.network.dto.movimenti.carte

import com.google.gson.annotations.SerializedName

/**
 * idRangePeriodo and listaCausali default to null, so callers must supply only the page size and
 * page number.
 */
data class PayloadMovimentiCarte(
    @SerializedName(value = "idRangePeriodo") val idRangePeriodo: String? = null,
    @SerializedName(value = "numeroElementiPerPagina") val numeroElementiPerPagina: Int,
    @SerializedName(value = "numeroPagina") val numeroPagina: Int,
    @SerializedName(value = "listaCausali") val listaCausali: List<String>? = null
)
