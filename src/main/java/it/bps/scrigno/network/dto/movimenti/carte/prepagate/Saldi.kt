/*
 * Pairs the saldoContabile and saldoDisponibile objects Gson parses, each left null when its key
 * is absent.
 */
package it.bps.scrigno.network.dto.movimenti.carte.prepagate

import com.google.gson.annotations.SerializedName

data class Saldi(
    @SerializedName("saldoContabile")
    val saldoContabile: SaldoContabile?,
    @SerializedName("saldoDisponibile")
    val saldoDisponibile: SaldoDisponibile?
)
