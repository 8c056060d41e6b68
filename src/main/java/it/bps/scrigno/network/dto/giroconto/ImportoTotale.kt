/*
 * Same divisa and BigDecimal importo fields as Importo, read for importoTotale.
 */
package it.bps.scrigno.network.dto.giroconto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ImportoTotale(
    @SerializedName("divisa")
    val divisa: String?,
    @SerializedName("importo")
    val importo: BigDecimal?
)
