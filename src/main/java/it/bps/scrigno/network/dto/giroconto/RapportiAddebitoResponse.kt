/*
 * Wraps the JSON list of debit accounts, and the list itself may be null.
 */
package it.bps.scrigno.network.dto.giroconto

import com.google.gson.annotations.SerializedName

data class RapportiAddebitoResponse(
    @SerializedName("rapportiAddebito") val rapportiAddebito: List<RapportiAddebito>?
)
