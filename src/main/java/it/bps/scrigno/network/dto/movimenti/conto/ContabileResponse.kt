/*
 * Gson maps the JSON key "contabile" into one nullable string.
 */
package it.bps.scrigno.network.dto.movimenti.conto

import com.google.gson.annotations.SerializedName

data class ContabileResponse(
    @SerializedName("contabile")
    val contabile: String?
)
