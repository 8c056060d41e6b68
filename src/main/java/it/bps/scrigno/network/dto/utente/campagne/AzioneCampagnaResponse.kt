/*
 * Gson reply to a campaign action, holding a nullable count of updated campaigns.
 */
package it.bps.scrigno.network.dto.utente.campagne

import com.google.gson.annotations.SerializedName

data class AzioneCampagnaResponse(
    @SerializedName("numeroCampagneAggiornate")
    val numeroCampagneAggiornate: Int?
)
