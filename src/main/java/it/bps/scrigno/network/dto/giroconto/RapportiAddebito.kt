/*
 * Describes one debit account as Gson reads it from JSON. Each field is bound through
 * @SerializedName to a key with the same name.
 */
package it.bps.scrigno.network.dto.giroconto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its property null, and callers
 * must check for that before use.
 */
data class RapportiAddebito(
    @SerializedName("anagraficaCointestatari") val anagraficaCointestatari: List<String>?,
    @SerializedName("codiceFiliale") val codiceFiliale: String?,
    @SerializedName("contoAddebito") val contoAddebito: String?,
    @SerializedName("contoCointestato") val contoCointestato: Boolean?,
    @SerializedName("iban") val iban: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("intestatario") val intestatario: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("numeroRapporto") val numeroRapporto: String?,
    @SerializedName("preferito") val preferito: Boolean?,
    @SerializedName("tipologiaRapporto") val tipologiaRapporto: String?
)
