/*
 * Same fields as DisposizioniPreautorizzate, but a separate type, so the two aren't
 * interchangeable.
 */
package it.bps.scrigno.network.dto.movimenti.carte.prepagate

import com.google.gson.annotations.SerializedName

data class DisposizioniSospesi(
    @SerializedName("data")
    val data: String?,
    @SerializedName("totale")
    val totale: Double?
)
