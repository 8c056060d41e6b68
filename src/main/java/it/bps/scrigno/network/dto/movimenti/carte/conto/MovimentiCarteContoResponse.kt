/*
 * Gson builds this top-level object and nests the disposizioni, EntrateUscite and Saldi objects
 * beside the movimenti list.
 */
package it.bps.scrigno.network.dto.movimenti.carte.conto

import com.google.gson.annotations.SerializedName

/**
 * numeroTotaleMovimenti is read from its own key, so nothing here ties it to the size of
 * movimenti.
 */
data class MovimentiCarteContoResponse(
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
