/*
 * Gson-mapped list of REST problems that exposes its first entry.
 */
package it.bps.scrigno.entities

import com.google.gson.annotations.SerializedName

internal class RestErrors {
    @SerializedName("listaErrori") var listaErrori: List<RestProblem>? = null
        private set

    val firstError: RestProblem?
        get()  {
            // A null or empty list gives null rather than an exception.
            return if ( listaErrori.isNullOrEmpty() ) null else listaErrori!![0] }
}
