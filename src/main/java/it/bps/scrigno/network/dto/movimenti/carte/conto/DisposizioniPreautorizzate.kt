/*
 * Gson fills this from a JSON object's "data" string and "totale" integer.
 */
package it.bps.scrigno.network.dto.movimenti.carte.conto

import com.google.gson.annotations.SerializedName

data class DisposizioniPreautorizzate(
    @SerializedName("data")
    val data: String?,
    @SerializedName("totale")
    val totale: Int?
)
