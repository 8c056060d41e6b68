/*
 * Groups a SaldoContabile and a SaldoDisponibile, each a nested JSON object that Gson may leave
 * null.
 */
package it.bps.scrigno.network.dto.movimenti.conto

import com.google.gson.annotations.SerializedName

data class Saldi(
    @SerializedName("saldoContabile")
    val saldoContabile: SaldoContabile?,
    @SerializedName("saldoDisponibile")
    val saldoDisponibile: SaldoDisponibile?
)
