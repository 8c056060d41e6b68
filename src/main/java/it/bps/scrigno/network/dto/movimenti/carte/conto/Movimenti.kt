/*
 * Gson builds one of these for each element of the response's movimenti list, keeping both dates
 * as unformatted strings and importo as BigDecimal.
 */
package it.bps.scrigno.network.dto.movimenti.carte.conto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null.
 */
data class Movimenti(
    @SerializedName("causale")
    val causale: String?,
    @SerializedName("dataContabile")
    val dataContabile: String?,
    @SerializedName("dataOperazione")
    val dataOperazione: String?,
    @SerializedName("descrizione")
    val descrizione: String?,
    @SerializedName("idMovimento")
    val idMovimento: String?,
    @SerializedName("importo")
    val importo: BigDecimal?,
    @SerializedName("statoCodice")
    val statoCodice: String?,
    @SerializedName("statoDescrizione")
    val statoDescrizione: String?
)
