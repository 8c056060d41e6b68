/*
 * Gson nests EntrateUscite, a Movimenti list and Saldi inside this top-level response.
 */
package it.bps.scrigno.network.dto.movimenti.conto

import com.google.gson.annotations.SerializedName

/**
 * numeroTotaleMovimenti is read on its own, and nothing ties it to the list's size.
 */
data class MovimentiContoResponse(
    @SerializedName("entrateUscite")
    val entrateUscite: EntrateUscite?,
    @SerializedName("movimenti")
    val movimenti: List<Movimenti>?,
    @SerializedName("numeroTotaleMovimenti")
    val numeroTotaleMovimenti: Int?,
    @SerializedName("saldi")
    val saldi: Saldi?
)
