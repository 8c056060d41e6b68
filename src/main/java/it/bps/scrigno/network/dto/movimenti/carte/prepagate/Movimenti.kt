/*
 * Gson reads each JSON object into eight nullable fields; dates stay as text, importo is a
 * BigDecimal and commissione is a Double.
 */
package it.bps.scrigno.network.dto.movimenti.carte.prepagate

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * As a data class, equals and hashCode cover all eight fields, so two entries are equal only when
 * every value matches, nulls included.
 */
data class Movimenti(
    @SerializedName("causale")
    val causale: String?,
    @SerializedName("commissione")
    val commissione: Double?,
    @SerializedName("dataContabile")
    val dataContabile: String?,
    @SerializedName("dataOperazione")
    val dataOperazione: String?,
    @SerializedName("descrizione")
    val descrizione: String?,
    @SerializedName("importo")
    val importo: BigDecimal?,
    @SerializedName("statoCodice")
    val statoCodice: String?,
    @SerializedName("statoDescrizione")
    val statoDescrizione: String?
)
