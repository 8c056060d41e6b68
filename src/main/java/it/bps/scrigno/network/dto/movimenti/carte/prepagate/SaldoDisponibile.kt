/*
 * Same shape as SaldoContabile: a String dataSaldo and a BigDecimal importo, each null when
 * missing from the JSON.
 */
package it.bps.scrigno.network.dto.movimenti.carte.prepagate

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SaldoDisponibile(
    @SerializedName("dataSaldo")
    val dataSaldo: String?,
    @SerializedName("importo")
    val importo: BigDecimal?
)
