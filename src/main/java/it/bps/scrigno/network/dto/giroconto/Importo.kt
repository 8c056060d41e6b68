/*
 * Gson model pairing the divisa string with a BigDecimal importo, both nullable.
 */
package it.bps.scrigno.network.dto.giroconto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Importo(
    @SerializedName("divisa")
    val divisa: String?,
    @SerializedName("importo")
    val importo: BigDecimal?
)
