/*
 * Gson nests the saldoContabile and saldoDisponibile objects here; either is null when its key is
 * absent.
 */
package it.bps.scrigno.network.dto.movimenti.carte.conto

import com.google.gson.annotations.SerializedName

data class Saldi(
    @SerializedName("saldoContabile")
    val saldoContabile: SaldoContabile?,
    @SerializedName("saldoDisponibile")
    val saldoDisponibile: SaldoDisponibile?
)
