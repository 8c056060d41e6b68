/*
 * Holds a transaction's JSON fields for Gson; only dataEsecuzione may be null, and importo is a
 * BigDecimal so its decimal digits stay exact.
 */
package it.bps.scrigno.network.dto.giroconto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TransazioniPayload(
    @SerializedName("idRapportoAccredito") val idRapportoAccredito: String,
    @SerializedName("importo") val importo: BigDecimal,
    @SerializedName("descrizione") val descrizione: String,
    @SerializedName("dataEsecuzione") val dataEsecuzione: String?
)
