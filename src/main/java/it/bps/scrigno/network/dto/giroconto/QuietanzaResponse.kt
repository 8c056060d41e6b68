/*
 * Gson model holding the quietanza string, null when absent.
 */
package it.bps.scrigno.network.dto.giroconto

import com.google.gson.annotations.SerializedName

data class QuietanzaResponse(
    @SerializedName("quietanza")
    val quietanza: String?
)
