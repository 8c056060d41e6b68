/*
 * Describes a giroconto JSON result as read by Gson: each @SerializedName key fills the matching
 * field, and every field is nullable, so absent keys arrive as null.
 */
package it.bps.scrigno.network.dto.giroconto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class GirocontoResponse(
    @SerializedName("aliasRapportoAccredito")
    val aliasRapportoAccredito: String?,
    @SerializedName("aliasRapportoAddebito")
    val aliasRapportoAddebito: String?,
    @SerializedName("commissioni")
    val commissioni: BigDecimal?,
    @SerializedName("dataEsecuzione")
    val dataEsecuzione: String?,
    @SerializedName("descrizione")
    val descrizione: String?,
    @SerializedName("idGiroconto")
    val idGiroconto: String?,
    @SerializedName("idRapportoAccredito")
    val idRapportoAccredito: String?,
    @SerializedName("idRapportoAddebito")
    val idRapportoAddebito: String?,
    @SerializedName("idTransazione")
    val idTransazione: String?,
    @SerializedName("importo")
    val importo: Importo?,
    @SerializedName("importoTotale")
    val importoTotale: ImportoTotale?,
    @SerializedName("mostraMessaggioCutoff")
    val mostraMessaggioCutoff: Boolean?
)
