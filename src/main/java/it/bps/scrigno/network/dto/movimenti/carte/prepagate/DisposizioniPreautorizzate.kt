/*
 * Gson reads the keys data and totale; totale parses as a Double and data stays unparsed text.
 */
package it.bps.scrigno.network.dto.movimenti.carte.prepagate

import com.google.gson.annotations.SerializedName

data class DisposizioniPreautorizzate(
    @SerializedName("data")
    val data: String?,
    @SerializedName("totale")
    val totale: Double?
)
