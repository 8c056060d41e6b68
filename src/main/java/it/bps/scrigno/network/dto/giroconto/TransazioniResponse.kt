/*
 * Holds one transaction as Gson reads it from JSON, with each property bound to the key named in
 * its SerializedName annotation; it has no logic and only carries the parsed values.
 */
package it.bps.scrigno.network.dto.giroconto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Only idTransazione and idRapportoAddebito are non-null types, while every other field may come
 * back null, and commissioni is parsed as BigDecimal so decimal digits stay exact.
 */
data class TransazioniResponse(
    @SerializedName(value = "idTransazione") val idTransazione: String ,
    @SerializedName(value = "aliasRapportoAccredito") val aliasRapportoAccredito: String?,
    @SerializedName(value = "aliasRapportoAddebito") val aliasRapportoAddebito: String?,
    @SerializedName(value = "importo") val importo: Importo?,
    @SerializedName(value = "importoTotale") val importoTotale: ImportoTotale?,
    @SerializedName(value = "descrizione") val descrizione: String?,
    @SerializedName(value = "commissioni") val commissioni: BigDecimal?,
    @SerializedName(value = "dataEsecuzione") val dataEsecuzione: String?,
    @SerializedName(value = "mostraMessaggioCutoff") val mostraMessaggioCutoff: Boolean?,
    @SerializedName(value = "idGiroconto") val idGiroconto: String?,
    @SerializedName(value = "idRapportoAccredito") val idRapportoAccredito: String?,
    @SerializedName(value = "idRapportoAddebito") val idRapportoAddebito: String
)
