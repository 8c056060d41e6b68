/*
 * Gson reads a date string, kept unparsed, and an exact BigDecimal amount, and both may be null.
 */
package it.bps.scrigno.network.dto.movimenti.conto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class SaldoContabile(
    @SerializedName("dataSaldo")
    val dataSaldo: String?,
    @SerializedName("importo")
    val importo: BigDecimal?
)
