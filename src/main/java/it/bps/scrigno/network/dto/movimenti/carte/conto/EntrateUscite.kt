/*
 * Gson reads "totaleEntrate" and "totaleUscite" into BigDecimal, so decimal amounts keep their
 * exact digits.
 */
package it.bps.scrigno.network.dto.movimenti.carte.conto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class EntrateUscite(
    @SerializedName("totaleEntrate")
    val totaleEntrate: BigDecimal?,
    @SerializedName("totaleUscite")
    val totaleUscite: BigDecimal?
)
