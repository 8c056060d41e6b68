/*
 * Gson fills this reply object from JSON, mapping each key named in @SerializedName to its
 * property and leaving any property null when its key is missing.
 */
package it.bps.scrigno.network.dto.movimenti.carte.prepagate

import com.google.gson.annotations.SerializedName

data class MovimentiPrepagateResponse(
    @SerializedName("disposizioniPreautorizzate")
    val disposizioniPreautorizzate: DisposizioniPreautorizzate?,
    @SerializedName("disposizioniSospesi")
    val disposizioniSospesi: DisposizioniSospesi?,
    @SerializedName("entrateUscite")
    val entrateUscite: EntrateUscite?,
    @SerializedName("movimenti")
    val movimenti: List<Movimenti>?,
    @SerializedName("numeroTotaleMovimenti")
    val numeroTotaleMovimenti: Int?,
    @SerializedName("saldi")
    val saldi: Saldi?
)
