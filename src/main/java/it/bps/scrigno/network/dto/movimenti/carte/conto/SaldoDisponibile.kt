/*
 * Same shape as SaldoContabile: dataSaldo stays raw text and importo an exact BigDecimal, both
 * nullable.
 */
package it.bps.scrigno.network.dto.movimenti.carte.conto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SaldoDisponibile(
    @SerializedName("dataSaldo")
    val dataSaldo: String?,
    @SerializedName("importo")
    val importo: BigDecimal?
)
