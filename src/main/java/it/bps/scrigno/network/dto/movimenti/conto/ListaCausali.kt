/*
 * Wraps one nullable idCausale string that Gson deserializes from JSON.
 */
package it.bps.scrigno.network.dto.movimenti.conto

import com.google.gson.annotations.SerializedName

data class ListaCausali(
    @SerializedName("idCausale")
    val idCausale: String?
)
