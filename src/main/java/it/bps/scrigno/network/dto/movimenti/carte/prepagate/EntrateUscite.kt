/*
 * Gson reads totaleEntrate and totaleUscite into BigDecimal, which keeps the JSON's decimal digits
 * exactly; either may be null.
 */
package it.bps.scrigno.network.dto.movimenti.carte.prepagate

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class EntrateUscite(
    @SerializedName("totaleEntrate")
    val totaleEntrate: BigDecimal?,
    @SerializedName("totaleUscite")
    val totaleUscite: BigDecimal?
)
