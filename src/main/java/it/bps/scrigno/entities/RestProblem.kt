/*
 * Gson-mapped error entry holding a code from "codice" and detail text from "message".
 */
package it.bps.scrigno.entities

import com.google.gson.annotations.SerializedName

internal class RestProblem {
    @SerializedName("codice") var code: String? = null
    @SerializedName("message") var errorDetails: String? = null
}
