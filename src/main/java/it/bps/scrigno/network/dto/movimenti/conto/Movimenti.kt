/*
 * Gson builds one element of the movimenti list in MovimentiContoResponse from the matching JSON
 * keys.
 */
package it.bps.scrigno.network.dto.movimenti.conto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Dates stay as unparsed strings, importo is an exact BigDecimal, and any absent key leaves its
 * field null.
 */
data class Movimenti(
    @SerializedName("causaleCodice")
    val causaleCodice: String?,
    @SerializedName("causaleDescrizione")
    val causaleDescrizione: String?,
    @SerializedName("contabilizzato")
    val contabilizzato: Boolean?,
    @SerializedName("dataContabile")
    val dataContabile: String?,
    @SerializedName("dataValuta")
    val dataValuta: String?,
    @SerializedName("descrizioneMovimento")
    val descrizioneMovimento: String?,
    @SerializedName("idMovimento")
    val idMovimento: String?,
    @SerializedName("importo")
    val importo: BigDecimal?
)
