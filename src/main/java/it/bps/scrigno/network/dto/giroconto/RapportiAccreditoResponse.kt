/*
 * Reads the JSON key rapportiAddebito into a nullable list of RapportiAddebito.
 */
package it.bps.scrigno.network.dto.giroconto

import com.google.gson.annotations.SerializedName

data class RapportiAccreditoResponse(
    @SerializedName("rapportiAddebito")
    val rapportiAddebito: List<RapportiAddebito>?
)
