/*
 * One causale entry from the response: a description paired with its id, both nullable.
 */
package it.bps.scrigno.network.dto.movimenti.filtri

import com.google.gson.annotations.SerializedName

data class ListaCausali(
    @SerializedName("descCausale")
    val descCausale: String?,
    @SerializedName("idCausale")
    val idCausale: String?
)
