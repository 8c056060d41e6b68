/*
 * Gson fills both fields from the same-named JSON keys, and an absent key leaves its field null.
 */
package it.bps.scrigno.network.dto.movimenti.carte.conto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SaldoContabile(
    @SerializedName("dataSaldo")
    val dataSaldo: String?,
    @SerializedName("importo")
    val importo: BigDecimal?
)
