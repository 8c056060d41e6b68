/*
 * Has the same shape as SaldoContabile but is a separate type, so the two balances stay distinct.
 */
package it.bps.scrigno.network.dto.movimenti.conto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class SaldoDisponibile(
    @SerializedName("dataSaldo")
    val dataSaldo: String?,
    @SerializedName("importo")
    val importo: BigDecimal?
)
