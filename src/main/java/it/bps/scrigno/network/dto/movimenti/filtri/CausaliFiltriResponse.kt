/*
 * Gson-mapped response carrying a causali list, null if the key is absent.
 */
package it.bps.scrigno.network.dto.movimenti.filtri

import com.google.gson.annotations.SerializedName

data class CausaliFiltriResponse(
    @SerializedName("listaCausali")
    val listaCausali: List<ListaCausali>?
)
