/*
 * Gson-mapped response wrapper whose notice list under "informative" stays null when absent.
 */
package it.bps.scrigno.entities.campagne

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class InformativeResponse {
    @SerializedName("informative") @Expose var informative: List<Informativa>? = null
}
