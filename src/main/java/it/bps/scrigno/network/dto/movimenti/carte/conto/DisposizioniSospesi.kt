/*
 * Same nullable "data" string and "totale" integer shape as DisposizioniPreautorizzate, read by
 * Gson.
 */
package it.bps.scrigno.network.dto.movimenti.carte.conto

import com.google.gson.annotations.SerializedName

data class DisposizioniSospesi(
    @SerializedName("data")
    val data: String?,
    @SerializedName("totale")
    val totale: Int?
)
