/*
 * Gson reply from the suspension check, with nullable state text and service type.
 */
package it.bps.scrigno.network.dto.utente.sospensione

import com.google.gson.annotations.SerializedName

data class SospensioneResponse(
    @SerializedName("stato")
    val stato: String?,

    @SerializedName("tipoServizio")
    val tipoServizio: String?
)
