/*
 * Wraps a single causale id, serialized by Gson as "idCausale".
 */
package it.bps.scrigno.entities.movimenti

import com.google.gson.annotations.SerializedName

data class ListaCausali(
    @SerializedName("idCausale")
    val idCausale: String
)
