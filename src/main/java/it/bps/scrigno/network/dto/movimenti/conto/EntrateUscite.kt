/*
 * Gson fills two nullable BigDecimal totals, and BigDecimal keeps decimal amounts exact, unlike
 * Double.
 */
package it.bps.scrigno.network.dto.movimenti.conto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class EntrateUscite(
    @SerializedName("totaleEntrate")
    val totaleEntrate: BigDecimal?,
    @SerializedName("totaleUscite")
    val totaleUscite: BigDecimal?
)
