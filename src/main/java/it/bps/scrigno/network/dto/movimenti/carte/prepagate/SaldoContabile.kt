/*
 * Gson reads importo as a BigDecimal, which keeps the JSON decimal digits exactly, while dataSaldo
 * stays an unparsed String.
 */
package it.bps.scrigno.network.dto.movimenti.carte.prepagate

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SaldoContabile(
    @SerializedName("dataSaldo")
    val dataSaldo: String?,
    @SerializedName("importo")
    val importo: BigDecimal?
)
