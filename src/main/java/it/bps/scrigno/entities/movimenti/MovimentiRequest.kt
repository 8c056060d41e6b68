/*
 * Builds a paged request body for movimenti. Page number, page size and period range are required,
 * while the other filters are optional and set after construction.
 */
package it.bps.scrigno.entities.movimenti

import com.google.gson.annotations.SerializedName

data class MovimentiRequest(
        @SerializedName("numeroPagina")
        val numeroPagina: Int,
        @SerializedName("numeroElementiPerPagina")
        val numeroElementiPerPagina: Int,
        @SerializedName("idRangePeriodo")
        val idRangePeriodo: String){

    /**
     * The optional filters stay null unless assigned, and by default Gson leaves null fields out
     * of the JSON.
     */
    @SerializedName("idRangeImporto")
    var idRangeImporto: String? =null
    @SerializedName("idTipoMovimento")
    var idTipoMovimento: String? = null
    @SerializedName("listaCausali")
    var listaCausali: List<ListaCausali>? = null
    @SerializedName("dataIniziale")
    var dataIniziale: String? = null
    @SerializedName("dataFinale")
    var dataFinale: String? = null
    @SerializedName("descrizione")
    var descrizione: String? = null

}
